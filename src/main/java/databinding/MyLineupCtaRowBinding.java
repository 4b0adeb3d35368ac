/*
 * Binds the my_lineup_cta_row layout into its label text, action button, horizontal grid and row
 * content view. inflate creates the tree unattached and passes it to bind, which looks up all four
 * ids and throws NullPointerException if any is absent. Unlike the cast bindings, the root stays a
 * plain View with no cast, and there is no one-argument inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import tv.tou.android.R;

/**
 * View binding of layout/my_lineup_cta_row: the row content holds the label, the call-to-action
 * button and the card grid.
 */
public final class MyLineupCtaRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View rowContent;

  private MyLineupCtaRowBinding(@NonNull View rootView, @NonNull MaterialButton actionButton,
      @NonNull HorizontalGridView gridView, @NonNull TextView labelText, @NonNull View rowContent) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.gridView = gridView;
    this.labelText = labelText;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLineupCtaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_lineup_cta_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLineupCtaRowBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself, and all four lookups run before the null check, so
    // the thrown message does not say which view is missing.
    MaterialButton actionButton = rootView.findViewById(R.id.action_button);
    HorizontalGridView gridView = rootView.findViewById(R.id.grid_view);
    TextView labelText = rootView.findViewById(R.id.label_text);
    View rowContent = rootView.findViewById(R.id.row_content);
    if (actionButton == null || gridView == null || labelText == null || rowContent == null) {
      throw new NullPointerException("Missing required view in my_lineup_cta_row");
    }
    return new MyLineupCtaRowBinding(rootView, actionButton, gridView, labelText, rowContent);
  }
}
