/*
 * Assigns a NavigationEmitter straight into an EasterEggFragment's field. The constructor only
 * stores a provider; the static method writes the value as given, including null.
 */
package ott.android.feature.easteregg;


import javax.inject.Provider;
import app.navigation4.NavigationEmitter;

public final class EasterEggFragmentMembersInjector {
    private final Provider<NavigationEmitter> navigationEmitterProvider;

    public EasterEggFragmentMembersInjector(Provider<NavigationEmitter> navigationEmitterProvider) {
        this.navigationEmitterProvider = navigationEmitterProvider;
    }

    public static void injectFragmentField(EasterEggFragment instance, NavigationEmitter navigationEmitter) {
        instance.navigationEmitter = navigationEmitter;
    }
}
