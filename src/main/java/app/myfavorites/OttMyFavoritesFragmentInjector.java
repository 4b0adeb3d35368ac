package app.myfavorites;

/**
 * Implemented by the fragment component; OttMyFavoritesFragment casts it to fill its fields when it
 * attaches.
 */
public interface OttMyFavoritesFragmentInjector {
    void injectOttMyFavoritesFragment(OttMyFavoritesFragment ottMyFavoritesFragment);
}
