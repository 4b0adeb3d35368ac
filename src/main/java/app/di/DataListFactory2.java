package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.UserIdentityListener;
import java.util.List;

/**
 * Supplies the List<UserIdentityListener> that AnalyticsModule.provideLotameHandlers builds from a
 * single UserIdentityListener. Any further entries come from the module.
 */
public final class DataListFactory2 implements Factory<List<UserIdentityListener>> {
    private final AnalyticsModule dataModule;
    private final Provider<UserIdentityListener> itemProvider;

    public DataListFactory2(AnalyticsModule dataModule,
            Provider<UserIdentityListener> itemProvider) {
        this.dataModule = dataModule;
        this.itemProvider = itemProvider;
    }

    public static List<UserIdentityListener> provideDataList2(AnalyticsModule instance,
            UserIdentityListener item) {
        return Preconditions.checkNotNullFromProvides(instance.provideLotameHandlers(item));
    }

    @Override
    public List<UserIdentityListener> get() {
        return provideDataList2(this.dataModule, this.itemProvider.get());
    }
}
