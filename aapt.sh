#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks each support AAR that Maven copied under
# target/aar/<scope>, puts its classes on the class path of that scope (a jar with no classes, as
# support-v4's, is unzip's exit code 11), and makes R.java with Debian's aapt from src/main/res and the
# AARs' res folders.
set -euo pipefail
t=$1
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
res=()
if [ -d src/main/res ]; then res+=(-S src/main/res); fi
for scope in compile test; do
  [ -d "$t/aar/$scope" ] || continue
  out=$t/classes
  if [ "$scope" = test ]; then out=$t/test-classes; fi
  for a in "$t/aar/$scope"/*.aar; do
    d=$t/aar/unpacked/$(basename "$a" .aar)
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    if [ "$scope" = compile ] && [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.v7.cardview:android.support.transition:android.support.mediacompat \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
