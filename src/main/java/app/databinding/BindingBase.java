/*
 * Holds typed references to the registration dialog's views, plus its view model, for a subclass
 * that does the actual binding. The subclass resolves each view and passes them all to the
 * protected constructor in one fixed order. It also supplies setViewModel. Callers then reach the
 * views through the public final fields and the model through getViewModel. This class has no
 * binding logic of its own: it only declares and stores.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.RegistrationDialogViewModel;

/**
 * Abstract binding for the dialog_registration layout, with one variable, viewModel. Fields keep
 * the names RegistrationFragment reads; the rest take the names FormBindingImpl uses.
 */
public abstract class BindingBase extends ViewDataBinding {

    /**
     * Each view reference is final and set once, in the constructor, so a binding object keeps
     * pointing at the views it was built with. None of them is checked for null here.
     */
    public final TextView labelText;
    public final AppCompatImageView iconView;
    public final TextInputEditText birthDateInput;
    public final TextInputLayout titleLayout;
    public final TextView descriptionText;
    public final TextInputEditText emailEditText;
    public final TextInputLayout subtitleLayout;
    public final Button addButton;
    public final TextView dateText;
    public final ConstraintLayout statusView;
    public final TextInputEditText firstNameEdittext;
    public final TextInputLayout itemLayout;
    public final MaterialAutoCompleteTextView genderDropdown;
    public final TextInputLayout genderLayout;
    public final TextInputEditText lastNameEdittext;
    public final TextInputLayout dateLayout;
    public final Button backButton;
    public final AppCompatImageView logoImage;
    public final TextView subtitleText;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText postalCodeEditTextRegistration;
    public final TextInputLayout noteLayout;
    public final Button moreButton;
    public final TextView privacyText;
    public final TextView footerView;
    public final TextView termsText;
    public final MaterialToolbar toolbar;

    /**
     * Only subclasses can assign this, and getViewModel reads it back. It stays null until a
     * subclass stores a model, because nothing in this class writes it.
     */
    protected RegistrationDialogViewModel viewModel;

    /**
     * Arguments arrive in the same order as the fields are declared, and each is stored as passed.
     * A subclass that swaps two arguments of the same type, such as two TextInputLayout or two
     * TextInputEditText values, still compiles but wires the wrong view to that field.
     */
    protected BindingBase(Object bindingComponent, View root, int localFieldCount, TextView labelText,
            AppCompatImageView iconView, TextInputEditText birthDateInput, TextInputLayout titleLayout,
            TextView descriptionText, TextInputEditText emailEditText, TextInputLayout subtitleLayout, Button addButton,
            TextView dateText, ConstraintLayout statusView, TextInputEditText firstNameEdittext,
            TextInputLayout itemLayout, MaterialAutoCompleteTextView genderDropdown, TextInputLayout genderLayout,
            TextInputEditText lastNameEdittext, TextInputLayout dateLayout, Button backButton,
            AppCompatImageView logoImage, TextView subtitleText, TextInputEditText passwordEditText,
            TextInputLayout passwordLayout, TextInputEditText postalCodeEditTextRegistration,
            TextInputLayout noteLayout, Button moreButton, TextView privacyText, TextView footerView,
            TextView termsText, MaterialToolbar toolbar) {
        // bindingComponent, root and localFieldCount go straight to ViewDataBinding, where
        // localFieldCount sizes the table of observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.iconView = iconView;
        this.birthDateInput = birthDateInput;
        this.titleLayout = titleLayout;
        this.descriptionText = descriptionText;
        this.emailEditText = emailEditText;
        this.subtitleLayout = subtitleLayout;
        this.addButton = addButton;
        this.dateText = dateText;
        this.statusView = statusView;
        this.firstNameEdittext = firstNameEdittext;
        this.itemLayout = itemLayout;
        this.genderDropdown = genderDropdown;
        this.genderLayout = genderLayout;
        this.lastNameEdittext = lastNameEdittext;
        this.dateLayout = dateLayout;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.postalCodeEditTextRegistration = postalCodeEditTextRegistration;
        this.noteLayout = noteLayout;
        this.moreButton = moreButton;
        this.privacyText = privacyText;
        this.footerView = footerView;
        this.termsText = termsText;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each subclass decides how storing a model marks bindings dirty or requests a
     * rebind.
     */
    public abstract void setViewModel(RegistrationDialogViewModel viewModel);
    /**
     * Returns whatever a subclass last stored, or null if none.
     */
    public RegistrationDialogViewModel getViewModel() { return viewModel; }
}
