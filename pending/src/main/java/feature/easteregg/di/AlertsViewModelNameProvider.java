package feature.easteregg.di;

import ads3.Provider;
import names.ClassNames;

public final class AlertsViewModelNameProvider implements Provider<String> {
    /**
     * Passes the stored name through ClassNames.resolve on every call; nothing is cached.
     */
    public static String resolveViewModelName() {
        return ClassNames.resolve(AlertsViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return resolveViewModelName();
    }
}
