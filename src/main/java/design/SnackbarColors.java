/*
 * Holds R.style ids, not colors: the text appearances for separators, season separators, sponsor
 * text and general text, to apply wherever a style resource is taken.
 */
package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int seasonSeparatorAppearance = R.style.season_separator_appearance;
    public static final int separatorAppearance = R.style.separator_appearance;
    public static final int sponsorTextAppearance = R.style.sponsor_text_appearance;
    public static final int textAppearance = R.style.text_appearance;
    private SnackbarColors() {}
}
