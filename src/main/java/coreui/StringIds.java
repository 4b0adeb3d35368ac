/*
 * Aliases four R.string ids under camelCase names; each is a resource id to resolve through a
 * Context or Resources, not the text itself.
 */
package coreui;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringIds {
    public static final int playDescription = R.string.play_description;
    public static final int premiumLockedDescription = R.string.premium_locked_description;
    public static final int ratingDescription = R.string.rating_description;
    public static final int signInDescription = R.string.sign_in_description;
    private StringIds() {}
}
