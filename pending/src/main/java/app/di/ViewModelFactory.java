package app.di;

import cache.Cache;
import app.cache.KeyValueCachingService;
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

/**
 * Exposes a KeyValueCachingService<ViewModelBase> as a Cache<ViewModelBase> through
 * LoggingModule.provideViewModelService. The element type must stay ViewModelBase on both sides
 * for the module call to match.
 */
public final class ViewModelFactory implements Dc.a_2<Cache<ViewModelBase>> {
    private final LoggingModule viewModelModule;
    private final Dc.a_2<KeyValueCachingService<ViewModelBase>> viewModelProvider;

    public ViewModelFactory(LoggingModule viewModelModule,
            Dc.a_2<KeyValueCachingService<ViewModelBase>> viewModelProvider) {
        this.viewModelModule = viewModelModule;
        this.viewModelProvider = viewModelProvider;
    }

    public static Cache<ViewModelBase> provideViewModel(LoggingModule instance,
            KeyValueCachingService<ViewModelBase> viewModel) {
        return hc.c_2.c(instance.provideViewModelService(viewModel));
    }

    @Override
    public Cache<ViewModelBase> get() {
        return provideViewModel(this.viewModelModule, this.viewModelProvider.get());
    }
}
