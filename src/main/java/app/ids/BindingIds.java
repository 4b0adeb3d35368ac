package app.ids;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  public static final int _all = tv.tou.android.BR._all;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
