/*
 * Abstract binding for the OTT category layout. It exposes the layout's views as public final
 * fields and holds the category title/sponsor state and view model. A concrete subclass implements
 * the two setters, while the static inflate methods create an instance from the ott_category
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ott.category.OttCategoryTitleSponsorUiState;
import app.resources3.AppResourceIds;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;

public abstract class OttCategoryBinding2 extends ViewDataBinding {
  public final Barrier barrier;

  public final ImageView iconView;

  public final TextView titleText;

  public final ConstraintLayout container;

  public final Guideline startGuide;

  public final Guideline endGuide;

  public final LinearLayout itemRow;

  public final TextView subtitleText;

  public final Guideline bottomGuide;

  /**
   * Set only through the subclass's setCategory. It stays null until then.
   */
  protected OttCategoryTitleSponsorUiState mCategory;

  protected OttCategoryViewModel mViewModel;

  /**
   * The view arguments are supplied by the subclass after it maps the inflated layout, and are
   * stored as-is.
   */
  protected OttCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView iconView, TextView titleText, ConstraintLayout container,
      Guideline startGuide, Guideline endGuide, LinearLayout itemRow, TextView subtitleText,
      Guideline bottomGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.iconView = iconView;
    this.titleText = titleText;
    this.container = container;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.itemRow = itemRow;
    this.subtitleText = subtitleText;
    this.bottomGuide = bottomGuide;
  }

  /**
   * Implementations are expected to store the value in mCategory, which the getter returns, and to
   * schedule a rebind.
   */
  public abstract void setCategory(OttCategoryTitleSponsorUiState category);
  public OttCategoryTitleSponsorUiState getCategory() { return mCategory; }

  public abstract void setViewModel(OttCategoryViewModel viewModel);
  public OttCategoryViewModel getViewModel() { return mViewModel; }

  public static OttCategoryBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates using the globally configured default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OttCategoryBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the ott_category layout and returns the binding generated for it.
    // The cast fails at runtime if that layout maps to a different binding class.
    return (OttCategoryBinding2)ViewDataBinding.inflateInternal(inflater, AppResourceIds.ott_category, parent, attachToParent, bindingComponent);
  }
}
