/*
 * Concrete binding for the my-account detail layout. It renders a SubscriptionDetails item into
 * the discount title, the feature grid and the plan name, and picks one of two label strings from
 * a Boolean flag. setFlag and setAccountItem store the value, set a dirty bit under the lock and
 * request a rebind. executeBindings then takes and clears the bits and recomputes only the
 * affected views. Bit 1 is the flag, bit 2 the item and bit 8 a full invalidation; nothing is
 * observed, so onFieldChange never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import account.ui.SubscriptionDetails;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile2.Discount;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import ui.text.labels.LabelViewsKt;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public class MyAccountDetailBinding extends MyAccountBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by resource id rather than by binding tag, each mapped to its slot in the bindings
   * array, 5 to 8.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.accountFooterText, 5);
    sViewsWithIds.put(ResourceIds.accountContentLayout, 6);
    sViewsWithIds.put(ResourceIds.accountDivider, 7);
    sViewsWithIds.put(ResourceIds.accountValueText, 8);
  }

  @NonNull
  private final ConstraintLayout mainLayout;

  private long dirtyFlags;

  public MyAccountDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 9 slots: index 0 is the root, 1 to 4 are tagged views, and 5 to 8 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, MyAccountDetailBinding.sIncludes, MyAccountDetailBinding.sViewsWithIds));
  }

  private MyAccountDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, because this binding registers no observable fields.
    super(bindingComponent, root, 0, (View) bindings[7], (ConstraintLayout) bindings[6], (MaterialTextView) bindings[2], (GridLayout) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[8], (MaterialTextView) bindings[1], (MaterialTextView) bindings[5]);
    this.dirtyFlags = -1L;
    this.mainLayout = (ConstraintLayout) bindings[0];
    // Clears tags only on the root and the tagged views at indexes 1 to 4; the views found by id
    // are not touched here.
    this.mainLayout.setTag(null);
    this.titleText.setTag(null);
    this.gridLayout.setTag(null);
    this.labelText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 8 falls in both masks tested in executeBindings, 9 and 10, so a full invalidation
      // redraws the label and every item-driven view.
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Checks the id against each variable in turn. A viewModel id routes to setMyAccountViewModel,
    // and an unknown id returns false.
    if (CharCodes.flag == variableId) {
      setFlag((Boolean) variable);
    } else if (CharCodes.accountItem == variableId) {
      setAccountItem((SubscriptionDetails) variable);
    } else if (CharCodes.viewModel == variableId) {
      setMyAccountViewModel((OttMyAccountViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFlag(@Nullable Boolean flag) {
    // Stores the value first so the requested pass sees it; bit 1 selects mask 9, the label.
    this.flag = flag;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(CharCodes.flag);
    super.requestRebind();
  }

  @Override
  public void setAccountItem(@Nullable SubscriptionDetails accountItem) {
    this.accountItem = accountItem;
    synchronized (this) {
      // Bit 2 selects mask 10: discount text and visibility, feature grid and plan name.
      this.dirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(CharCodes.accountItem);
    super.requestRebind();
  }

  @Override
  public void setMyAccountViewModel(@Nullable OttMyAccountViewModel myAccountViewModel) {
      this.myAccountViewModel = myAccountViewModel;
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes and clears the pending bits atomically, so changes arriving during the pass set new
      // bits and schedule another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean flag = this.flag;
    SubscriptionDetails accountItem = this.accountItem;
    boolean flagBoolean = false;
    String labelTextString = null;

    if ((dirtyFlags & 9) != 0) {
      // read safeUnbox(flag)
      flagBoolean = ViewDataBinding.safeUnbox(flag);
      if((dirtyFlags & 9) != 0) {
        if(flagBoolean) {
            dirtyFlags |= 32;
        }
        else {
            dirtyFlags |= 16;
        }
      }
        // pick the label string by flag
        labelTextString = this.labelText.getResources().getString((flagBoolean) ? StringIds.flagOnLabel : StringIds.flagOffLabel);
    }
    String formattedDiscountText = null;
    String discountFormatText = null;
    String planName = null;
    Discount discount = null;
    List<String> features = null;
    int discountVisibility = 0;

    // With a null item every value stays null and formatDiscountText is not called; the format
    // string is loaded only when an item exists.
    if ((dirtyFlags & 10) != 0) {
      // read accountItem.planName
      planName = (accountItem != null) ? accountItem.getPlanName() : null;
      // read accountItem.discount
      discount = (accountItem != null) ? accountItem.getDiscount() : null;
      // read accountItem.features
      features = (accountItem != null) ? accountItem.getFeatures() : null;
      // Loads the discount format resource and hands it to the item, which builds the final
      // discount text from it.
      discountFormatText = (accountItem != null) ? this.titleText.getResources().getString(StringIds.discountFormat) : null;
      // read accountItem.formatDiscountText(...)
      formattedDiscountText = (accountItem != null) ? accountItem.formatDiscountText(discountFormatText) : null;
      // The discount title's visibility comes from visibleIfNotNull applied to the item's
      // discount.
      discountVisibility = VisibilityUtils.visibleIfNotNull(discount);
    }
    if ((dirtyFlags & 10) != 0) {
      TextViewBindingAdapter.setText(this.titleText, formattedDiscountText);
      this.titleText.setVisibility(discountVisibility);
      // Passes the features list, which may be null, to addTagsToGrid to fill the grid.
      LabelViewsKt.addTagsToGrid(this.gridLayout, features);
      TextViewBindingAdapter.setText(this.actionText, planName);
    }
    if ((dirtyFlags & 9) != 0) {
      // Writes the chosen label through setTextWithBoldSuffix rather than plain setText.
      LabelViewsKt.setTextWithBoldSuffix(this.labelText, labelTextString);
    }
  }
}
