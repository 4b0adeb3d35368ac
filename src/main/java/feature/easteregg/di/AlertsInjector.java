package feature.easteregg.di;

import base.BaseViewModelFragment;

/**
 * Implemented by the generated component; HiltEasterEggFragment casts its component to this type
 * to inject itself.
 */
public interface AlertsInjector {
    void inject(BaseViewModelFragment fragment);
}
