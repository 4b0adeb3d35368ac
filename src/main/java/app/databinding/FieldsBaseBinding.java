/*
 * Holds the views and view-model slot for a single-input layout: a label, a hint, an input field
 * with its layout, an error line and an action button. A concrete binding passes the mapped
 * widgets through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.ForgotPasswordViewModel;

public abstract class FieldsBaseBinding extends ViewDataBinding {

  public final Button actionButton;

  public final TextView hintText;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final TextView labelText;

  public final TextView errorText;

  /**
   * Stored by the concrete binding's setViewModel and returned unchanged by getViewModel; null
   * until a model is set.
   */
  protected ForgotPasswordViewModel viewModel;

  protected FieldsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView hintText, TextInputEditText inputField, TextInputLayout inputLayout,
      TextView labelText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(ForgotPasswordViewModel viewModel);
  public ForgotPasswordViewModel getViewModel() { return viewModel; }
}
