/*
 * Integer resource-id constants, one of which aliases a dialog style from the app's R class.
 */
package ott.android.feature.easteregg;

import tv.tou.android.R;

public final class EasterEggResIds {
    public static final int firstResId = 2132149240;
    public static final int secondResId = 2132149114;

    // rvalues:begin
    public static final int dialogTheme = R.style.dialog_theme;
    // rvalues:end
}
