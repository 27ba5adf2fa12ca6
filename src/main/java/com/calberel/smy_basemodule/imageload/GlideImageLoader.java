/*
 * Adapts the banner library's ImageLoader to Glide, loading whatever path object Glide accepts
 * into the view.
 */
package com.calberel.smy_basemodule.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载工具
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
