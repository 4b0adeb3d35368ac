package ott.android.feature.hubpage;

/**
 * Implemented by the fragment component; HubBaseFragment casts it to fill HubFragmentTV's fields.
 */
public interface HubFragmentTVInjector {
    void injectHubFragmentTV(HubFragmentTV hubFragmentTV);
}
