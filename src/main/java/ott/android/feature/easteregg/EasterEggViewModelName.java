/*
 * Supplies the fully qualified view model class name as a constant string.
 */
package ott.android.feature.easteregg;

public final class EasterEggViewModelName {
    public static String getClassName() {
        return "ott.android.feature.easteregg.EasterEggViewModel";
    }
}
