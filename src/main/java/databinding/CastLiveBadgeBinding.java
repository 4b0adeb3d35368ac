/*
 * Binds the cast_live_badge layout. inflate builds the tree and passes it to bind, which finds the
 * single Lottie animation view and wraps it with the CardView root. Callers drive the animation
 * through liveBadgeAnimation, and getRoot gives the card.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import tv.tou.android.R;

/**
 * View binding of layout/cast_live_badge.xml. The live badge of the expanded cast controller.
 */
public final class CastLiveBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView liveBadgeAnimation;

  private CastLiveBadgeBinding(@NonNull CardView rootView, @NonNull LottieAnimationView liveBadgeAnimation) {
    this.rootView = rootView;
    this.liveBadgeAnimation = liveBadgeAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CastLiveBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastLiveBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the CardView root so bind can cast
    // it; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.cast_live_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastLiveBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the animation must be a descendant, not the
      // root itself.
      id = R.id.live_badge_animation;
      LottieAnimationView liveBadgeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeAnimation == null) {
        break missingId;
      }

      return new CastLiveBadgeBinding((CardView) rootView, liveBadgeAnimation);
    }
    // Reached only through the break; getResourceName turns the numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
