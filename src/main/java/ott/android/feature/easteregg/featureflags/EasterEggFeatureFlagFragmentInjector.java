package ott.android.feature.easteregg.featureflags;

/**
 * Implemented by the generated component that injects EasterEggFeatureFlagFragment.
 */
public interface EasterEggFeatureFlagFragmentInjector {
    void injectFeatureFlagFragment(EasterEggFeatureFlagFragment fragment);
}
