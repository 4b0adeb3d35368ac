/*
 * Assigns the logger and the navigation event source straight into an
 * EasterEggFragmentActivityTv's fields. The constructor only stores the two providers. Each static
 * method writes one field with no checks, so a null argument is stored as null, and the order of
 * the two calls does not matter.
 */
package ott.android.feature.easteregg;


import javax.inject.Provider;
import app.navigation5.NavigationEventSource;

import logging.Logger;

public final class EasterEggActivityMembersInjector {
    private final Provider<NavigationEventSource> navigationEventObserverProvider;
    private final Provider<Logger> loggerProvider;

    public EasterEggActivityMembersInjector(Provider<NavigationEventSource> navigationEventObserverProvider, Provider<Logger> loggerProvider) {
        this.navigationEventObserverProvider = navigationEventObserverProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Writes the field directly, so the field must be accessible from this package.
     */
    public static void injectLogger(EasterEggFragmentActivityTv instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectNavigationEventObserver(EasterEggFragmentActivityTv instance, NavigationEventSource navigationEventSource) {
        instance.navigationEventObserver = navigationEventSource;
    }
}
