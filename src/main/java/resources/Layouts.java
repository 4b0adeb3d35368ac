package resources;

import tv.tou.android.R;

// Layout aliases of the subscription screens' bindings.
public final class Layouts {
    public static final int subscriptionAccountConfirmation = R.layout.subscription_email_confirmation_fragment_tv;

    public static final int subscriptionSuccess = R.layout.fragment_subscription_success_dialog;

    private Layouts() {}
}
