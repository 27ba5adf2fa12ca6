package com.calberel.uiframework.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

/**
 * One placeholder: the view it covers, the drawable shown as its background and an optional
 * animation run on the view while the placeholder shows.
 */
public class PlaceholderParameter {

    /**
     * These are package-private so Broccoli can read them and update originalBackground directly.
     */
    View view;
    Drawable drawable;
    Animation animation;

    /**
     * The view's own background, saved by Broccoli.show() and put back when the placeholder goes.
     */
    Drawable originalBackground;

    /**
     * build() checks nothing. A missing view makes Broccoli skip the parameter, and a null
     * drawable removes the view's background while the placeholder shows.
     */
    private PlaceholderParameter(Builder builder) {
        view = builder.view;
        drawable = builder.drawable;
        animation = builder.animation;
    }

    public static class Builder {
        private View view;
        private Drawable drawable;
        private Animation animation;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(this);
        }
    }
}
