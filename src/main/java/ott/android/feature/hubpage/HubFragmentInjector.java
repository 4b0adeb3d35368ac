package ott.android.feature.hubpage;

/**
 * Implemented by the fragment component; HubFragment casts it to fill its fields when it attaches.
 */
public interface HubFragmentInjector {
    void injectHubFragment(HubFragment hubFragment);
}
