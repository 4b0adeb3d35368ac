/*
 * Holds providers for a VideoViewModel, a VideoOptionsSkinViewModel and a PlayerAnchorController,
 * and offers static setters that each write one of these into a VideoPlaybackControlsFragment
 * field.
 */
package tv.tou.android.video;


import javax.inject.Provider;
import app.video.viewmodel.VideoViewModel;

public final class VideoPlaybackControlsFragmentMembersInjector {
  private final Provider<VideoViewModel> viewModelProvider;

  private final Provider<VideoOptionsSkinViewModel> optionsSkinViewModelProvider;

  private final Provider<PlayerAnchorController> subtitlesViewModelProvider;

  public VideoPlaybackControlsFragmentMembersInjector(Provider<VideoViewModel> viewModelProvider,
      Provider<VideoOptionsSkinViewModel> optionsSkinViewModelProvider,
      Provider<PlayerAnchorController> subtitlesViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.optionsSkinViewModelProvider = optionsSkinViewModelProvider;
    this.subtitlesViewModelProvider = subtitlesViewModelProvider;
  }

  /**
   * Writes the given VideoOptionsSkinViewModel into optionsSkinViewModel, replacing any earlier
   * value.
   */
  public static void injectPresenter(VideoPlaybackControlsFragment instance,
      VideoOptionsSkinViewModel optionsSkinViewModel) {
    instance.optionsSkinViewModel = optionsSkinViewModel;
  }

  /**
   * Writes the PlayerAnchorController into the subtitlesViewModel field.
   */
  public static void injectViewModel(VideoPlaybackControlsFragment instance,
      PlayerAnchorController subtitlesViewModel) {
    instance.subtitlesViewModel = subtitlesViewModel;
  }

  /**
   * Writes the VideoViewModel into the viewModel field; the three setters are independent of each
   * other and can run in any order.
   */
  public static void injectAnalytics(VideoPlaybackControlsFragment instance,
      VideoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
