/*
 * Declares the typed binding for Layouts.subscriptionAccountConfirmation, holding three
 * MaterialButtons, three MaterialTextViews, an AlertViewModel field and a divider View, plus two
 * bindable values set by a subclass. The no-component inflate passes DataBindingUtil's default
 * component to inflateWithComponent. That method inflates the layout via
 * ViewDataBinding.inflateInternal and returns the subclass instance as this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AlertViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ott.android.component.shared.viewmodels.PlaceholderViewModel;

import resources.Layouts;

import tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel;

public abstract class SubscriptionAccountConfirmationBinding2 extends ViewDataBinding {

  /**
   * Both models start null; the subclass setters fill them, and getViewModel returns viewModel as
   * stored.
   */
  protected SubscriptionAccountConfirmationViewModel viewModel;
  protected PlaceholderViewModel confirmationModel;
  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialButton secondaryButton;
  @NonNull
  public final MaterialTextView bodyText;
  @NonNull
  public final MaterialButton tertiaryButton;
  @NonNull
  public final MaterialTextView footerText;
  @NonNull
  public final AlertViewModel footerState;
  @NonNull
  public final View divider;

  /**
   * Arguments arrive in parameter-list order and are copied one-to-one into the final fields after
   * the superclass constructor has run.
   */
  protected SubscriptionAccountConfirmationBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , MaterialButton primaryButton
    , MaterialTextView titleText
    , MaterialButton secondaryButton
    , MaterialTextView bodyText
    , MaterialButton tertiaryButton
    , MaterialTextView footerText
    , AlertViewModel footerState
    , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.tertiaryButton = tertiaryButton;
        this.footerText = footerText;
        this.footerState = footerState;
        this.divider = divider;
    }

  /**
   * The fully qualified type name names the same class as the imported
   * SubscriptionAccountConfirmationViewModel.
   */
  public abstract void setViewModel(@Nullable tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel viewModel);
  public tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel getViewModel() { return viewModel; }
  public abstract void setConfirmationModel(@Nullable PlaceholderViewModel confirmationModel);
  @NonNull
  public static SubscriptionAccountConfirmationBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to inflateWithComponent, the four-argument variant, with the library's default
    // component.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated()
  public static SubscriptionAccountConfirmationBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed; root and attachToRoot are passed through unchanged.
        return ViewDataBinding.<SubscriptionAccountConfirmationBinding2>inflateInternal(inflater, Layouts.subscriptionAccountConfirmation, root, attachToRoot, component);
  }
}
