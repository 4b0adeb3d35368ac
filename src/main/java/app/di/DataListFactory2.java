/*
 * Produces a List<UserIdentityListener> from one UserIdentityListener via
 * AnalyticsModule.provideLotameHandlers. It follows the same path as the AppInitializer list
 * factory: get() fetches the listener and provideDataList2 calls the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.UserIdentityListener;
import java.util.List;

public final class DataListFactory2 implements Factory<List<UserIdentityListener>> {
    private final AnalyticsModule dataModule;
    private final Provider<UserIdentityListener> lotameTrackerProvider;

    public DataListFactory2(AnalyticsModule dataModule,
            Provider<UserIdentityListener> lotameTrackerProvider) {
        this.dataModule = dataModule;
        this.lotameTrackerProvider = lotameTrackerProvider;
    }

    public static List<UserIdentityListener> provideDataList2(AnalyticsModule instance,
            UserIdentityListener lotameTracker) {
        // Only the returned list is checked for null. A null element inside it would pass through
        // unchecked.
        return Preconditions.checkNotNullFromProvides(instance.provideLotameHandlers(lotameTracker));
    }

    @Override
    public List<UserIdentityListener> get() {
        return provideDataList2(this.dataModule, this.lotameTrackerProvider.get());
    }
}
