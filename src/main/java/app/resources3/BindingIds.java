/*
 * Exposes data binding variable ids for lineup items, headers and presenters.
 */
package app.resources3;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  /**
   * Each constant is copied from the app's BR, so binding code can set the matching layout
   * variable by id.
   */
  public static final int callback = tv.tou.android.BR.callback;
  public static final int focusListener = tv.tou.android.BR.focusListener;
  public static final int header = tv.tou.android.BR.header;
  public static final int iconRes = tv.tou.android.BR.iconRes;
  /**
   * This is the same id that the browse cells use for their item.
   */
  public static final int item = tv.tou.android.BR.item;
  public static final int lineupConfig = tv.tou.android.BR.lineupConfig;
  public static final int lineupState = tv.tou.android.BR.lineupState;
  public static final int presenter = tv.tou.android.BR.presenter;
  public static final int primaryLabel = tv.tou.android.BR.primaryLabel;
  public static final int subtitle = tv.tou.android.BR.subtitle;
  public static final int title = tv.tou.android.BR.title;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
