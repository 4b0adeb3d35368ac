package myviews.fragments;

/**
 * Implemented by the fragment component; OttMyViewsFragment casts it to fill its fields when it
 * attaches.
 */
public interface OttMyViewsFragmentInjector {
    void injectOttMyViewsFragment(OttMyViewsFragment ottMyViewsFragment);
}
