/*
 * Gathers a few R.id view ids under one class, so code reads them through these fields; the class
 * has no instances.
 */
package app.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class GenderStringIds {
    public static final int imageView = R.id.imageView;
    public static final int toolbar = R.id.toolbar;
    public static final int descriptionText = R.id.descriptionText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int labelText = R.id.labelText;
    public static final int logoImage = R.id.logoImage;
    public static final int genderDropdown = R.id.genderDropdown;
    private GenderStringIds() {}
}
