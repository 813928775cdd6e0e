/*
 * Loads images with Glide through one shared instance, which is also handed to the photo picker as
 * its ImageEngine. The Uri overloads fulfil that interface, and the String overloads serve app
 * code with paths or URLs. Still images fade in with a cross-fade, while GIFs are decoded with
 * asGif and shown without one.
 */
package com.velrizo.cxedu.student.manager;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Glide 图片加载，也作为相册（EasyPhotos）的图片引擎。
 */
public class GlideManager implements ImageEngine {

    private static final GlideManager INSTANCE = new GlideManager();

    private GlideManager() {
    }

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // an Activity context is destroyed.
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView);
    }

    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public void loadGif(Context context, String path, ImageView imageView) {
        Glide.with(context).asGif().load(path).into(imageView);
    }
}
