package tv.tou.android.show.views;

/**
 * Implemented by the fragment component; OttShowFragment casts it to fill its fields when it attaches.
 */
public interface OttShowFragmentInjector {
    void injectOttShowFragment(OttShowFragment ottShowFragment);
}
