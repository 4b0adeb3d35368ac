package tv.tou.android.home.views;

/**
 * Implemented by the fragment component; BrowseFragmentBase casts it to fill MainPageFragment's
 * fields.
 */
public interface MainPageFragmentInjector {
    void injectMainPageFragment(MainPageFragment mainPageFragment);
}
