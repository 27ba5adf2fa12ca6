package com.calberel.uiframework.broccoli;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows skeleton placeholders over views while their content loads: show() swaps each view's
 * background for the placeholder drawable and starts its animation; clearing puts the views back.
 */
public class Broccoli {

    private final List<PlaceholderParameter> mParameters = new ArrayList<>();

    /**
     * Null parameters (views the helper has no placeholder for) are skipped.
     */
    public Broccoli addPlaceholders(PlaceholderParameter... parameters) {
        for (PlaceholderParameter parameter : parameters) {
            addPlaceholder(parameter);
        }
        return this;
    }

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        // Only parameters with a view are kept, since show() and clearAllPlaceholders() call
        // methods on it.
        if (parameter != null && parameter.view != null) {
            mParameters.add(parameter);
        }
        return this;
    }

    /**
     * Covers every added view; a view already covered keeps its saved original background.
     */
    public void show() {
        for (PlaceholderParameter parameter : mParameters) {
            if (parameter.originalBackground == null) {
                parameter.originalBackground = parameter.view.getBackground();
            }
            parameter.view.setBackground(parameter.drawable);
            if (parameter.animation != null) {
                // The animation runs on the whole view, so it also moves the view's content.
                parameter.view.startAnimation(parameter.animation);
            }
        }
    }

    /**
     * Restores every view but keeps the placeholders, so show() can cover them again.
     */
    public void clearAllPlaceholders() {
        for (PlaceholderParameter parameter : mParameters) {
            parameter.view.clearAnimation();
            parameter.view.setBackground(parameter.originalBackground);
            // Reset so the next show() saves the view's current background afresh.
            parameter.originalBackground = null;
        }
    }

    /**
     * Restores every view and forgets the placeholders.
     */
    public void removeAllPlaceholders() {
        clearAllPlaceholders();
        // Cleared after restoring; clearing first would leave the views covered by their
        // placeholders.
        mParameters.clear();
    }
}
