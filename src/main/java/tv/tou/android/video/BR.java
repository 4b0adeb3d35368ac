/*
 * Republishes app-wide BR ids in this package: each of the thirteen fields holds the id of the app
 * BR field it names, with ALL as the one exception.
 */
package tv.tou.android.video;

/** Data binding variable ids (the app's BR). */
public class BR {
  /**
   * ALL and _all both hold BR._all.
   */
  public static final int ALL = tv.tou.android.BR._all;
  public static final int _all = tv.tou.android.BR._all;
  public static final int consoleLog = tv.tou.android.BR.consoleLog;
  public static final int errorState = tv.tou.android.BR.errorState;
  public static final int playerState = tv.tou.android.BR.playerState;
  public static final int recommendedButtonVisible = tv.tou.android.BR.recommendedButtonVisible;
  public static final int sessionState = tv.tou.android.BR.sessionState;
  public static final int settingsState = tv.tou.android.BR.settingsState;
  /**
   * simulateErrorEvent and simulatedError are separate BR fields with separate ids.
   */
  public static final int simulateErrorEvent = tv.tou.android.BR.simulateErrorEvent;
  public static final int simulatedError = tv.tou.android.BR.simulatedError;
  public static final int trackState = tv.tou.android.BR.trackState;
  public static final int uiState = tv.tou.android.BR.uiState;
  public static final int viewModel = tv.tou.android.BR.viewModel;
}
