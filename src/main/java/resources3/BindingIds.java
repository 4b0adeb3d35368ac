package resources3;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  public static final int all = tv.tou.android.BR._all;
  public static final int enabled = tv.tou.android.BR.enabled;
  public static final int guest = tv.tou.android.BR.guest;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
