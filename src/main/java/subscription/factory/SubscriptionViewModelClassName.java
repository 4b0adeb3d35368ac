/*
 * Gives the fixed fully qualified class name of the subscription view model.
 */
package subscription.factory;

public final class SubscriptionViewModelClassName {

    public static String getClassName() {
        return "tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv";
    }
}
