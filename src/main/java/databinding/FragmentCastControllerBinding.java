/*
 * Binds the fragment_cast_controller layout, rooted at a CoordinatorLayout, into the
 * castController LinearLayout plus the expanded and mini controller bindings. bind resolves each
 * child and builds the nested bindings through ControllerView.bind and MiniControllerView.bind,
 * which in turn bind their own nested layouts. One call therefore wires the whole tree, or throws
 * NullPointerException for the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.tou.android.R;

/**
 * View binding of layout/fragment_cast_controller.xml. CastControllerFragment's view: the bottom sheet (castController) holding the mini and the expanded controller.
 */
public final class FragmentCastControllerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain LinearLayout, not a binding; the two controllers are reached through their own fields.
   */
  @NonNull
  public final LinearLayout castController;

  @NonNull
  public final ControllerView expandedController;

  @NonNull
  public final MiniControllerView miniController;

  private FragmentCastControllerBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout castController, @NonNull ControllerView expandedController, @NonNull MiniControllerView miniController) {
    this.rootView = rootView;
    this.castController = castController;
    this.expandedController = expandedController;
    this.miniController = miniController;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the CoordinatorLayout as the returned view so bind can cast it.
    View root = inflater.inflate(R.layout.fragment_cast_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cast_controller;
      LinearLayout castController = ViewBindings.findChildViewById(rootView, id);
      if (castController == null) {
        break missingId;
      }

      id = R.id.expanded_controller;
      View expandedController = ViewBindings.findChildViewById(rootView, id);
      if (expandedController == null) {
        break missingId;
      }
      // Binding the expanded controller first means a missing view inside it is reported before
      // mini_controller is even looked up.
      ControllerView binding_expandedController = ControllerView.bind(expandedController);

      id = R.id.mini_controller;
      View miniController = ViewBindings.findChildViewById(rootView, id);
      if (miniController == null) {
        break missingId;
      }
      MiniControllerView binding_miniController = MiniControllerView.bind(miniController);

      // The root cast throws ClassCastException unless rootView is a CoordinatorLayout.
      return new FragmentCastControllerBinding((CoordinatorLayout) rootView, castController, binding_expandedController, binding_miniController);
    }
    // Only reached by a break; id then holds whichever of cast_controller, expanded_controller or
    // mini_controller was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
