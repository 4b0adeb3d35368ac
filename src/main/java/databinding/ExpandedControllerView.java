/*
 * Binds the cast_expanded_controller_view layout: buffering spinner, elapsed and total time texts,
 * jump buttons, play/pause toggle, seek bar, live position text and the nested live badge binding.
 * inflate creates the tree and passes it to bind. bind looks up each id in turn and stops at the
 * first missing one, throwing NullPointerException with that id's resource name.
 * ControllerView.bind calls this bind on its player_controls child and keeps the result in
 * playerControls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.syvetro.fx.cast.ui.views.ReversibleAnimationView;
import tv.tou.android.R;

/**
 * View binding of layout/cast_expanded_controller_view.xml. The player controls of the expanded cast controller.
 */
public final class ExpandedControllerView implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bufferingProgressBar;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final LottieAnimationView jumpBackwardButton;

  @NonNull
  public final LottieAnimationView jumpForwardButton;

  /**
   * The live badge's binding; its liveBadgeAnimation is the Lottie view and its getRoot the
   * CardView.
   */
  @NonNull
  public final CastLiveBadgeBinding liveBadge;

  @NonNull
  public final TextView liveSeekbarRelativePosition;

  @NonNull
  public final ReversibleAnimationView playPauseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  private ExpandedControllerView(@NonNull LinearLayout rootView, @NonNull ProgressBar bufferingProgressBar, @NonNull TextView elapsedTime, @NonNull LottieAnimationView jumpBackwardButton, @NonNull LottieAnimationView jumpForwardButton, @NonNull CastLiveBadgeBinding liveBadge, @NonNull TextView liveSeekbarRelativePosition, @NonNull ReversibleAnimationView playPauseButton, @NonNull SeekBar seekBar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.bufferingProgressBar = bufferingProgressBar;
    this.elapsedTime = elapsedTime;
    this.jumpBackwardButton = jumpBackwardButton;
    this.jumpForwardButton = jumpForwardButton;
    this.liveBadge = liveBadge;
    this.liveSeekbarRelativePosition = liveSeekbarRelativePosition;
    this.playPauseButton = playPauseButton;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedControllerView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedControllerView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate without attaching so the returned view is the LinearLayout root that bind casts;
    // addView then attaches it when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cast_expanded_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedControllerView bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so after a break id is the first missing view in
    // this order: buffering_progress_bar, elapsed_time, jump_backward_button, jump_forward_button,
    // live_badge, live_seekbar_relative_position, play_pause_button, seek_bar, total_time. E.g.
    // with seek_bar and total_time both absent, the message names seek_bar.
    missingId: {
      id = R.id.buffering_progress_bar;
      ProgressBar bufferingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferingProgressBar == null) {
        break missingId;
      }

      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.jump_backward_button;
      LottieAnimationView jumpBackwardButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpBackwardButton == null) {
        break missingId;
      }

      id = R.id.jump_forward_button;
      LottieAnimationView jumpForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpForwardButton == null) {
        break missingId;
      }

      id = R.id.live_badge;
      View liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      // CastLiveBadgeBinding.bind checks the badge's own child; if live_badge_animation is missing
      // it throws with that id, and the later lookups here are skipped.
      CastLiveBadgeBinding binding_liveBadge = CastLiveBadgeBinding.bind(liveBadge);

      id = R.id.live_seekbar_relative_position;
      TextView liveSeekbarRelativePosition = ViewBindings.findChildViewById(rootView, id);
      if (liveSeekbarRelativePosition == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      // The lookup is generic, so a view of another class under this id makes this assignment
      // throw ClassCastException rather than the missing-view exception.
      ReversibleAnimationView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new ExpandedControllerView((LinearLayout) rootView, bufferingProgressBar, elapsedTime, jumpBackwardButton, jumpForwardButton, binding_liveBadge, liveSeekbarRelativePosition, playPauseButton, seekBar, totalTime);
    }
    // getResourceName gives the full name of the missing id for the message; this line is reached
    // only by breaking out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
