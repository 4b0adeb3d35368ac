package tv.tou.android.show.views;

/**
 * Implemented by the fragment component; the show page's base casts it in onAttach to fill OttShowFragment's fields.
 */
public interface OttShowFragmentInjector {
    void injectOttShowFragment(OttShowFragment ottShowFragment);
}
