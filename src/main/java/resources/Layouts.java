package resources;

import tv.tou.android.R;

// Layout alias of the TV e-mail confirmation screen's binding.
public final class Layouts {
    public static final int subscriptionAccountConfirmation = R.layout.subscription_email_confirmation_fragment_tv;

    private Layouts() {}
}
