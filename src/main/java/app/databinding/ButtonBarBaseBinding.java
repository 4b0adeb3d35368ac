/*
 * Declares the views and view-model slot shared by a button-bar layout binding. A concrete binding
 * maps the inflated layout and passes the five widgets up through the constructor. It also
 * implements setViewModel, so storing a model can also schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.ForgotPasswordViewModel;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {

  public final TextView messageText;

  public final Button positiveButton;

  public final Button negativeButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Written by the concrete binding's setViewModel and returned unchanged by getViewModel; null
   * until a model is set.
   */
  protected ForgotPasswordViewModel viewModel;

  protected ButtonBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button positiveButton, Button negativeButton, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(ForgotPasswordViewModel viewModel);
  public ForgotPasswordViewModel getViewModel() { return viewModel; }
}
