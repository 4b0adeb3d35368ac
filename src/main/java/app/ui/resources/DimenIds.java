/*
 * Exposes four R.dimen ids, for badge and small spacing, card corner radius and swimlane item
 * padding, as static constants of a holder that can't be instantiated.
 */
package app.ui.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int badgeSpacing = R.dimen.badge_spacing;
    public static final int cardCornerRadius = R.dimen.card_corner_radius;
    public static final int smallSpacing = R.dimen.small_spacing;
    public static final int swimlaneItemPadding = R.dimen.swimlane_item_padding;
    private DimenIds() {}
}
