/*
 * Dagger factory that provides the view model class name string. Both get and the static method
 * return EasterEggViewModelName.getClassName(), passing it through Dagger's provides-method null
 * check.
 */
package ott.android.feature.easteregg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class EasterEggViewModelProvider implements Factory<String> {
    public static String resolveViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(EasterEggViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveViewModelClassName();
    }
}
