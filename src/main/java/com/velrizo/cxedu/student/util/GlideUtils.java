/*
 * Builds and starts Glide image loads into an ImageView: plain loads from a URL, rounded-corner
 * loads with optional placeholder and error drawables, animated GIFs, and still frames taken from
 * videos. Each call creates fresh RequestOptions, so no options carry over between loads, and the
 * request is bound to the lifecycle of the context, activity or fragment passed to Glide.with.
 * Rounded corners come from getCornerOptions, which wraps a GlideCornerTransformer as the bitmap
 * transformation.
 */
package com.velrizo.cxedu.student.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.manager.GlideCornerTransformer;

@SuppressLint("CheckResult")
public class GlideUtils {
    /**
     * A new default RequestOptions per call, so the plain loads add no transformation, placeholder
     * or caching change of their own.
     */
    private static RequestOptions getOptions() {
        return new RequestOptions();
    }

    /**
     * 获取带圆角配置的RequestOptions
     * @param context
     * @param radius
     * @return
     */
    private static RequestOptions getCornerOptions(Context context, int radius) {
        new RoundedCorners(radius);
        // bitmapTransform makes the GlideCornerTransformer the transformation for every load these
        // options are applied to; radius is passed on as given.
        RequestOptions requestOptions=RequestOptions.bitmapTransform(new GlideCornerTransformer(context, radius));
        return requestOptions;
    }

    /**
     * 加载图片
     *
     * @param iv
     * @param url
     */
    public static void loadImg(Context context, ImageView iv, String url) {

        // Glide.with(context) ties the request to that context's lifecycle: an Activity context
        // pauses and clears with the activity, an application context lives as long as the app.
        Glide.with(context)
                .load(url)
                .apply(getOptions())
                .into(iv);
    }

    /**
     * The fragment overloads follow the fragment's lifecycle rather than its host activity's, so
     * the load is paused and cleared with the fragment.
     */
    public static void loadImg(Fragment fragment, ImageView iv, String url) {
        Glide.with(fragment)
                .load(url)
                .apply(getOptions())
                .into(iv);
    }

    public static void loadImg(Activity activity, ImageView iv, String url) {
        Glide.with(activity)
                .load(url)
                .apply(getOptions())
                .into(iv);
    }

    //系统
    public static void loadImg(android.app.Fragment fragment, ImageView iv, String url) {
        // Accepts the framework android.app.Fragment, not the AndroidX one, for screens built on
        // the platform fragment classes.
        Glide.with(fragment)
                .load(url)
                .apply(getOptions())
                .into(iv);
    }

    /**
     * FragmentActivity is also an Activity; Java overload resolution picks this most specific
     * overload when the static type is FragmentActivity.
     */
    public static void loadImg(FragmentActivity activity, ImageView iv, String url) {
        Glide.with(activity)
                .load(url)
                .apply(getOptions())
                .into(iv);
    }

    /**
     * 加载圆角图片
     * @param context
     * @param imageView
     * @param imgUrl
     * @param round
     */
    public static void loadCornerImage(Context context, ImageView imageView, String imgUrl,
                                       int round) {
        // round is the corner radius handed to GlideCornerTransformer; no placeholder or error
        // drawable is set here.
        Glide.with(context).load(imgUrl).apply(getCornerOptions(context,round)).into(imageView);
    }

    public static void loadCornerImage(Context context, ImageView imageView, @DrawableRes int imgRes,
                                       int round) {
        Glide.with(context).load(imgRes).apply(getCornerOptions(context, round)).into(imageView);
    }

    public static void loadCornerImageWithDefault(Context context, ImageView imageView, String imgUrl,
                                                  int round, @DrawableRes int defResId) {
        // apply merges only the options the corner options set, so the defResId placeholder and
        // error drawables chosen before it remain; defResId shows while loading and again if the
        // load fails.
        Glide.with(context)
                .load(imgUrl)
                .error(defResId)
                .placeholder(defResId)
                .apply(getCornerOptions(context,round)).into(imageView);
    }

    public static void loadCornerImageWithDefault(Context context, ImageView imageView, Uri imgUri,
                                                  int round, @DrawableRes int defResId) {
        Glide.with(context)
                .load(imgUri)
                .error(defResId)
                .placeholder(defResId)
                .apply(getCornerOptions(context,round)).into(imageView);
    }

    public static void loadCornerImageWithDefault(Context context, ImageView imageView,
                                                  @DrawableRes int imgRes, int round, @DrawableRes int defResId) {
        Glide.with(context)
                .load(imgRes)
                .error(defResId)
                .placeholder(defResId)
                .apply(getCornerOptions(context,round)).into(imageView);
    }

