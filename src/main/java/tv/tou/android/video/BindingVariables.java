/*
 * Each field copies one id from the app-wide BR class. Several fields copy the same id, so setting
 * a binding through either name targets the same variable.
 */
package tv.tou.android.video;

/** Data binding variable ids (the app's BR). */
public class BindingVariables {
  /**
   * ALL, _all, a and all each hold BR._all.
   */
  public static final int ALL = tv.tou.android.BR._all;
  /**
   * MEDIA_SKIN_VIEW_MODEL holds the same id as mediaSkinViewModel, and PLAYER_VIEW_MODEL the same
   * id as t.
   */
  public static final int MEDIA_SKIN_VIEW_MODEL = tv.tou.android.BR.mediaSkinViewModel;
  public static final int PLAYER_CONFIG = tv.tou.android.BR.playerConfig;
  /**
   * No other field here shares the playerState id.
   */
  public static final int PLAYER_STATE = tv.tou.android.BR.playerState;
  public static final int PLAYER_VIEW_MODEL = tv.tou.android.BR.playerViewModel;
  public static final int SKIN_VIEW_MODEL = tv.tou.android.BR.skinViewModel;
  public static final int _all = tv.tou.android.BR._all;
  public static final int a = tv.tou.android.BR._all;
  public static final int all = tv.tou.android.BR._all;
  public static final int chainingAvailable = tv.tou.android.BR.chainingAvailable;
  public static final int chainingState = tv.tou.android.BR.chainingState;
  public static final int checkedId = tv.tou.android.BR.checkedId;
  public static final int countdownText = tv.tou.android.BR.countdownText;
  public static final int enabledId = tv.tou.android.BR.enabledId;
  public static final int episodeCard = tv.tou.android.BR.episodeCard;
  public static final int episodeListViewModel = tv.tou.android.BR.episodeListViewModel;
  public static final int item = tv.tou.android.BR.item;
  /**
   * Holds BR.playbackState, and no other field here does.
   */
  public static final int j = tv.tou.android.BR.playbackState;
  public static final int mediaSkinViewModel = tv.tou.android.BR.mediaSkinViewModel;
  public static final int n = tv.tou.android.BR.mediaInfo;
  public static final int optionsSkinViewModel = tv.tou.android.BR.optionsSkinViewModel;
  public static final int playerAnchorController = tv.tou.android.BR.playerAnchorController;
  public static final int playerSettingsViewModel = tv.tou.android.BR.playerSettingsViewModel;
  public static final int showDescription = tv.tou.android.BR.showDescription;
  public static final int showTitle = tv.tou.android.BR.showTitle;
  /**
   * Same id as PLAYER_VIEW_MODEL; changing one of the two leaves the other on the old id.
   */
  public static final int t = tv.tou.android.BR.playerViewModel;
  public static final int titleId = tv.tou.android.BR.titleId;
  public static final int valueId = tv.tou.android.BR.valueId;
  public static final int viewModel = tv.tou.android.BR.viewModel;
  /**
   * viewModelId is a different BR field from viewModel, so the two are not interchangeable.
   */
  public static final int viewModelId = tv.tou.android.BR.viewModelId;
  public static final int visibilityId = tv.tou.android.BR.visibilityId;
}
