package tv.tou.android.home.views;

/**
 * Implemented by the fragment component; CarouselFragment casts it to fill HomeFragmentTV's fields.
 */
public interface HomeFragmentTVInjector {
    void injectHomeFragmentTV(HomeFragmentTV homeFragmentTV);
}
