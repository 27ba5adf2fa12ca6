/*
 * Glide bitmap transformation that center-crops the image and then redraws it with rounded
 * corners, or with only the top corners rounded. The radius and the top-only flag feed the cache
 * key, equals and hashCode, so differently configured instances never share cached output.
 */
package com.calberel.smy_basemodule.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 自定义Glide圆角转换器
 */
public class GlideRoundTransform extends CenterCrop {

	/**
	 * The value is used directly as a pixel radius on the canvas. The int passed as "dp" is not
	 * density-scaled.
	 */
	private float radius = 0f;
	boolean setTop = false;
	public GlideRoundTransform(Context context) {
		// The context is not used; the radius defaults to 4.
		this(4);
	}

	public GlideRoundTransform(int dp) {
		super();
		this.radius = dp;
	}

	public GlideRoundTransform(int dp,boolean  setTop) {
		super();
		this.radius = dp;
		this.setTop = setTop;
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
		return roundCrop(pool, bitmap);
	}

	private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
		if (source == null) return null;

		// A bitmap from the pool is reused when one of matching size exists; otherwise a new one
		// is allocated.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// CLAMP shading paints source pixels through whatever shape is drawn, so the rounded rect
		// becomes the visible image.
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);


		// cover the lower corners so only the top ones stay rounded
		if(setTop) {
			// A fixed 100-pixel offset is used. Everything from y = 100 down is repainted square,
			// which removes the lower rounding.
			RectF rectF1 = new RectF(0f, 100f, source.getWidth(), source.getHeight());
			canvas.drawRect(rectF1, paint);
		}
		return result;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Radius and setTop are included so that cached results for different corner settings stay
		// separate.
		messageDigest.update((getClass().getName() + radius + setTop).getBytes(CHARSET));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius && ((GlideRoundTransform) o).setTop == setTop;
	}

	@Override
	public int hashCode() {
		return (getClass().getName() + radius + setTop).hashCode();
	}
}
