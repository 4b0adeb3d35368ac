package favoritesui;

/**
 * Implemented by the fragment component; MyFavoritesBaseFragment casts it to fill MyFavoritesFragmentTv's fields.
 */
public interface FavoritesInjector {
    void injectMyFavoritesFragmentTv(MyFavoritesFragmentTv myFavoritesFragmentTv);
}
