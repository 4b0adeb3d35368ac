/*
 * Component contract that injects an EasterEggStartFragment's dependencies.
 */
package ott.android.feature.easteregg;

public interface EasterEggDialogComponent {
    void injectDialogFragment(EasterEggStartFragment easterEggStartFragment);
}
