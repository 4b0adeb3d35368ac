package resources;

import tv.tou.android.R;

// Resource aliases, fields as R constants: the layouts that bindings of this package's callers inflate.
public final class Layouts {
    // The phone live page (LiveBinding).
    public static final int live = R.layout.ott_fragment_live;
    // A titled lineup row of cards (LineupBinding2).
    public static final int lineup = R.layout.ott_multi_lineup_item;
    // The subscription screens' bindings.
    public static final int subscriptionAccountConfirmation = R.layout.subscription_email_confirmation_fragment_tv;
    public static final int subscriptionSuccess = R.layout.fragment_subscription_success_dialog;
    private Layouts() {}
}
