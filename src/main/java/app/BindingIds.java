package app;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  public static final int changeId = tv.tou.android.BR._all;
  public static final int viewModelId = tv.tou.android.BR.viewModelId;
}
