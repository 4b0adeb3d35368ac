package ott.android.feature.easteregg.subscription;

/**
 * Implemented by the generated component that injects SubscriptionEasterEggFragment (navigation service, toolbar
 * view model, billing view model, app settings, logger).
 */
public interface SubscriptionEasterEggFragmentInjector {
    void injectSubscriptionEasterEggFragment(SubscriptionEasterEggFragment fragment);
}
