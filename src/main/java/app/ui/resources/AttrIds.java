/*
 * Gives the card background, focused border, pressed background and primary and secondary text
 * color resource ids constant names, so callers read R.color through one holder.
 */
package app.ui.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int cardBackground = R.color.card_background;
    public static final int cardFocusedBorder = R.color.card_focused_border;
    public static final int cardPressedBackground = R.color.card_pressed_background;
    public static final int primaryText = R.color.primary_text;
    public static final int secondaryText = R.color.secondary_text;
    private AttrIds() {}
}
