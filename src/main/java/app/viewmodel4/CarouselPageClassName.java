/*
 * Holds the fully qualified CarouselPageViewModel class name as a fixed string.
 */
package app.viewmodel4;

public final class CarouselPageClassName {
  public static String getClassName() {
    return "tv.tou.android.home.viewmodels.CarouselPageViewModel";
  }
}
