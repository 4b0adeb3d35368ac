/*
 * Injection contract for an EasterEggFragment's dependencies.
 */
package ott.android.feature.easteregg;

public interface EasterEggFragmentInjector {
    void injectFragment(EasterEggFragment easterEggFragment);
}
