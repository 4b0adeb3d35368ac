/*
 * This class mixes view ids with string and drawable ids. captionText, headerText, infoText,
 * labelText and titleText are R.string values. iconImage, image, leadingIcon and trailingIcon are
 * R.drawable values. Only the R.id fields suit findViewById or a stub lookup; the rest go to
 * getString or getDrawable.
 */
package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int badge = R.id.badge;
    public static final int badgeStub = R.id.badge_view_stub;
    public static final int captionText = R.string.caption_text;
    /**
     * Several stub fields resolve to ids with other names. For example, closedCaptionStub is
     * premium_tag_stub, descriptionStub is paid_content_stub and durationStub is
     * see_more_card_stub, and the pattern continues through videoStub. A layout must declare the R
     * name on the right, not the field name.
     */
    public static final int closedCaptionStub = R.id.premium_tag_stub;
    /**
     * Shares R.id.content_layout with resources.Ids.contentLayout.
     */
    public static final int content = R.id.content_layout;
    public static final int contentGroup = R.id.content_group;
    public static final int descriptionStub = R.id.paid_content_stub;
    public static final int durationStub = R.id.see_more_card_stub;
    /**
     * The invalid and required fields here are view ids, not messages, so they locate error views
     * rather than text.
     */
    public static final int emailInvalid = R.id.email_invalid;
    public static final int emailRequired = R.id.email_required;
    public static final int footer = R.id.footer;
    public static final int genderInvalid = R.id.gender_invalid;
    public static final int headerText = R.string.header_text;
    public static final int iconImage = R.drawable.icon_image;
    public static final int iconStub = R.id.premium_tag_overlay_stub;
    public static final int image = R.drawable.image;
    public static final int infoStub = R.id.info_title_stub;
    public static final int infoText = R.string.info_text;
    public static final int labelText = R.string.label_text;
    public static final int leadingIcon = R.drawable.leading_icon;
    public static final int liveStub = R.id.favorite_button_stub;
    public static final int loadingOverlay = R.id.loading_overlay;
    public static final int overlayStub = R.id.overlay_gradient_stub;
    public static final int overlayView = R.id.overlay_view;
    public static final int passwordInvalid = R.id.password_invalid;
    public static final int playStub = R.id.play_button_stub;
    public static final int postalCodeInvalid = R.id.postal_code_invalid;
    public static final int postalCodeRequired = R.id.postal_code_required;
    public static final int premiumTag = R.id.premium_tag;
    public static final int progressStub = R.id.progress_bar_stub;
    public static final int ratingStub = R.id.live_info_title_stub;
    public static final int statusStub = R.id.sign_in_button_stub;
    public static final int subtitleStub = R.id.try_premium_button_stub;
    public static final int thumbnail = R.id.lineup_card_image;
    public static final int timeStub = R.id.live_hour_stub;
    public static final int titleStub = R.id.title_stub;
    public static final int titleText = R.string.title_text;
    public static final int trailingIcon = R.drawable.trailing_icon;
    public static final int videoStub = R.id.delete_button_stub;
    private ViewIds() {}
}
