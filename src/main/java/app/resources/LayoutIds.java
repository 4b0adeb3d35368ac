package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class LayoutIds {
    public static final int emailSent = R.layout.email_sent;
    public static final int inputForgottenEmail = R.layout.input_forgotten_email;
    private LayoutIds() {}
}
