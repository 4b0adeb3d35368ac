/*
 * Injection contract for an EasterEggDialogFragment's dependencies.
 */
package ott.android.feature.easteregg;

public interface EasterEggDialogInjector {
    void injectEasterEggDialog(EasterEggDialogFragment easterEggDialogFragment);
}
