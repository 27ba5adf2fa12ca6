/*
 * Holds the single string identifier, for the app name.
 */
package app.mosn.zdepthshadowlayout;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131820575;
}
