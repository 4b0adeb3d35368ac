package app.tv.home;

/**
 * Holds the fully qualified name of the ViewModel class.
 */
public final class SplashViewModelClassName {
  /**
   * The name is a plain string; renaming the class won't update it.
   */
  public static String getClassName() {
    return "tv.tou.android.splash.viewmodels.SplashViewModel";
  }
}
