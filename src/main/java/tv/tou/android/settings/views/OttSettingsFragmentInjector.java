/*
 * Cast target for OttSettingsFragmentBase.generatedComponent; it receives the fragment to inject.
 */
package tv.tou.android.settings.views;

public interface OttSettingsFragmentInjector {
  void injectOttSettingsFragment(OttSettingsFragment fragment);
}