    public static void loadCornerGifWithDefault(Context context, ImageView imageView, String imgUrl,
                                                int round, @DrawableRes int defResId) {
        // Unlike the Uri and resource overloads, no asGif() is called, so Glide decides the
        // resource type from the data it loads.
        Glide.with(context)
                .load(imgUrl)
                .error(defResId)
                .placeholder(defResId)
                .apply(getCornerOptions(context,round)).into(imageView);
    }

    /**
     * 加载GIF圆角图片
     * @param imgUri
     * @param round
     * @param defResId defResId  占位图
     */
    public static void loadCornerGifWithDefault(Context context, ImageView imageView, Uri imgUri,
                                                int round, @DrawableRes int defResId) {
        // 标识为Gif对象,决定了Glide会使用GifRequestBuilder加载资源
        Glide.with(context)
                .asGif()
                .load(imgUri)
                .error(defResId)
                .placeholder(defResId)
                .apply(getCornerOptions(context,round))
                .into(imageView);
    }

    /**
     * 加载GIF圆角图片
     * @param imgRes   取值为R.raw.xxx.gif
     * @param round
     * @param defResId defResId  占位图
     */
    public static void loadCornerGifWithDefault(Context context, ImageView imageView,
                                                @DrawableRes int imgRes, int round, @DrawableRes int defResId) {
        Glide.with(context)
                .asGif() //标识为Gif对象,这里根据需要进行设置，决定了Glide会使用GifRequestBuilder加载资源
                .load(imgRes)
                .error(defResId)
                .placeholder(defResId)
                .apply(getCornerOptions(context,round))
                .into(imageView);
    }

    /**
     * 加载视频缩略图
     * @param context
     * @param imageView
     * @param url
     */
    public static void loadVideoCover(Context context, ImageView imageView, String url) {
        //为fitCenter时是居中缩放，图片可能有黑边，但是完整填充
        //为centerCrop是按照目标的图片大小裁剪展示，图片完整未变化，但是有可能只能展示部分图片
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame takes microseconds: 1 * 1000 * 1000 = 1,000,000 µs, so the thumbnail is the frame
        // about one second into the video. centerCrop crops the bitmap itself, matching the
        // CENTER_CROP scale type set on the view.
        RequestOptions options = new RequestOptions()
                //延迟时间
                .frame(1 * 1000 * 1000)
                //设置缩放类型
                .centerCrop()

                .error(R.drawable.icon_media_video)
                .placeholder(R.drawable.icon_media_video);

        // These options are applied to this request only. Later loads through the same manager
        // do not start from them.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadVideoCover(Context context, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        // Same options as the String overload; only the source type differs.
        RequestOptions options = new RequestOptions()
                //延迟时间
                .frame(1 * 1000 * 1000)
                //设置缩放类型
                .centerCrop()
                .error(R.drawable.icon_media_video)
                .placeholder(R.drawable.icon_media_video);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void loadVideoCornerCover(Context context, ImageView imageView, Uri uri, int round) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // No centerCrop here: the corner options' transformation is merged in and the view's
        // CENTER_CROP scale type handles fitting; the video icon covers loading and failure.
        RequestOptions options = new RequestOptions()
                //延迟时间
                .frame(1 * 1000 * 1000)
                .apply(getCornerOptions(context,round))
                .error(R.drawable.icon_media_video)
                .placeholder(R.drawable.icon_media_video);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void loadVideoCornerCover(Context context, ImageView imageView, String url, int round) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Mirrors the Uri overload for a URL string: frame at 1,000,000 µs, rounded corners from
        // getCornerOptions, video icon as placeholder and error.
        RequestOptions options = new RequestOptions()
                //延迟时间
                .frame(1 * 1000 * 1000)
                .apply(getCornerOptions(context,round))
                .error(R.drawable.icon_media_video)
                .placeholder(R.drawable.icon_media_video);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadVideoCoverWithoutCover(Context context, ImageView imageView, String url) {
        //为fitCenter时是居中缩放，图片可能有黑边，但是完整填充
        //为centerCrop是按照目标的图片大小裁剪展示，图片完整未变化，但是有可能只能展示部分图片
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // No placeholder or error drawable is set, so no fallback image appears while loading or
        // if the frame cannot be decoded.
        RequestOptions options = new RequestOptions()
                //延迟时间
                .frame(1 * 1000 * 1000)
                //设置缩放类型
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    
}
