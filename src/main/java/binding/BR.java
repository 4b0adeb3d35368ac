package binding;

/** Data binding variable ids (the app's BR). */
public class BR {
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
