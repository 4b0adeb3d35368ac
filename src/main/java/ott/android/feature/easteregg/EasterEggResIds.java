package ott.android.feature.easteregg;

/**
 * Raw resource id values used as plain integers. Nothing here looks them up by name.
 */
public final class EasterEggResIds {
    public static final int firstResId = 2132149240;
    public static final int secondResId = 2132149114;
}
