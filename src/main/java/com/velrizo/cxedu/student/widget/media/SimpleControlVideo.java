/*
 * Video player subclass whose only addition is loadCoverImage. That method builds a center-cropped
 * ImageView, has GlideUtils load a cover from the given path into it, and sets it as the player's
 * thumbnail view.
 */
package com.velrizo.cxedu.student.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velrizo.cxedu.student.util.GlideUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 预览页里的视频：播放前以视频的一帧作封面
 */
public class SimpleControlVideo extends StandardGSYVideoPlayer {

    public SimpleControlVideo(Context context) {
        super(context);
    }

    public SimpleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String path) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadVideoCover(getContext(), cover, path);
        setThumbImageView(cover);
    }
}
