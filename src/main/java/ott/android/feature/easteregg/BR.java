/*
 * Maps the data binding variable ids used in this package onto the app's BR, so bindings here
 * resolve to the same ids as the app's.
 */
package ott.android.feature.easteregg;

/** Data binding variable ids (the app's BR). */
public class BR {
  public static final int _all = tv.tou.android.BR._all;
  /**
   * all holds the same id as _all.
   */
  public static final int all = tv.tou.android.BR._all;
  public static final int count = tv.tou.android.BR.count;
  public static final int date = tv.tou.android.BR.date;
  public static final int item = tv.tou.android.BR.item;
  public static final int model = tv.tou.android.BR.model;
  public static final int rating = tv.tou.android.BR.rating;
  public static final int score = tv.tou.android.BR.score;
  public static final int sponsorClickListener = tv.tou.android.BR.sponsorClickListener;
  public static final int timestamp = tv.tou.android.BR.timestamp;
  public static final int total = tv.tou.android.BR.total;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
