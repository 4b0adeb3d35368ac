package tv.tou.android.video;


import javax.inject.Provider;
import app.video.viewmodel.VideoViewModel;

/**
 * Each static method sets exactly one fragment field, matched by parameter type. For example,
 * injectAnalytics stores a VideoViewModel in viewModel.
 */
public final class VideoPlaybackControlsFragmentMembersInjector {
  private final Provider<VideoViewModel> viewModelProvider;

  private final Provider<VideoOptionsSkinViewModel> presenterProvider;

  private final Provider<PlayerAnchorController> analyticsProvider;

  public VideoPlaybackControlsFragmentMembersInjector(Provider<VideoViewModel> viewModelProvider,
      Provider<VideoOptionsSkinViewModel> presenterProvider,
      Provider<PlayerAnchorController> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Stores the argument in optionsSkinViewModel, null included.
   */
  public static void injectPresenter(VideoPlaybackControlsFragment instance,
      VideoOptionsSkinViewModel optionsSkinViewModel) {
    instance.optionsSkinViewModel = optionsSkinViewModel;
  }

  public static void injectViewModel(VideoPlaybackControlsFragment instance,
      PlayerAnchorController subtitlesViewModel) {
    instance.subtitlesViewModel = subtitlesViewModel;
  }

  public static void injectAnalytics(VideoPlaybackControlsFragment instance,
      VideoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
