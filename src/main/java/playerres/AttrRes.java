/*
 * Theme attribute ids copied from R.attr; an attribute id names a theme slot, so its value must be
 * resolved through the current theme.
 */
package playerres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrRes {
    public static final int animationTint = R.attr.animationTint;
    public static final int liveBadgeColor = R.attr.liveBadgeColor;
    public static final int liveProgressColor = R.attr.liveProgressColor;
    public static final int progressColor = R.attr.progressColor;
    public static final int separatorColor = R.attr.separatorColor;
    private AttrRes() {}
}
