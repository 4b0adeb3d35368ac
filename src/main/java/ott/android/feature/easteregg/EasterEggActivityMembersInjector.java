package ott.android.feature.easteregg;


import javax.inject.Provider;
import app.navigation5.NavigationEventSource;

import logging.Logger;

/**
 * Static setters that fill the activity's fields. The activity's logger and
 * navigationEventObserver fields must stay non-private so these assignments compile.
 */
public final class EasterEggActivityMembersInjector {
    private final Provider<NavigationEventSource> firstProvider;
    private final Provider<Logger> secondProvider;

    public EasterEggActivityMembersInjector(Provider<NavigationEventSource> firstProvider, Provider<Logger> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static void injectLogger(EasterEggFragmentActivityTv instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * Stores a NavigationEventSource in a field named navigationEventObserver.
     */
    public static void injectNavigationEventObserver(EasterEggFragmentActivityTv instance, NavigationEventSource navigationEventSource) {
        instance.navigationEventObserver = navigationEventSource;
    }
}
