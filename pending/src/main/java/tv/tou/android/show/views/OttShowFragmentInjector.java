package tv.tou.android.show.views;

/**
 * Implemented by the fragment component; OttShowBaseFragment casts it to fill OttShowFragment's fields.
 */
public interface OttShowFragmentInjector {
    void injectOttShowFragment(OttShowFragment ottShowFragment);
}
