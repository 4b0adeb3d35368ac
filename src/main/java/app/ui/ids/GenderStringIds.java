/*
 * Every field here is an R.id view id, not a string id, for the logo, the texts and the gender
 * dropdown, found with findViewById or a binding lookup.
 */
package app.ui.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class GenderStringIds {
    public static final int descriptionText = R.id.description_text;
    public static final int genderDropdown = R.id.gender_dropdown;
    public static final int labelText = R.id.label_text;
    public static final int logoImage = R.id.logo_image;
    public static final int subtitleText = R.id.subtitle_text;
    private GenderStringIds() {}
}
