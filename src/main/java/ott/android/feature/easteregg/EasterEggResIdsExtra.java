/*
 * Holds one fixed integer resource-id constant.
 */
package ott.android.feature.easteregg;

public final class EasterEggResIdsExtra {
    public static final int extraResId = 2132344838;
}
