/*
 * Supplies a List<AppInitializer> built by AnalyticsModule.provideLotameTrackers from a single
 * AppInitializer. get() resolves that one initializer and hands it to the static provideDataList.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.AppInitializer;
import java.util.List;

public final class DataListFactory implements Factory<List<AppInitializer>> {
    private final AnalyticsModule dataModule;
    private final Provider<AppInitializer> lotameTrackerProvider;

    public DataListFactory(AnalyticsModule dataModule,
            Provider<AppInitializer> lotameTrackerProvider) {
        this.dataModule = dataModule;
        this.lotameTrackerProvider = lotameTrackerProvider;
    }

    public static List<AppInitializer> provideDataList(AnalyticsModule instance,
            AppInitializer lotameTracker) {
        // checkNotNullFromProvides checks only the list reference, not its elements, so what the
        // list holds is left entirely to the module.
        return Preconditions.checkNotNullFromProvides(instance.provideLotameTrackers(lotameTracker));
    }

    @Override
    public List<AppInitializer> get() {
        return provideDataList(this.dataModule, this.lotameTrackerProvider.get());
    }
}
