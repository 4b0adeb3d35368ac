package tv.tou.android.home.views;

/**
 * Implemented by the fragment component; OttHomeFragment casts it to fill its fields when it attaches.
 */
public interface OttHomeFragmentInjector {
    void injectOttHomeFragment(OttHomeFragment ottHomeFragment);
}
