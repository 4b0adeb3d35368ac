/*
 * Exposes data binding variable ids under names specific to the screens, so layouts and binding
 * code can set callbacks, labels and view models by id.
 */
package app.resources3;

/**
 * Data binding variable ids (the app's BR). The browse cells (ScreenBindings) take their cell as item and their
 * click callback as handler.
 */
public class BR {
  /**
   * _all is the binding library's id for notifying that every property changed.
   */
  public static final int _all = tv.tou.android.BR._all;
  public static final int backClickListener = tv.tou.android.BR.backClickListener;
  public static final int caption = tv.tou.android.BR.caption;
  public static final int clickListener = tv.tou.android.BR.clickListener;
  public static final int favoriteClickListener = tv.tou.android.BR.favoriteClickListener;
  public static final int focusListener = tv.tou.android.BR.focusListener;
  public static final int headerItem = tv.tou.android.BR.headerItem;
  public static final int label = tv.tou.android.BR.label;
  public static final int lineupModel = tv.tou.android.BR.lineupModel;
  public static final int listener = tv.tou.android.BR.listener;
  public static final int moreClickListener = tv.tou.android.BR.moreClickListener;
  /**
   * network, subject and type all alias BR.item, so each one sets the same layout variable; a
   * layout cannot hold two of them at once.
   */
  public static final int network = tv.tou.android.BR.item;
  /**
   * onItemClicked is the handler variable, not a variable of its own.
   */
  public static final int onItemClicked = tv.tou.android.BR.handler;
  public static final int shareClickListener = tv.tou.android.BR.shareClickListener;
  public static final int showViewModel = tv.tou.android.BR.showViewModel;
  public static final int subject = tv.tou.android.BR.item;
  public static final int subtitle = tv.tou.android.BR.subtitle;
  public static final int title = tv.tou.android.BR.title;
  public static final int trailerClickListener = tv.tou.android.BR.trailerClickListener;
  public static final int type = tv.tou.android.BR.item;
  public static final int viewModel = tv.tou.android.BR.viewModel;
  public static final int visible = tv.tou.android.BR.visible;
  public static final int watchClickListener = tv.tou.android.BR.watchClickListener;
}
