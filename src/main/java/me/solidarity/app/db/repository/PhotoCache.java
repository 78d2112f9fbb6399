/*
 * Keeps photo pixel data in Realm and serves it as bitmaps and scaled thumbnails. Decoded
 * originals go into an in-memory cache keyed by signal id, and thumbnails into a disk cache keyed
 * by app version, signal id and requested size. Imports read an image from a content URI,
 * downsample and encode it, and broadcast it as a photo signal. Incoming photo signals are stored
 * as a PhotoData row plus a Photo entity saved through the repository. Background work runs on the
 * database executor, and results reach callbacks on the main task runner.
 */
package me.solidarity.app.db.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import io.mesh.util.task.TaskRunner;
import io.realm.Realm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import me.solidarity.proto.SignalProto;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.Database;
import me.solidarity.app.db.entity.Photo;
import me.solidarity.app.db.entity.PhotoData;
import me.solidarity.app.signal.IdGenerator;
import me.solidarity.app.util.Callback;
import me.solidarity.app.util.cache.Cache;
import me.solidarity.app.util.cache.DiskCache;
import me.solidarity.app.util.cache.LruCache;
import me.solidarity.app.util.cache.codec.BitmapCodec;
import me.solidarity.app.util.callback.LocationCallback;

public class PhotoCache extends Repository<Photo> {
    private Context context;
    private Cache<Long, Bitmap> bitmapCache;
    private Cache<String, Bitmap> thumbCache;

    public PhotoCache(Context context) {
        super(Photo.class);

        this.context = context;
        this.bitmapCache = new LruCache<Long, Bitmap>(0);
        // Thumbnails persist on disk under "thumbs"; the same codec type encodes imported images.
        this.thumbCache = new DiskCache<String, Bitmap>("thumbs", context, new BitmapCodec(false));
    }

