/*
 * Stand-in for com.youth.banner.loader.ImageLoader (Banner 1.4): loads one banner image into the
 * ImageView the Banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** path is one entry of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
