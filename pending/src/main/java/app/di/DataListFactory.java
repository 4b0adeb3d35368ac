package app.di;

import analytics.listeners.AppInitializer;
import java.util.List;

/**
 * Supplies the List<AppInitializer> that AnalyticsModule.provideLotameTrackers builds from a
 * single AppInitializer. The module decides what else the list holds.
 */
public final class DataListFactory implements Dc.a_2<List<AppInitializer>> {
    private final AnalyticsModule dataModule;
    private final Dc.a_2<AppInitializer> itemProvider;

    public DataListFactory(AnalyticsModule dataModule,
            Dc.a_2<AppInitializer> itemProvider) {
        this.dataModule = dataModule;
        this.itemProvider = itemProvider;
    }

    public static List<AppInitializer> provideDataList(AnalyticsModule instance,
            AppInitializer item) {
        return hc.c_2.c(instance.provideLotameTrackers(item));
    }

    @Override
    public List<AppInitializer> get() {
        return provideDataList(this.dataModule, this.itemProvider.get());
    }
}
