package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.PasswordUpdateViewModel;

/**
 * Base for the password form binding. It holds the ten views the layout exposes and the
 * PasswordUpdateViewModel, which subclasses assign and bind. Each view is final and set once, from
 * the subclass constructor.
 */
public abstract class PasswordFormBaseBinding extends ViewDataBinding {

    // views
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView title;
    public final Button showPasswordButton;
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final TextView confirmLabel;
    public final MaterialToolbar toolbar;
    public final Button submitButton;
    public final TextView statusView;
    // variables
    protected PasswordUpdateViewModel viewModel;

    /**
     * localFieldCount is the number of observables the subclass registers. The view arguments come
     * from its mapped bindings array.
     */
    protected PasswordFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView title,
                                      Button showPasswordButton, TextInputEditText confirmInput,
                                      TextInputLayout confirmLayout, TextView confirmLabel, MaterialToolbar toolbar,
                                      Button submitButton, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.title = title;
        this.showPasswordButton = showPasswordButton;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.confirmLabel = confirmLabel;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.statusView = statusView;
    }
}
