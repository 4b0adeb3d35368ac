/*
 * Binds the cast_mini_controller_view layout: a FrameLayout holding title and subtitle texts, the
 * buffering and player progress bars, the expand button, the play/pause toggle with its container
 * and the nested loading overlay binding. inflate builds the tree and hands it to bind. bind looks
 * up the ids in order and either returns a binding with every field set or throws
 * NullPointerException naming the first missing id. FragmentCastControllerBinding.bind calls it on
 * its mini_controller child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.syvetro.fx.cast.ui.views.ReversibleAnimationView;
import tv.tou.android.R;

/**
 * View binding of layout/cast_mini_controller_view.xml. The collapsed cast controller.
 */
public final class MiniControllerView implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar bufferingProgressBar;

  @NonNull
  public final LottieAnimationView expandButton;

  /**
   * A binding whose loadingText is the overlay's text view; its getRoot gives the overlay's
   * FrameLayout.
   */
  @NonNull
  public final CastLoadingOnDeviceOverlayBinding loadingOnDeviceOverlay;

  @NonNull
  public final ReversibleAnimationView playPauseButton;

  @NonNull
  public final FrameLayout playPauseContainer;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private MiniControllerView(@NonNull FrameLayout rootView, @NonNull ProgressBar bufferingProgressBar, @NonNull LottieAnimationView expandButton, @NonNull CastLoadingOnDeviceOverlayBinding loadingOnDeviceOverlay, @NonNull ReversibleAnimationView playPauseButton, @NonNull FrameLayout playPauseContainer, @NonNull ProgressBar playerProgressBar, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bufferingProgressBar = bufferingProgressBar;
    this.expandButton = expandButton;
    this.loadingOnDeviceOverlay = loadingOnDeviceOverlay;
    this.playPauseButton = playPauseButton;
    this.playPauseContainer = playPauseContainer;
    this.playerProgressBar = playerProgressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniControllerView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniControllerView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so it, not the parent, is returned and cast to FrameLayout
    // in bind; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.cast_mini_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniControllerView bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so a break leaves id on the first missing view; e.g.
    // a layout lacking only subtitle and title reports subtitle, which is checked first.
    missingId: {
      // ExpandedControllerView uses the same buffering_progress_bar and play_pause_button ids;
      // findChildViewById searches only under this rootView, so each binding gets its own view.
      id = R.id.buffering_progress_bar;
      ProgressBar bufferingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferingProgressBar == null) {
        break missingId;
      }

      id = R.id.expand_button;
      LottieAnimationView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.loading_on_device_overlay;
      View loadingOnDeviceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOnDeviceOverlay == null) {
        break missingId;
      }
      // The nested bind throws with loading_text's name if the overlay lacks its text view, so the
      // remaining ids here are not checked.
      CastLoadingOnDeviceOverlayBinding binding_loadingOnDeviceOverlay = CastLoadingOnDeviceOverlayBinding.bind(loadingOnDeviceOverlay);

      id = R.id.play_pause_button;
      ReversibleAnimationView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.play_pause_container;
      FrameLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.player_progress_bar;
      ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, throwing ClassCastException for another root type.
      return new MiniControllerView((FrameLayout) rootView, bufferingProgressBar, expandButton, binding_loadingOnDeviceOverlay, playPauseButton, playPauseContainer, playerProgressBar, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
