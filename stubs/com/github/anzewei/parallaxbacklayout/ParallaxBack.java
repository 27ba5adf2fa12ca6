/*
 * Stand-in for com.github.anzewei.parallaxbacklayout.ParallaxBack (the swipe-back annotation),
 * with only the members and enum constants this app uses. ParallaxHelper reads it when an
 * activity is created.
 */
package com.github.anzewei.parallaxbacklayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParallaxBack {

    /** The screen edge the swipe starts from. */
    enum Edge { LEFT }

    /** Whether the swipe must start at the edge. */
    enum EdgeMode { EDGE }

    /** How the page below moves while swiping. */
    enum Layout { PARALLAX }

    Edge edge();

    EdgeMode edgeMode();

    Layout layout();
}
