/*
 * Aliases string resources under camel-case names of their R.string ids (email_hint becomes
 * emailHint), so callers read them here; the class has no instances.
 */
package app.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringIds {
    public static final int cancel = R.string.cancel;
    public static final int counter = R.string.counter;
    public static final int emailHint = R.string.email_hint;
    public static final int footer = R.string.footer;
    public static final int forgotPassword = R.string.forgot_password;
    public static final int hint = R.string.hint;
    public static final int login = R.string.login;
    public static final int passwordHelper = R.string.password_helper;
    public static final int passwordHint = R.string.password_hint;
    public static final int subtitle = R.string.subtitle;
    private StringIds() {}
}
