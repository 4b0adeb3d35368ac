package ids;

/** Data binding variable ids (the app's BR). */
public class BindingIds {
  public static final int logo = tv.tou.android.BR.logo;
  public static final int title = tv.tou.android.BR.title;
}
