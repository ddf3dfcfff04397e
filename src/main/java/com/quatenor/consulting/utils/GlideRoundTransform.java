/*
 * Glide transformation that center-crops a bitmap to the requested size and then rounds its
 * corners by a 4dp radius measured in pixels.
 */
package com.quatenor.consulting.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.quatenor.consulting.utils.GlideRoundTransform";
    private int radius;

    public GlideRoundTransform(Context context) {
        // Converts 4dp to whole pixels once, e.g. density 3.0 gives 12 and density 1.5 gives 6.
        radius = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    /**
     * equals, hashCode and the disk cache key all depend on radius, so Glide shares cached results
     * only between transforms with the same pixel radius.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is ID followed by the radius digits, e.g. ID plus 12 for a 12 px radius.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
