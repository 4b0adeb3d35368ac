/*
 * Returns the fully qualified OttShowViewModel class name as a constant string.
 */
package show.viewmodel;

public final class OttShowViewModelClassName {
  public static String className() {
    return "tv.tou.android.show.viewmodels.OttShowViewModel";
  }
}
