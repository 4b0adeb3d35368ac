package feature.easteregg.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class AlertsViewModelNameProvider implements Factory<String> {
    /**
     * Passes the stored name through Preconditions.checkNotNullFromProvides on every call; nothing is cached.
     */
    public static String resolveViewModelName() {
        return Preconditions.checkNotNullFromProvides(AlertsViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return resolveViewModelName();
    }
}
