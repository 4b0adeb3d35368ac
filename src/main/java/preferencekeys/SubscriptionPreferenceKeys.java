package preferencekeys;

import tv.tou.android.R;

// Keys of the subscription test settings, as string resources: each is the key of the AppSettings preference it
// edits (subscriptionBillingFlow, subscriptionSkipBillingFlow, subscriptionSkuDetailRequest; see keys.ContextKeys).
public final class SubscriptionPreferenceKeys {
    public static final int BILLING_FLOW_KEY = R.string.context_string;
    public static final int SKIP_BILLING_FLOW_KEY = R.string.context_boolean;
    public static final int SKU_DETAIL_REQUEST_KEY = R.string.context_label;
    private SubscriptionPreferenceKeys() {}
}
