/*
 * Holds the views and view-model slot for a single-field edit form: a toolbar, a text input with
 * its layout, an error line and a save button. A concrete binding passes the mapped widgets
 * through the constructor and assigns viewModel itself, since this base declares no setter or
 * getter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.PostalCodeUpdateViewModel;

public abstract class EditFormBaseBinding extends ViewDataBinding {

  public final TextView submitErrorText;

  public final TextInputEditText titleInput;

  public final TextInputLayout titleLayout;

  public final MaterialToolbar toolbar;

  public final Button saveButton;

  /**
   * Written only by the concrete binding's setViewModel; null until then.
   */
  protected PostalCodeUpdateViewModel viewModel;

  protected EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitErrorText, TextInputEditText titleInput, TextInputLayout titleLayout,
      MaterialToolbar toolbar, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitErrorText = submitErrorText;
    this.titleInput = titleInput;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
  }
}
