/*
 * Binds the views of the cast_accessibility_buttons layout. inflate creates the view tree and
 * hands it to bind, which looks up both image buttons and either builds the binding or throws if
 * one is missing. A returned binding never changes, and getRoot gives the LinearLayout it was
 * bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.tou.android.R;

/**
 * View binding of layout/cast_accessibility_buttons.xml. The closed captions and descriptive audio buttons of the expanded cast controller.
 */
public final class CastAccessibilityButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closedCaptionsButton;

  @NonNull
  public final ImageButton descriptiveAudioButton;

  private CastAccessibilityButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closedCaptionsButton, @NonNull ImageButton descriptiveAudioButton) {
    this.rootView = rootView;
    this.closedCaptionsButton = closedCaptionsButton;
    this.descriptiveAudioButton = descriptiveAudioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastAccessibilityButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastAccessibilityButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, not the parent, so bind
    // gets the layout's own LinearLayout while the parent still supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cast_accessibility_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastAccessibilityButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; e.g. if
    // only descriptive_audio_button is absent, the message ends in id/descriptive_audio_button.
    missingId: {
      id = R.id.closed_captions_button;
      ImageButton closedCaptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionsButton == null) {
        break missingId;
      }

      id = R.id.descriptive_audio_button;
      ImageButton descriptiveAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptiveAudioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CastAccessibilityButtonsBinding((LinearLayout) rootView, closedCaptionsButton, descriptiveAudioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
