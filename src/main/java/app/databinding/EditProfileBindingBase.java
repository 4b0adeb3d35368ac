/*
 * Declares typed references to the delete-account dialog's nine views and its view model, for a
 * subclass that performs the binding. The subclass passes the views through the protected
 * constructor, in the order the fields are declared. It also supplies setViewModel. Callers read
 * the views through the public final fields and the model through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.DeleteAccountViewModel;

/**
 * Abstract binding for the dialog_delete_account layout, with one variable, viewModel.
 */
public abstract class EditProfileBindingBase extends ViewDataBinding {

    public final CoordinatorLayout layout;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final TextView descriptionText;

    public final TextView counterText;

    public final Button firstButton;

    public final TextView titleView;

    public final MaterialToolbar toolbar;

    public final Button secondButton;

    /**
     * Only subclasses can assign this. It is null until one stores a model.
     */
    protected DeleteAccountViewModel viewModel;

    /**
     * Each argument is stored as passed. Swapping two arguments of the same type, such as the two
     * Button or the three TextView values, compiles but wires the wrong view.
     */
    protected EditProfileBindingBase(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout layout,
            TextInputEditText inputField, TextInputLayout inputLayout, TextView descriptionText, TextView counterText,
            Button firstButton, TextView titleView, MaterialToolbar toolbar, Button secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.descriptionText = descriptionText;
        this.counterText = counterText;
        this.firstButton = firstButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.secondButton = secondButton;
    }

    /**
     * Left to each subclass, including how a new model is marked for rebinding.
     */
    public abstract void setViewModel(DeleteAccountViewModel viewModel);
    public DeleteAccountViewModel getViewModel() { return viewModel; }
}
