/*
 * Abstract binding for the subscription-complete account name screen. It exposes the screen's
 * views, including a nested toolbar binding, name and email text inputs with their labels and
 * layouts, continue and retry buttons, a message text and guidelines. It also holds a view model
 * and a click listener. A concrete subclass implements both setters, and the static inflate
 * methods create an instance from the subscription_complete_account_name layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.AppResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel;

public abstract class SubscriptionCompleteAccountNameBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, rather than a single view, so its own views are
   * reached through it.
   */
  public final ToolbarBinding3 toolbarBinding;

  public final Button continueButton;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * The name and email fields each have an input, a label and a wrapping TextInputLayout as three
   * separate references.
   */
  public final TextInputEditText nameInput;

  public final TextView nameLabel;

  public final TextInputLayout nameLayout;

  public final TextInputEditText emailInput;

  public final TextView emailLabel;

  public final TextInputLayout emailLayout;

  public final NestedScrollView scrollView;

  public final TextView messageText;

  public final Button retryButton;

  public final Guideline startGuide;

  public final FrameLayout contentFrame;

  public final Guideline topGuide;

  public final Guideline bottomGuide;

  /**
   * Both of these are null until the subclass setters run.
   */
  protected SubscriptionCompleteAccountNameViewModel mViewModel;

  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in the order the subclass maps the inflated layout and are stored unchanged.
   * Every view field is final, so the references cannot change after construction.
   */
  protected SubscriptionCompleteAccountNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding3 toolbarBinding, Button continueButton,
      CoordinatorLayout coordinatorLayout, TextInputEditText nameInput, TextView nameLabel,
      TextInputLayout nameLayout, TextInputEditText emailInput, TextView emailLabel,
      TextInputLayout emailLayout, NestedScrollView scrollView, TextView messageText,
      Button retryButton, Guideline startGuide, FrameLayout contentFrame, Guideline topGuide,
      Guideline bottomGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.startGuide = startGuide;
    this.contentFrame = contentFrame;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
  }

  public abstract void setViewModel(SubscriptionCompleteAccountNameViewModel viewModel);
  public SubscriptionCompleteAccountNameViewModel getViewModel() { return mViewModel; }

  /**
   * Implementations are expected to keep the listener in mClickListener, which the getter returns.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return mClickListener; }

  public static SubscriptionCompleteAccountNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionCompleteAccountNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The cast assumes inflateInternal returns the binding generated for this layout and fails at
    // runtime otherwise.
    return (SubscriptionCompleteAccountNameBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscription_complete_account_name, parent, attachToParent, bindingComponent);
  }
}
