/*
 * Another set of binding variable ids in which several names share one value. For example, ALL,
 * _all and all are each BR._all, and ITEM_MODEL equals itemModel.
 */
package resources;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  /**
   * The upper-case and camel-case names for one variable are interchangeable, since both resolve
   * to the same BR field.
   */
  public static final int ACTION_MODEL = tv.tou.android.BR.actionModel;
  public static final int ALL = tv.tou.android.BR._all;
  public static final int CONFIRMATION_MODEL = tv.tou.android.BR.confirmationModel;
  public static final int ITEM_MODEL = tv.tou.android.BR.itemModel;
  public static final int LOADING_STATE = tv.tou.android.BR.loadingState;
  public static final int SWIPE_REFRESH_LAYOUT = tv.tou.android.BR.swipeRefreshLayout;
  public static final int VIEW_MODEL = tv.tou.android.BR.viewModel;
  public static final int _all = tv.tou.android.BR._all;
  public static final int all = tv.tou.android.BR._all;
  public static final int description = tv.tou.android.BR.description;
  public static final int focusListener = tv.tou.android.BR.focusListener;
  public static final int item = tv.tou.android.BR.item;
  public static final int itemModel = tv.tou.android.BR.itemModel;
  public static final int viewModel = tv.tou.android.BR.viewModel;
  public static final int visible = tv.tou.android.BR.visible;
}
