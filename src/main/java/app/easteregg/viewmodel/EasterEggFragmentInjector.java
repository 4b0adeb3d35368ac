/*
 * Lets a generated component inject dependencies into an EasterEggInAppUpdateToolsDialogFragment.
 */
package app.easteregg.viewmodel;

import ott.android.feature.easteregg.appupdate.EasterEggInAppUpdateToolsDialogFragment;

public interface EasterEggFragmentInjector {
  void inject(EasterEggInAppUpdateToolsDialogFragment easterEggInAppUpdateToolsDialogFragment);
}
