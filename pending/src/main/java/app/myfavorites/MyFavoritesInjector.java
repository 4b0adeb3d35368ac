package app.myfavorites;

/**
 * Implemented by the fragment component; OttMyFavoritesBaseFragment casts it to fill OttMyFavoritesFragment's fields.
 */
public interface MyFavoritesInjector {
    void injectOttMyFavoritesFragment(OttMyFavoritesFragment ottMyFavoritesFragment);
}
