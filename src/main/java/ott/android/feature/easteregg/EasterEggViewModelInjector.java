/*
 * Writes a view model straight into a BaseBindingDialogFragment's viewModel field. The type
 * parameter ties the value's type to the fragment's declared view model type; the constructor only
 * stores the provider.
 */
package ott.android.feature.easteregg;


import javax.inject.Provider;
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

public final class EasterEggViewModelInjector<T extends ViewModelBase> {
    private final Provider<T> viewModelProvider;

    public EasterEggViewModelInjector(Provider<T> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static <T extends ViewModelBase> void injectViewModel(BaseBindingDialogFragment<T> instance, T viewModel) {
        instance.viewModel = viewModel;
    }
}
