/*
 * Static helpers that load images into ImageViews through an application-scoped Glide
 * RequestManager. Most of them share one options set (center crop, loading placeholder and error
 * image, high priority) and add corner or circle shaping on top.
 */
package com.calberel.smy_basemodule.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.base.BaseApplication;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideWrapper {
    /**
     * Binding to the application context means requests are not cancelled with an activity or
     * fragment lifecycle.
     */
    public static RequestManager getGlide() {
        return Glide.with(BaseApplication.app);
    }

    public static void loadImage(String url, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = getGlide().asBitmap();
        requestBuilder.load(url);
        requestBuilder.apply(GlideWrapper.getOptions());
        requestBuilder.into(imageView);
    }

    /**
     * A new RequestOptions is built on each call, so callers can chain further settings without
     * affecting others. The same mipmap serves as both placeholder and error image.
     */
    public static RequestOptions getOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.picloading).error(R.mipmap.picloading)
                .priority(Priority.HIGH);
    }

    /**
     * This overload takes a resource ID instead of a URL.
     */
    public static void loadImage(int url, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = getGlide().asBitmap();
        requestBuilder.load(url);
        requestBuilder.apply(GlideWrapper.getOptions());
        requestBuilder.into(imageView);
    }

    public static void loadRoundImage(String url, ImageView imageView) {
        // The request asks for a 300x300 target and a circle crop.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30)).override(300, 300).circleCrop();
        RequestBuilder<Drawable> requestBuilder = getGlide().load(url);
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }

    public static void loadRounddedCornersImage(String url, ImageView imageView, int dp) {
        RequestBuilder<Drawable> requestBuilder = getGlide().load(url);
        // transform() replaces the centerCrop from getOptions, but GlideRoundTransform
        // center-crops first on its own, so cropping still happens.
        requestBuilder.apply(getOptions().transform(new GlideRoundTransform(dp)));
        requestBuilder.into(imageView);
    }

    public static void loadTopRounddedCornersImage(String url, ImageView imageView, int dp) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(dp,true));
        RequestBuilder<Drawable> requestBuilder = getGlide().load(url);
        requestBuilder.apply(getOptions().transform(new GlideRoundTransform(dp,true)));
        requestBuilder.into(imageView);
    }

    /**
     * Without asBitmap, Glide can keep an animated GIF as an animated drawable.
     */
    public static void loadImageGIF(String url, ImageView imageView) {
        Glide.with(BaseApplication.app).load(url).into(imageView);
    }

    /**
     * 加载顶部圆角图
     */
    public static void loadRounddedCornersImageTop(String url, ImageView imageView) {
        // Uses a radius of 8 and a margin of 0, rounding only the top corners with the wasabeef
        // transformation.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(8,0, RoundedCornersTransformation.CornerType.TOP));
        RequestBuilder<Drawable> requestBuilder = getGlide().load(url);
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
