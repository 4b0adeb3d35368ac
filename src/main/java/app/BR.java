/*
 * Re-exports the data binding variable ids of tv.tou.android.BR under the app package. Each field
 * takes the constant of the same name, so code in app can pass these ids to setVariable and match
 * the generated bindings.
 */
package app;

/** Data binding variable ids (the app's BR). */
public class BR {
  /**
   * Data binding uses this id to signal that every variable changed.
   */
  public static final int _all = tv.tou.android.BR._all;
  public static final int backgroundColor = tv.tou.android.BR.backgroundColor;
  public static final int clickListener = tv.tou.android.BR.clickListener;
  public static final int deleteEnabled = tv.tou.android.BR.deleteEnabled;
  public static final int editModeViewModel = tv.tou.android.BR.editModeViewModel;
  public static final int icon = tv.tou.android.BR.icon;
  public static final int item = tv.tou.android.BR.item;
  public static final int numItemsSelectedStr = tv.tou.android.BR.numItemsSelectedStr;
  public static final int text = tv.tou.android.BR.text;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
