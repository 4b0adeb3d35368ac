package shared;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
