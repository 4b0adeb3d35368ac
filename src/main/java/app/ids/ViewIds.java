/*
 * Aliases string resources under short field names; the privacy notice, privacy policy and terms
 * of use each have a link text and a url, as the pairs Y and Z, q0 and r0, y0 and z0.
 */
package app.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int Y = R.string.privacy_notice_link;
    public static final int Z = R.string.privacy_notice_url;
    public static final int d = R.string.registration_missing_fields_format;
    public static final int e = R.string.registration_dialog_message;
    public static final int i = R.string.privacy_notice_text;
    public static final int m = R.string.dialog_ok;
    public static final int q0 = R.string.privacy_policy_link;
    public static final int r0 = R.string.privacy_policy_url;
    public static final int y0 = R.string.terms_of_use_link;
    public static final int z0 = R.string.terms_of_use_url;
    private ViewIds() {}
}
