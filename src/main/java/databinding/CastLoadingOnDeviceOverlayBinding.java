/*
 * Binds the cast_loading_on_device_overlay layout, whose FrameLayout root holds one TextView,
 * loadingText. inflate builds the tree and hands it to bind. bind throws NullPointerException
 * naming the id when the text view is absent, so a returned binding always has both views set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.tou.android.R;

/**
 * View binding of layout/cast_loading_on_device_overlay.xml. The overlay shown on the mini controller while media loads on the cast device.
 */
public final class CastLoadingOnDeviceOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingText;

  private CastLoadingOnDeviceOverlayBinding(@NonNull FrameLayout rootView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastLoadingOnDeviceOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastLoadingOnDeviceOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // one-argument inflate avoids that by passing null and false together.
    View root = inflater.inflate(R.layout.cast_loading_on_device_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastLoadingOnDeviceOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException;
      // MiniControllerView.bind reaches this method through its loading_on_device_overlay child.
      return new CastLoadingOnDeviceOverlayBinding((FrameLayout) rootView, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
