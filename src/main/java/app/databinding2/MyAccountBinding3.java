/*
 * Declares the binding base for a my-account detail layout: eight non-null view references plus
 * @Bindable slots for a Boolean flag, a SubscriptionDetails item and an OttMyAccountViewModel.
 * Concrete subclasses resolve the views, pass them to the constructor and implement the abstract
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import account.ui.SubscriptionDetails;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public abstract class MyAccountBinding3 extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Boxed, so it can be null; MyAccountDetailBinding unboxes it with safeUnbox, which treats null
   * as false.
   */
  @Bindable
  protected Boolean flag;

  @Bindable
  protected SubscriptionDetails accountItem;

  @Bindable
  protected OttMyAccountViewModel myAccountViewModel;

  /**
   * Views are stored once in final fields. _localFieldCount sets how many observable slots the
   * base binding tracks, and MyAccountDetailBinding passes 0.
   */
  protected MyAccountBinding3(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View divider, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleText, @NonNull GridLayout gridLayout,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView actionText, @NonNull MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.gridLayout = gridLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  public abstract void setAccountItem(@Nullable SubscriptionDetails accountItem);

  public abstract void setMyAccountViewModel(
      @Nullable OttMyAccountViewModel myAccountViewModel);
  /**
   * Returns the stored model, or null if nothing has assigned it.
   */
  public OttMyAccountViewModel getMyAccountViewModel() { return myAccountViewModel; }
}
