package mockswitch;

import ott.android.feature.easteregg.endpointswitch.EasterEggEndpointSwitchDialogFragment;

/**
 * Implemented by the generated component that injects EasterEggEndpointSwitchDialogFragment (its fields and its view model).
 */
public interface EndpointSwitchDialogInjector {
    void injectEndpointSwitchDialog(EasterEggEndpointSwitchDialogFragment fragment);
}
