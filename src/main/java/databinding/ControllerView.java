/*
 * Binds the cast_controller_view layout into one object holding the device name, the thumbnail and
 * two nested bindings. bind finds each child in order. For the accessibility_buttons and
 * player_controls views it calls CastAccessibilityButtonsBinding.bind and
 * ExpandedControllerView.bind, so building this binding also builds theirs. Any missing view, at
 * this level or inside a nested layout, makes bind throw NullPointerException instead of returning
 * a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.tou.android.R;

/**
 * View binding of layout/cast_controller_view.xml. The expanded cast controller.
 */
public final class ControllerView implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a View: its getRoot gives the LinearLayout of the included buttons.
   */
  @NonNull
  public final CastAccessibilityButtonsBinding accessibilityButtons;

  @NonNull
  public final TextView deviceName;

  /**
   * Holds the player controls' own binding; reach the seek bar and buttons through its fields.
   */
  @NonNull
  public final ExpandedControllerView playerControls;

  @NonNull
  public final ImageView thumbnail;

  private ControllerView(@NonNull LinearLayout rootView, @NonNull CastAccessibilityButtonsBinding accessibilityButtons, @NonNull TextView deviceName, @NonNull ExpandedControllerView playerControls, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.accessibilityButtons = accessibilityButtons;
    this.deviceName = deviceName;
    this.playerControls = playerControls;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerView bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accessibility_buttons;
      View accessibilityButtons = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityButtons == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming that button's id, if a button
      // is missing; the device_name, player_controls and thumbnail checks below then never run.
      CastAccessibilityButtonsBinding binding_accessibilityButtons = CastAccessibilityButtonsBinding.bind(accessibilityButtons);

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.player_controls;
      View playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }
      ExpandedControllerView binding_playerControls = ExpandedControllerView.bind(playerControls);

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Bound views are passed in constructor order; rootView is cast to LinearLayout, so a
      // different root type throws ClassCastException.
      return new ControllerView((LinearLayout) rootView, binding_accessibilityButtons, deviceName, binding_playerControls, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
