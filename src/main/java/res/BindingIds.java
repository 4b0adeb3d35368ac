/*
 * Lets code in this package refer to binding variable ids through this class.
 */
package res;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  /**
   * BR._all is the id data binding treats as every property, used to signal that all bound values
   * changed.
   */
  public static final int _all = tv.tou.android.BR._all;
  public static final int clickHandler = tv.tou.android.BR.clickHandler;
  public static final int clickListener = tv.tou.android.BR.clickListener;
  public static final int item = tv.tou.android.BR.item;
  public static final int itemData = tv.tou.android.BR.itemData;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