    /**
     * Returns the cached decode when present. Otherwise it decodes the bytes of the first
     * PhotoData row with this signal id and caches the result, or returns null when no row exists.
     */
    private Bitmap loadBitmap(long signalId) {
        Bitmap bitmap = bitmapCache.get(signalId);

        if (bitmap == null) {
            Realm realm = Bootstrap.INSTANCE.database.getRealm();

            try {
                PhotoData photoData = realm.where(PhotoData.class).equalTo("signalId", signalId).findFirst();

                if (photoData == null) {
                    return null;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();

                bitmap = BitmapFactory.decodeByteArray(photoData.getData(), 0, photoData.getData().length, options);

                bitmapCache.put(signalId, signalId, bitmap);
            } finally {
                // Runs on the early null return too, so the Realm is always closed.
                realm.close();
            }
        }

        return bitmap;
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight, keeping its aspect ratio by using the side
     * that needs the smaller factor. For 400x200 into 100x100, dw is 0.25 and dh is 0.5, so the
     * else branch gives 100x50. Limits of zero or less are raised to 1.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0) {
            maxWidth = 1;
        }

        if (maxHeight <= 0) {
            maxHeight = 1;
        }

        double dw = (double) maxWidth / bitmap.getWidth();
        double dh = (double) maxHeight / bitmap.getHeight();

        int width;
        int height;

        if (dh < dw) {
            width = (int) ((double) (bitmap.getWidth() * maxHeight) / bitmap.getHeight());
            height = maxHeight;
        } else {
            width = maxWidth;
            height = (int) ((double) (bitmap.getHeight() * maxWidth) / bitmap.getWidth());
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Runs on the database executor. A disk-cache hit is delivered as is, and a missing photo
     * yields null. Otherwise the original is scaled and delivered, and a copy is stored on disk.
     * The callback runs on the main task runner and may be null.
     */
    public void loadThumbnail(final long signalId, final int width, final int height, final Callback<Bitmap> callback) {
        final String key = thumbKey(signalId, width, height);

        Bootstrap.INSTANCE.database.executor.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = thumbCache.get(key);

                if (bitmap != null) {
                    TaskRunner.MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onResult(bitmap);
                        }
                    });
                } else {
                    final Bitmap original = loadBitmap(signalId);

                    if (original == null) {
                        TaskRunner.MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onResult(null);
                            }
                        });
                    } else {
                        final Bitmap scaled = scaleBitmap(original, width, height);

                        // The copy, not the bitmap handed to the callback, goes into the disk
                        // cache, so the two are separate objects.
                        final Bitmap clone = scaled.copy(scaled.getConfig(), true);

                        TaskRunner.MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onResult(scaled);
                            }
                        });

                        if (clone != null) {
                            thumbCache.put(key, Long.toString(signalId), clone);
                        }
                    }
                }
            }
        });
    }

    /**
     * The version code makes thumbnails written by another app version miss; photo 42 at 120x80
     * under version code 7 gives "thumb-7-42-120x80".
     */
    private String thumbKey(long signalId, int width, int height) {
        return "thumb-" + Bootstrap.INSTANCE.getVersionCode() + "-" + signalId + "-" + width + "x" + height;
    }

    @Override
    protected void onClose() {
        bitmapCache.clear();
        thumbCache.clear();

        super.onClose();
    }

    /**
     * Doubles the sample size while both dimensions, divided by it, still exceed maxSize. For
     * 6000x4000 and maxSize 2560, factor 2 gives 3000x2000, where the height no longer exceeds it,
     * so 2 is returned.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int maxSize) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        while (height / inSampleSize > maxSize && width / inSampleSize > maxSize) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Returns null when the resolver cannot find the file, so callers test for null instead of
     * catching.
     */
    private InputStream openStream(Uri uri) {
        InputStream istream = null;

        try {
            istream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException exception) {
            // a missing file yields null
        }

        return istream;
    }

    /**
     * Reads the image twice: a bounds-only pass for its size, then a real decode at the computed
     * sample size. A null URI, unreadable stream, failed decode or failed encode all end in
     * onFailure. Otherwise the photo signal is broadcast through the node before onSuccess.
     */
    public void importImage(final Uri uri, final LocationCallback callback) {
        Bootstrap.INSTANCE.database.executor.post(new Runnable() {
            @Override
            public void run() {
                SignalProto.Signal signal = null;

                if (uri != null) {
                    InputStream istream = openStream(uri);

                    if (istream != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        // Only the dimensions are filled into options; no pixels are allocated.
                        options.inJustDecodeBounds = true;

                        BitmapFactory.decodeStream(istream, null, options);

                        try {
                            istream.close();
                        } catch (IOException exception) {
                        }

                        int sampleSize = calculateSampleSize(options, 2560);

                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

                        decodeOptions.inScaled = true;
                        decodeOptions.inSampleSize = sampleSize;

                        // The first stream was consumed by the bounds pass, so a fresh one is
                        // opened.
                        istream = openStream(uri);

                        if (istream != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(istream, null, decodeOptions);

                            try {
                                istream.close();
                            } catch (IOException exception) {
                            }

                            if (bitmap != null) {
                                byte[] bytes = new BitmapCodec(false).encode(bitmap);

                                if (bytes != null) {
                                    signal = IdGenerator.photoSignal(bytes);
                                }
                            }
                        }
                    }
                }

                if (signal == null) {
                    TaskRunner.MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onFailure();
                        }
                    });
                } else {
                    Bootstrap.INSTANCE.node.broadcast(signal);

                    TaskRunner.MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onSuccess(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the database executor and returns true at once, without waiting for the outcome.
     * Signals that Photo.fromSignal turns into null are skipped. The raw bytes go into a PhotoData
     * row in its own transaction before save stores the Photo and notifies listeners.
     */
    public boolean storePhoto(final SignalProto.Signal signal) {
        Bootstrap.INSTANCE.database.execute(new Database.Transaction() {
            @Override
            public void execute(Realm realm) {
                final Photo photo = Photo.fromSignal(signal);

                if (photo != null) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            PhotoData photoData = realm.createObject(PhotoData.class);

                            photoData.setSignalId(signal.getSignalId());
                            photoData.setData(signal.getPhoto().getImageData().toByteArray());
                        }
                    });

                    PhotoCache.this.save(photo);
                }
            }
        });

        return true;
    }
}
