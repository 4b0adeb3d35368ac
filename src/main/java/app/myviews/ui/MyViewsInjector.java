package app.myviews.ui;

/**
 * Implemented by the fragment component; MyViewsBaseFragment casts it to fill OttMyViewsFragment's fields.
 */
public interface MyViewsInjector {
    void injectOttMyViewsFragment(OttMyViewsFragment ottMyViewsFragment);
}
