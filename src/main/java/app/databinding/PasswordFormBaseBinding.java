/*
 * Abstract data-binding base for a password form. It keeps public final references to the form's
 * two password inputs and their layouts, three text views, the toolbar and two buttons, plus a
 * protected PasswordUpdateViewModel slot for a concrete subclass to fill. The constructor forwards
 * the binding component, root and observable-slot count to ViewDataBinding, then stores each view
 * it is handed, so the views stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.PasswordUpdateViewModel;

public abstract class PasswordFormBaseBinding extends ViewDataBinding {

    // views
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView submitErrorText;
    public final Button firstButton;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextView descriptionText;
    public final MaterialToolbar toolbar;
    public final Button submitButton;
    public final TextView htmlText;
    // variables
    protected PasswordUpdateViewModel viewModel;

    /**
     * Several parameters share a type: the two TextInputEditText inputs, the two layouts, the
     * three TextViews and the two Buttons. A subclass that passes them out of order still compiles
     * but binds the wrong views. localFieldCount must equal the number of observable slots the
     * subclass registers.
     */
    protected PasswordFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView submitErrorText,
                                      Button firstButton, TextInputEditText confirmPasswordInput,
                                      TextInputLayout confirmPasswordLayout, TextView descriptionText, MaterialToolbar toolbar,
                                      Button submitButton, TextView htmlText) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.submitErrorText = submitErrorText;
        this.firstButton = firstButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.htmlText = htmlText;
    }
}
