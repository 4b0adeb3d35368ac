/*
 * Declares the binding type for the sign-up form layout: a button, an included
 * ButtonImageTextBinding header, four labelled GlowTextInputEditText inputs with their
 * TextInputLayouts, a container, and title and footer texts. One bindable variable holds a
 * SignUpViewModelTv. The inflate methods build the binding from AppResourceIds.SIGN_UP_FORM, and
 * the abstract setViewModel leaves the view updates to a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.authentication.viewmodels.SignUpViewModelTv;
import tv.tou.android.widget.GlowTextInputEditText;

public abstract class SignUpFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    /**
     * Each TextInputLayout wraps the GlowTextInputEditText declared after it: confirm, email,
     * password and phone.
     */
    @NonNull
    public final TextInputLayout confirmLayout;
    @NonNull
    public final GlowTextInputEditText confirmInput;

    @NonNull
    public final LinearLayout formContainer;

    /**
     * A nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final ButtonImageTextBinding headerBinding;

    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final GlowTextInputEditText emailInput;

    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final GlowTextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final GlowTextInputEditText phoneInput;

    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Held here so getViewModel works. Only the subclass setter assigns it.
     */
    @Bindable
    protected SignUpViewModelTv viewModel;

    /**
     * The parameter order differs from the field order. After the button comes the header binding,
     * then layout/input pairs for email, password, confirm and phone, then the container, title
     * and footer. Subclasses must pass the arguments in exactly this order, because same-typed
     * parameters swapped by mistake would still compile.
     */
    protected SignUpFormBinding(Object obj,
                                View view,
                                int i,
                                MaterialButton button,
                                ButtonImageTextBinding buttonImageTextBinding,
                                TextInputLayout emailLayout,
                                GlowTextInputEditText emailInput,
                                TextInputLayout passwordLayout,
                                GlowTextInputEditText passwordInput,
                                TextInputLayout confirmLayout,
                                GlowTextInputEditText confirmInput,
                                TextInputLayout phoneLayout,
                                GlowTextInputEditText phoneInput,
                                LinearLayout formContainer,
                                MaterialTextView titleText,
                                MaterialTextView footerText) {
        // The int is passed to ViewDataBinding unchanged.
        super(obj, view, i);
        this.button = button;
        this.headerBinding = buttonImageTextBinding;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.formContainer = formContainer;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    /**
     * Uses the default DataBindingComponent. z is the attachToParent flag for viewGroup.
     */
    public static SignUpFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)  {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static SignUpFormBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup viewGroup,
                                            boolean z,
                                            @Nullable Object obj)  {
        // The cast holds because this layout id is mapped to this binding type.
        return (SignUpFormBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.SIGN_UP_FORM, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable SignUpViewModelTv signUpViewModelTv);
    public SignUpViewModelTv getViewModel() { return viewModel; }
}
