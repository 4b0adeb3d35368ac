/*
 * Abstract data-binding base for a layout with fifteen views, plus a LoginDialogViewModel
 * variable. A subclass constructor hands in each view, and the base keeps a final public reference
 * to it. Subclasses must implement setViewModel, and getViewModel returns only what a subclass
 * stored in the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.LoginDialogViewModel;

public abstract class AccountSettingsBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass stores a model here, and getViewModel reads it with no null
     * check, so callers may receive null.
     */
    protected LoginDialogViewModel viewModel;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView subtitleText;
    public final Button saveButton;
    public final Button cancelButton;
    public final AppCompatImageView closeImage;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final Button nextButton;
    public final TextView hintText;
    public final TextView counterText;
    public final TextView errorText;
    public final MaterialToolbar toolbar;
    public abstract void setViewModel(LoginDialogViewModel ViewModel);
    public LoginDialogViewModel getViewModel() { return viewModel; }
    /**
     * localFieldCount goes straight to ViewDataBinding and bounds how many observable fields the
     * subclass can register by local id. The views arrive already resolved, in this fixed
     * parameter order, and are stored as given with no null checks.
     */
    protected AccountSettingsBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView IconImage
        , TextView TitleText
        , TextInputEditText EmailInput
        , TextInputLayout EmailLayout
        , TextView SubtitleText
        , Button SaveButton
        , Button CancelButton
        , AppCompatImageView CloseImage
        , TextInputEditText PasswordInput
        , TextInputLayout PasswordLayout
        , Button NextButton
        , TextView HintText
        , TextView CounterText
        , TextView ErrorText
        , MaterialToolbar Toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        // Each view reference is assigned once here and is final, so it cannot be swapped later on
        // this binding instance.
        this.iconImage = IconImage;
            this.titleText = TitleText;
            this.emailInput = EmailInput;
            this.emailLayout = EmailLayout;
            this.subtitleText = SubtitleText;
            this.saveButton = SaveButton;
            this.cancelButton = CancelButton;
            this.closeImage = CloseImage;
            this.passwordInput = PasswordInput;
            this.passwordLayout = PasswordLayout;
            this.nextButton = NextButton;
            this.hintText = HintText;
            this.counterText = CounterText;
            this.errorText = ErrorText;
            this.toolbar = Toolbar;
    }
}
