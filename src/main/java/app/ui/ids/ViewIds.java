/*
 * Aliases the resource ids for the screens' hints, labels, button texts and toolbar texts. Most
 * fields are R.string ids read with getString, but footerHtml, passwordHelper and statusHtml are
 * R.id view ids. Both kinds are plain ints, so the compiler won't flag an id passed where the
 * other kind is expected.
 */
package app.ui.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int actionButtonText = R.string.action_button_text;
    public static final int captionText = R.string.caption_text;
    public static final int dateHint = R.string.date_hint;
    public static final int emailButtonText = R.string.email_button_text;
    public static final int firstRadioText = R.string.first_radio_text;
    /**
     * A view id among the string ids: use it for a view lookup, not for getString.
     */
    public static final int footerHtml = R.id.footer_html;
    public static final int footerText = R.string.footer_text;
    public static final int fourthRadioText = R.string.fourth_radio_text;
    public static final int genderHint = R.string.gender_hint;
    public static final int helperText = R.string.helper_text;
    public static final int inputHint = R.string.input_hint;
    public static final int itemHint = R.string.item_hint;
    public static final int moreButtonText = R.string.more_button_text;
    public static final int noteHint = R.string.note_hint;
    /**
     * Also a view id, not a string.
     */
    public static final int passwordHelper = R.id.password_helper;
    public static final int passwordHint = R.string.password_hint;
    /**
     * The third radio text breaks the first, second and fourth naming pattern, so search for
     * radioThirdText, not thirdRadioText.
     */
    public static final int radioThirdText = R.string.radio_third_text;
    public static final int secondRadioText = R.string.second_radio_text;
    /**
     * The third and last view id in this class.
     */
    public static final int statusHtml = R.id.status_html;
    public static final int submitButtonText = R.string.submit_button_text;
    public static final int subtitleHint = R.string.subtitle_hint;
    public static final int titleHint = R.string.title_hint;
    public static final int toolbarDescription = R.string.toolbar_description;
    public static final int toolbarNavDescription = R.string.toolbar_nav_description;
    public static final int toolbarTitle = R.string.toolbar_title;
    public static final int toolbarTitleAlt = R.string.toolbar_title_alt;
    private ViewIds() {}
}
