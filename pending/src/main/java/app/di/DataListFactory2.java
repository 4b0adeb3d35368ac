package app.di;

import analytics.listeners.UserIdentityListener;
import java.util.List;

/**
 * Supplies the List<UserIdentityListener> that AnalyticsModule.provideLotameHandlers builds from a
 * single UserIdentityListener. Any further entries come from the module.
 */
public final class DataListFactory2 implements Dc.a_2<List<UserIdentityListener>> {
    private final AnalyticsModule dataModule;
    private final Dc.a_2<UserIdentityListener> itemProvider;

    public DataListFactory2(AnalyticsModule dataModule,
            Dc.a_2<UserIdentityListener> itemProvider) {
        this.dataModule = dataModule;
        this.itemProvider = itemProvider;
    }

    public static List<UserIdentityListener> provideDataList2(AnalyticsModule instance,
            UserIdentityListener item) {
        return hc.c_2.c(instance.provideLotameHandlers(item));
    }

    @Override
    public List<UserIdentityListener> get() {
        return provideDataList2(this.dataModule, this.itemProvider.get());
    }
}
