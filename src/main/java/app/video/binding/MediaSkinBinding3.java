/*
 * Holds final references to the views of a player control layout, together with three protected
 * view-model slots. The constructor stores each view once and passes the binding component, root
 * and count of observed slots up to ViewDataBinding. A subclass supplies the views and implements
 * the three abstract setters. getPlaybackState returns only what that subclass's setPlaybackState
 * stored, so it is null until such a call.
 */
package app.video.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView;
import tv.tou.android.video.ui.view.SeekThumbnailDefaultTimeBar;
import tv.tou.android.video.ui.view.widgets.OttVolumeSlider;
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel;

public abstract class MediaSkinBinding3 extends ViewDataBinding {
  /**
   * Every public view field is final and assigned exactly once in the constructor, so none can be
   * swapped after the binding is built.
   */
  public final MediaRouteButton castButton;

  public final View overlayView;

  public final TextView titleText;

  public final Button nextButton;

  public final LottieAnimationView loadingAnimation;

  public final Barrier controlsBarrier;

  public final Button previousButton;

  public final PlayPauseLottieAnimationView playPauseButton;

  public final TextView elapsedTimeText;

  public final SeekThumbnailDefaultTimeBar seekBar;

  public final LottieAnimationView bufferingAnimation;

  public final Barrier bottomBarrier;

  public final ImageView thumbnailImage;

  public final CardView thumbnailCard;

  public final TextView durationText;

  public final Button fullscreenButton;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  /**
   * This is a nested binding rather than a single view, so its own views are reached through this
   * object.
   */
  public final ItemDetailBinding timeDisplay;

  public final MaterialButton settingsButton;

  public final OttVolumeSlider volumeSlider;

  public final Space spacer;

  /**
   * The three view-model slots are protected so that only subclass setters assign them. Outside
   * code writes them through the setters and can read back only playbackState.
   */
  protected MediaSkinViewModel mediaSkinViewModel;

  protected PlayerSettingsViewModel trackSelector;

  protected EpisodeListViewModel playbackState;

  protected MediaSkinBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MediaRouteButton castButton, View overlayView, TextView titleText, Button nextButton,
      LottieAnimationView loadingAnimation, Barrier controlsBarrier, Button previousButton,
      PlayPauseLottieAnimationView playPauseButton, TextView elapsedTimeText,
      SeekThumbnailDefaultTimeBar seekBar, LottieAnimationView bufferingAnimation,
      Barrier bottomBarrier, ImageView thumbnailImage, CardView thumbnailCard,
      TextView durationText, Button fullscreenButton, Guideline startGuideline,
      Guideline endGuideline, ItemDetailBinding timeDisplay, MaterialButton settingsButton,
      OttVolumeSlider volumeSlider, Space spacer) {
    // The binding component, root view and number of observable slots must reach ViewDataBinding
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.castButton = castButton;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.loadingAnimation = loadingAnimation;
    this.controlsBarrier = controlsBarrier;
    this.previousButton = previousButton;
    this.playPauseButton = playPauseButton;
    this.elapsedTimeText = elapsedTimeText;
    this.seekBar = seekBar;
    this.bufferingAnimation = bufferingAnimation;
    this.bottomBarrier = bottomBarrier;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailCard = thumbnailCard;
    this.durationText = durationText;
    this.fullscreenButton = fullscreenButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.timeDisplay = timeDisplay;
    this.settingsButton = settingsButton;
    this.volumeSlider = volumeSlider;
    this.spacer = spacer;
  }

  /**
   * Implementations are expected to keep the value in mediaSkinViewModel, the only place this
   * class holds it.
   */
  public abstract void setMediaSkinViewModel(MediaSkinViewModel mediaSkinViewModel);

  public abstract void setTrackSelector(PlayerSettingsViewModel trackSelector);

  public abstract void setPlaybackState(EpisodeListViewModel playbackState);
  /**
   * Returns the field as last set by a subclass, or null if setPlaybackState was never called.
   */
  public EpisodeListViewModel getPlaybackState() { return playbackState; }
}
