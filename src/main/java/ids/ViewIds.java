/*
 * Constant aliases for resource ids from the app's R class, read through this class instead of R.
 * Most are view ids of view stubs and card containers, while the sign-in and email error fields
 * hold string ids.
 */
package ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    /**
     * A field's name need not match the resource it holds: this one holds title_stub, and stub_a
     * through stub_n each hold a different stub id.
     */
    public static final int banner_stub = R.id.title_stub;
    public static final int card_view = R.id.lineup_card_view;
    public static final int divider = R.id.divider;
    /**
     * This field, like the other error fields, holds a string resource id, not a view id, so it
     * goes where a string resource is expected, such as getString.
     */
    public static final int emailInvalidError = R.string.email_invalid_error;
    public static final int emailRequiredError = R.string.email_required_error;
    public static final int footer_stub = R.id.try_premium_button_stub;
    public static final int header_stub = R.id.live_info_title_stub;
    public static final int logo_image = R.id.lineup_card_image;
    public static final int passwordInvalidError = R.string.password_invalid_error;
    public static final int signInGenericError = R.string.sign_in_generic_error;
    public static final int signInInternalError = R.string.sign_in_internal_error;
    public static final int stub_a = R.id.info_text_stub;
    public static final int stub_b = R.id.paid_content_stub;
    public static final int stub_c = R.id.badge_view_stub;
    public static final int stub_d = R.id.live_hour_stub;
    public static final int stub_e = R.id.favorite_button_stub;
    public static final int stub_f = R.id.premium_tag_stub;
    public static final int stub_g = R.id.delete_button_stub;
    public static final int stub_h = R.id.progress_bar_stub;
    public static final int stub_i = R.id.info_title_stub;
    public static final int stub_j = R.id.play_button_stub;
    public static final int stub_k = R.id.see_more_card_stub;
    public static final int stub_l = R.id.sign_in_button_stub;
    public static final int stub_m = R.id.premium_tag_overlay_stub;
    public static final int stub_n = R.id.overlay_gradient_stub;
    /**
     * Container ids: frame_layout holds card_container and inner_layout holds
     * lineup_card_title_container.
     */
    public static final int content_layout = R.id.content_layout;
    public static final int frame_layout = R.id.card_container;
    public static final int inner_layout = R.id.lineup_card_title_container;
    /**
     * The constructor is private, so no other class can create an instance; the class only carries
     * static constants.
     */
    private ViewIds() {}
}
