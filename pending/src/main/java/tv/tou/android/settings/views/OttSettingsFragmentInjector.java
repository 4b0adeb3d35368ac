package tv.tou.android.settings.views;

/**
 * Implemented by the object OttSettingsFragmentBase.generatedComponent returns.
 */
public interface OttSettingsFragmentInjector {
  void injectOttSettingsFragment(OttSettingsFragment fragment);
}
