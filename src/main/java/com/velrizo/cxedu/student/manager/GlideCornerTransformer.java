/*
 * Turns a loaded image into a rounded-corner bitmap for Glide. It center-crops to the requested
 * size, then paints the result through a shader into a rounded rect on a pooled bitmap. The radius
 * is converted from dp to pixels once. equals, hashCode and updateDiskCacheKey all derive from ID
 * and that pixel radius, so Glide's memory and disk caches treat transforms with the same radius
 * as one.
 */
package com.velrizo.cxedu.student.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪到目标大小，再把四角裁成 radius（dp）的圆角。
 */
public class GlideCornerTransformer extends BitmapTransformation {

    private static final String ID = "com.velrizo.cxedu.student.manager.GlideCornerTransformer";
    private final float mRadius;

    public GlideCornerTransformer(Context context, int radius) {
        // Converts dp to pixels once; for example, radius 8 on a screen with density 3.0 gives
        // 24.0 pixels.
        mRadius = radius * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so that the corners are rounded at the final output size, not on
        // the larger source.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // With ARGB_8888 and setHasAlpha, the area outside the rounded corners stays transparent
        // instead of being filled with opaque pixels.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling is enough because the rect is exactly the size of the bitmap, so the shader
        // never needs to repeat.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCornerTransformer && ((GlideCornerTransformer) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is ID followed by the pixel radius, for example ID plus "24.0". The same dp
        // radius on screens of different density therefore caches under different keys.
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
