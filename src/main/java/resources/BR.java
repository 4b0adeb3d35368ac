/*
 * Mirrors the app's data binding variable ids under one class, for setVariable or
 * notifyPropertyChanged. Each value is copied from tv.tou.android.BR. setVariable returns false on
 * a layout that declares no such variable.
 */
package resources;

/** Data binding variable ids (the app's BR). */
public class BR {
  /**
   * Passing _all to notifyPropertyChanged refreshes every bound expression at once instead of one
   * property.
   */
  public static final int _all = tv.tou.android.BR._all;
  public static final int actionHandler = tv.tou.android.BR.actionHandler;
  public static final int actionModel = tv.tou.android.BR.actionModel;
  public static final int clickListener = tv.tou.android.BR.clickListener;
  public static final int dropDownModel = tv.tou.android.BR.dropDownModel;
  /**
   * The first, second and third click listener ids are separate variables, so each can bind a
   * different handler in one layout.
   */
  public static final int firstClickListener = tv.tou.android.BR.firstClickListener;
  public static final int firstFlag = tv.tou.android.BR.firstFlag;
  public static final int itemModel = tv.tou.android.BR.itemModel;
  public static final int lineup = tv.tou.android.BR.lineup;
  public static final int loading = tv.tou.android.BR.loading;
  public static final int messageBannerViewModel = tv.tou.android.BR.messageBannerViewModel;
  public static final int model = tv.tou.android.BR.model;
  public static final int secondClickListener = tv.tou.android.BR.secondClickListener;
  public static final int secondFlag = tv.tou.android.BR.secondFlag;
  public static final int sectionViewModel = tv.tou.android.BR.sectionViewModel;
  public static final int showViewModel = tv.tou.android.BR.showViewModel;
  public static final int state = tv.tou.android.BR.state;
  public static final int thirdClickListener = tv.tou.android.BR.thirdClickListener;
  public static final int toolbarViewModel = tv.tou.android.BR.toolbarViewModel;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
