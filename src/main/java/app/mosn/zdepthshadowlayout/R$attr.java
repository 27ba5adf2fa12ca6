/*
 * Integer identifiers for the custom layout attributes; each constant names one attribute, and the
 * styleable array collects them in order.
 */
package app.mosn.zdepthshadowlayout;

public final class R$attr {

    /**
     * The private constructor stops instantiation, since only the static constants are read.
     */
    private R$attr() {
    }

    public static final int z_depth = 2130903889;
    public static final int z_depth_animDuration = 2130903890;
    public static final int z_depth_doAnim = 2130903891;
    public static final int z_depth_padding = 2130903892;
    public static final int z_depth_paddingBottom = 2130903893;
    public static final int z_depth_paddingLeft = 2130903894;
    public static final int z_depth_paddingRight = 2130903895;
    public static final int z_depth_paddingTop = 2130903896;
    public static final int z_depth_shape = 2130903897;
}
