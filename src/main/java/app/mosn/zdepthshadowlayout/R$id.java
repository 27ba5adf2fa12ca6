/*
 * Integer identifiers for named view values, grouped as constants.
 */
package app.mosn.zdepthshadowlayout;

public final class R$id {
  private R$id() {
  }

  public static final int oval = 2131231197;
  public static final int rect = 2131231218;
  /**
   * Six ids with consecutive values, suffixed 0 through 5.
   */
  public static final int z_depth0 = 2131231468;
  public static final int z_depth1 = 2131231469;
  public static final int z_depth2 = 2131231470;
  public static final int z_depth3 = 2131231471;
  public static final int z_depth4 = 2131231472;
  public static final int z_depth5 = 2131231473;
}
