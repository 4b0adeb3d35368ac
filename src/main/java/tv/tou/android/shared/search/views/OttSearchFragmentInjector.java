package tv.tou.android.shared.search.views;

/**
 * Implemented by the fragment component; OttSearchFragment casts it to fill its fields when it attaches.
 */
public interface OttSearchFragmentInjector {
    void injectOttSearchFragment(OttSearchFragment ottSearchFragment);
}
