/*
 * Binding variable ids for the show page, copied from the app BR. setVariable with one of these
 * returns false on a layout that declares no such variable.
 */
package show;

/** Data binding variable ids (the app's BR). */
public class BR {
  /**
   * Notifying with this id refreshes every expression in the binding rather than one variable's.
   */
  public static final int _all = tv.tou.android.BR._all;
  public static final int expandedFlag = tv.tou.android.BR.expandedFlag;
  public static final int onFavoriteClick = tv.tou.android.BR.onFavoriteClick;
  public static final int onMoreClick = tv.tou.android.BR.onMoreClick;
  public static final int onPlayClick = tv.tou.android.BR.onPlayClick;
  public static final int onRetryClick = tv.tou.android.BR.onRetryClick;
  public static final int onShareClick = tv.tou.android.BR.onShareClick;
  public static final int onSubscribeClick = tv.tou.android.BR.onSubscribeClick;
  public static final int onWatchClick = tv.tou.android.BR.onWatchClick;
  public static final int selectedTab = tv.tou.android.BR.selectedTab;
  public static final int showViewModel = tv.tou.android.BR.showViewModel;
}
