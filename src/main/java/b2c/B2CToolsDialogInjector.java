package b2c;

import ott.android.feature.easteregg.b2ctools.EasterEggB2CToolsDialogFragment;

/**
 * Implemented by the generated component that injects EasterEggB2CToolsDialogFragment (its fields and its view model).
 */
public interface B2CToolsDialogInjector {
    void injectB2CToolsDialog(EasterEggB2CToolsDialogFragment fragment);
}
