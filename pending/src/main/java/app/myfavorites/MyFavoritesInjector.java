package app.myfavorites;

/**
 * Implemented by the fragment component; the My Favourites tab's base casts it in onAttach to fill OttMyFavoritesFragment's fields.
 */
public interface MyFavoritesInjector {
    void injectOttMyFavoritesFragment(OttMyFavoritesFragment ottMyFavoritesFragment);
}
