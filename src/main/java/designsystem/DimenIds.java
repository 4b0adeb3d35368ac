/*
 * Names R.dimen ids for button and content spacing, the title top margin, badge spacing and text
 * padding, and logo and sponsor label bottom padding. Uppercase and camelCase fields alike hold
 * int resource ids.
 */
package designsystem;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int BUTTON_SPACING = R.dimen.button_spacing;
    public static final int CONTENT_SPACING = R.dimen.content_spacing;
    public static final int TITLE_TOP_MARGIN = R.dimen.title_top_margin;
    public static final int badgeSpacing = R.dimen.badge_spacing;
    public static final int badgeTextPadding = R.dimen.badge_text_padding;
    public static final int logoBottomPadding = R.dimen.logo_bottom_padding;
    public static final int sponsorLabelBottomPadding = R.dimen.sponsor_label_bottom_padding;
    private DimenIds() {}
}
