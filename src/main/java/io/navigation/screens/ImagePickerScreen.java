/*
 * Lets the user pick an image from a chooser that offers each camera app, a gallery pick and a
 * get-content request, then reports the outcome through a Callback. The picker is launched the
 * first time the screen is activated. The camera intents write into a temp file created
 * beforehand, and onActivityResult decides whether that file or the returned content URI is the
 * result. Either way the screen finishes itself and only then calls the listener, with onCancelled
 * when nothing usable came back. The receiver closes the PickedImage to delete a camera file.
 */
package io.navigation.screens;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerScreen extends Tab {
    private boolean started = false;
    private int cameraRequestCode = 5322;
    private int galleryRequestCode = 5322;
    /**
     * Temp file the camera writes into; createPhotoFile sets it before any intent is built, and
     * onActivityResult reads it again.
     */
    private File photoFile;
    private Uri photoUri;
    private Callback listener;
    /**
     * Animation flag from the last onActivated, reused each time the screen finishes itself.
     */
    private boolean animated;

    public ImagePickerScreen(AppCompatActivity activity, Callback listener) {
        super(activity);
        setRetained(false);
        this.listener = listener;
    }

    /**
     * Creates an empty temp JPEG in the external cache dir and points photoUri at it. Returns
     * false when there is no such dir or the file cannot be created. A length of 0 later means
     * nothing was written into the file.
     */
    private boolean createPhotoFile() {
        File cacheDir = getActivity().getExternalCacheDir();
        if (cacheDir == null) return false;
        cacheDir.mkdirs();

        try {
            photoFile = File.createTempFile("photo", ".jpg", cacheDir);
        } catch (IOException e) {
            return false;
        }
        photoUri = Uri.fromFile(photoFile);
        return true;
    }

    /**
     * Returns false without starting anything when the temp file cannot be made; otherwise starts
     * the chooser and returns true.
     */
    private boolean launchPicker() {
        if (!createPhotoFile()) return false;

        List<Intent> extraIntents = new ArrayList<>();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> infoList = getActivity().getPackageManager().queryIntentActivities(cameraIntent, 0);
        // One explicit copy of the capture intent is made per camera activity found, each told to
        // write to photoUri, so two camera apps give two camera entries in the chooser.
        for (ResolveInfo info : infoList) {
            String packageName = info.activityInfo.packageName;
            Intent intent = new Intent(cameraIntent);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.putExtra("imagePicker_cameraCapture", true);
            extraIntents.add(intent);
        }

        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");

        Intent selectIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        selectIntent.setType("image/*");
        extraIntents.add(selectIntent);

        // The get-content intent is the chooser's main target, and the camera and pick intents are
        // added as extra entries; the chooser is titled with this screen's title.
        Intent chooserIntent = Intent.createChooser(getContentIntent, getTitle());
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[extraIntents.size()]));

        startForResult(chooserIntent, cameraRequestCode);

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the base class.
        if (requestCode != cameraRequestCode && requestCode != galleryRequestCode) return;

        if (resultCode != Activity.RESULT_OK) {
            finish(null, animated, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onCancelled();
                }
            });
        } else {
            final PickedImage image = new PickedImage();
            // A null intent, or one whose action is image capture, counts as a camera result.
            boolean isCamera = data == null || data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo file is used when it has content or when the result came from the camera
            if (photoFile.length() != 0 || isCamera) {
                image.uri = photoUri;
                image.file = photoFile;
            } else {
                // For a gallery or content result the URI comes from the returned intent and the
                // unused temp file is deleted; file stays null, so close() deletes nothing.
                image.uri = data == null ? null : data.getData();
                photoFile.delete();
            }
            // The listener is called only after finish completes; a null URI, such as a result
            // intent carrying no data, is reported as a cancellation.
            finish(null, animated, new Runnable() {
                @Override
                public void run() {
                    if (image.uri == null) {
                        if (listener != null) listener.onCancelled();
                    } else {
                        if (listener != null) listener.onImagePicked(image);
                    }
                }
            });
        }
    }

    @Override
    public void onActivated(boolean animated) {
        super.onActivated(animated);
        this.animated = animated;
        // The picker is launched only once; cancellation is reported if it cannot be started
        if (!started) {
            started = true;
            if (!launchPicker()) {
                // Finishing is posted to the main looper, so it runs after onActivated returns;
                // the animated field is read when the message runs, not when it is posted.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finish(null, ImagePickerScreen.this.animated, new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onCancelled();
                            }
                        });
                    }
                });
            }
        }
    }

    public interface Callback {
        void onImagePicked(PickedImage image);
        void onCancelled();
    }

    /**
     * Result handed to onImagePicked; file is set only when the temp camera file is the result.
     */
    public class PickedImage implements Closeable {
        private Uri uri;
        private File file;

        public Uri getUri() {
            return uri;
        }

        /**
         * Deletes the camera file if there is one and clears the reference, so a second close does
         * nothing.
         */
        @Override
        public void close() {
            if (file != null) file.delete();
            file = null;
        }
    }
}
