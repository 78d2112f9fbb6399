/*
 * A Bitmap codec for the caches: encode compresses into an in-memory buffer, and decode lets
 * BitmapFactory rebuild the image.
 */
package me.solidarity.app.util.cache.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Encodes bitmaps as PNG when lossless, else as JPEG (the quality only counts for JPEG).
 */
public class BitmapCodec implements Codec<Bitmap> {

    private static final int JPEG_QUALITY = 90;

    private final boolean lossless;

    public BitmapCodec(boolean lossless) {
        this.lossless = lossless;
    }

    @Override
    public byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        Bitmap.CompressFormat format = lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

        // compress returns false when it fails, and the null then tells the cache not to keep the
        // value.
        if (!bitmap.compress(format, JPEG_QUALITY, stream)) {
            return null;
        }

        return stream.toByteArray();
    }

    @Override
    public Bitmap decode(byte[] bytes) {
        // decodeByteArray returns null for bytes it cannot decode, which keeps the Codec contract.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
