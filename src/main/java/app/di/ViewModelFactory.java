/*
 * Produces a Cache<ViewModelBase> by passing a KeyValueCachingService<ViewModelBase> to
 * LoggingModule.provideViewModelService. get() resolves the caching service on each call and
 * delegates to the static provideViewModel.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import cache.Cache;
import app.cache.KeyValueCachingService;
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

public final class ViewModelFactory implements Factory<Cache<ViewModelBase>> {
    private final LoggingModule viewModelModule;
    private final Provider<KeyValueCachingService<ViewModelBase>> serviceProvider;

    public ViewModelFactory(LoggingModule viewModelModule,
            Provider<KeyValueCachingService<ViewModelBase>> serviceProvider) {
        this.viewModelModule = viewModelModule;
        this.serviceProvider = serviceProvider;
    }

    public static Cache<ViewModelBase> provideViewModel(LoggingModule instance,
            KeyValueCachingService<ViewModelBase> service) {
        // checkNotNullFromProvides turns a null from provideViewModelService into a
        // NullPointerException rather than a null cache.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelService(service));
    }

    @Override
    public Cache<ViewModelBase> get() {
        return provideViewModel(this.viewModelModule, this.serviceProvider.get());
    }
}
