package ott.android.feature.easteregg;

import provider.Provider;

import checks.ClassNames;

/**
 * Raw Provider whose get() returns the view model class name, checked for null.
 */
public final class EasterEggViewModelProvider implements Provider {
    public static String resolveViewModelClassName() {
        return ClassNames.checkNotNull(EasterEggViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveViewModelClassName();
    }
}
