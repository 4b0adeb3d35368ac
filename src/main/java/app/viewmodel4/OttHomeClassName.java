/*
 * Holds the fully qualified OttHomeViewModel class name as a fixed string.
 */
package app.viewmodel4;

public final class OttHomeClassName {
  public static String getClassName() {
    return "tv.tou.android.home.viewmodels.OttHomeViewModel";
  }
}
