package myviews.factory;

/**
 * Holds the fully qualified name of the ViewModel class.
 */
public final class OttMyViewsViewModelClassName {
  /**
   * The name is a plain string; renaming the class won't update it.
   */
  public static String getClassName() {
    return "tv.tou.android.myviews.viewmodels.OttMyViewsViewModel";
  }
}
