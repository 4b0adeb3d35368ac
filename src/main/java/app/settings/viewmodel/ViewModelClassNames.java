/*
 * Supplies OttSettingsViewModel's fully qualified class name as a fixed string.
 */
package app.settings.viewmodel;

public final class ViewModelClassNames {
  public static String getViewModelClassName() {
    return "tv.tou.android.settings.viewmodels.OttSettingsViewModel";
  }
}
