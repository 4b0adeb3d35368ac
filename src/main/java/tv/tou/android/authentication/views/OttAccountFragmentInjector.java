package tv.tou.android.authentication.views;

/**
 * Implemented by the fragment component; OttAccountBaseFragment casts it to fill OttAccountFragment's fields.
 */
public interface OttAccountFragmentInjector {
    void injectOttAccountFragment(OttAccountFragment ottAccountFragment);
}
