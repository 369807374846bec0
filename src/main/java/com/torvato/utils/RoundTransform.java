/*
 * A Glide bitmap transformation that rounds corners by a fixed radius. equals, hashCode and
 * updateDiskCacheKey depend only on this class's ID and the radius, so instances with the same
 * radius count as one transformation in Glide's memory and disk caches.
 */
package com.torvato.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: rounds the image's corners with the given radius in pixels.
 */
public class RoundTransform extends BitmapTransformation {

    /**
     * The ID goes into both the hash code and the disk cache key; its bytes are encoded once.
     */
    private static final String ID = "com.torvato.utils.RoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public RoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Radius 8 gives ID.hashCode() * 31 + 8, so different radii hash apart.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as four big-endian bytes after the ID, so radius 8 appends 00 00 00 08
        // and a changed radius changes the cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
