package tv.tou.android.browse;

/**
 * Implemented by the fragment component; BaseBrowseFragment casts it to fill BrowseFragmentTV's fields.
 */
public interface BrowseFragmentTVInjector {
    void injectBrowseFragmentTV(BrowseFragmentTV browseFragmentTV);
}
