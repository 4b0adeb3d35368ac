/*
 * Holds three literal ids, the last two consecutive, plus two R.string entries taken from R.
 */
package app.resources3;

import tv.tou.android.R;

public final class ResourceIdTriple {
  public static final int first = 2132017156;

  public static final int second = 2132017160;

  public static final int third = 2132017161;

    // rvalues:begin
    public static final int errorAnimation = R.string.error_animation;
    public static final int unavailableAnimation = R.string.unavailable_animation;
    // rvalues:end
}
