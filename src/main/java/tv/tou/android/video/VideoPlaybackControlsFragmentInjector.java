/*
 * Contract through which the fragment's component injects a VideoPlaybackControlsFragment's
 * members.
 */
package tv.tou.android.video;

public interface VideoPlaybackControlsFragmentInjector {
  void injectVideoPlaybackControlsFragment(VideoPlaybackControlsFragment videoPlaybackControlsFragment);
}
