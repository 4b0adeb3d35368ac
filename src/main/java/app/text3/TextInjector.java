package app.text3;

/**
 * Implemented by the fragment component; MyAccountBaseFragment casts it to fill MyAccountFragment's fields.
 */
public interface TextInjector {
    void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
