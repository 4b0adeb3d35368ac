/*
 * Declares the typed binding for Layouts.subscriptionSuccess: fourteen final references covering
 * three Guidelines, three TextViews, two UnderlineButtons, a Button, a FrameLayout, a
 * CoordinatorLayout, a ConstraintLayout, a NestedScrollView and a ToolbarBinding3 object, plus one
 * bindable SubscriptionSuccessViewModel. A subclass passes the views in constructor order and
 * implements setViewModel. Callers create instances through the static inflate methods.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.ui.button.UnderlineButton;

import resources.Layouts;

import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel;

public abstract class SubscriptionSuccessBinding extends ViewDataBinding {

  /**
   * Null until setViewModel runs in the subclass; getViewModel returns it unchanged.
   */
  protected SubscriptionSuccessViewModel viewModel;
  /**
   * Guidelines only supply anchor positions for constraints and draw nothing.
   */
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final Guideline bottomGuideline;
  /**
   * Held as a ToolbarBinding3 object rather than a View, unlike the other fields.
   */
  @NonNull
  public final ToolbarBinding3 toolbarBinding;
  @NonNull
  public final UnderlineButton closeButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final UnderlineButton footerButton;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView bodyText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final Guideline middleGuideline;

  /**
   * Parameter order must match the subclass's call exactly, since neighbouring parameters of the
   * same type, such as the Guidelines or the TextViews, would otherwise be swapped without any
   * error.
   */
  protected SubscriptionSuccessBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , Guideline topGuideline
    , FrameLayout container
    , Guideline bottomGuideline
    , ToolbarBinding3 toolbarBinding
    , UnderlineButton closeButton
    , TextView titleText
    , Button primaryButton
    , CoordinatorLayout coordinatorLayout
    , ConstraintLayout contentLayout
    , UnderlineButton footerButton
    , NestedScrollView scrollView
    , TextView bodyText
    , TextView footerText
    , Guideline middleGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.container = container;
        this.bottomGuideline = bottomGuideline;
        this.toolbarBinding = toolbarBinding;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.footerButton = footerButton;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.middleGuideline = middleGuideline;
    }

  public abstract void setViewModel(@Nullable SubscriptionSuccessViewModel viewModel);
  public SubscriptionSuccessViewModel getViewModel() { return viewModel; }
  @NonNull
  public static SubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated()
  public static SubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates Layouts.subscriptionSuccess into root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<SubscriptionSuccessBinding>inflateInternal(inflater, Layouts.subscriptionSuccess, root, attachToRoot, component);
  }
}
