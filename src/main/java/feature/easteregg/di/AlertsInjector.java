/*
 * Declares the injection entry point that the fragment base class casts its component to.
 */
package feature.easteregg.di;

public interface AlertsInjector {
    void inject(EasterEggSystemDesignAlertsFragment fragment);
}
