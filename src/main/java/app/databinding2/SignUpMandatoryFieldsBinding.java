/*
 * Abstract binding for a sign-up form layout that exposes its views as final fields and holds a
 * SignUpMandatoryFieldsViewModelTv. inflate resolves the default binding component and delegates
 * to inflateInternal, which inflates the layout resource and casts the result to this type. The
 * concrete binding returned for the layout supplies the views and implements setViewModel. The
 * form has email, password, confirm and phone inputs, each paired with a TextInputLayout, plus a
 * country spinner, a submit button, a nested toolbar binding and two constraint barriers.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.authentication.viewmodels.SignUpMandatoryFieldsViewModelTv;
import tv.tou.android.widget.GlowTextInputEditText;

public abstract class SignUpMandatoryFieldsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * The included toolbar is exposed as its own ButtonImageTextBinding rather than as a plain
     * view.
     */
    @NonNull
    public final ButtonImageTextBinding toolbarBinding;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final GlowTextInputEditText emailInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final GlowTextInputEditText passwordInput;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final GlowTextInputEditText phoneInput;

    @NonNull
    public final Barrier phoneBarrier;

    @NonNull
    public final TextInputLayout confirmLayout;

    @NonNull
    public final GlowTextInputEditText confirmInput;

    @NonNull
    public final Barrier bottomBarrier;

    /**
     * getViewModel returns whatever the concrete setViewModel last stored here.
     */
    protected SignUpMandatoryFieldsViewModelTv viewModel;

    /**
     * Only stores the view references handed in by the concrete binding; no data is bound at this
     * point.
     */
    protected SignUpMandatoryFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, ButtonImageTextBinding toolbarBinding, TextInputLayout emailLayout, GlowTextInputEditText emailInput, TextInputLayout passwordLayout, GlowTextInputEditText passwordInput, MaterialButton submitButton, AppCompatSpinner countrySpinner, TextInputLayout phoneLayout, GlowTextInputEditText phoneInput, Barrier phoneBarrier, TextInputLayout confirmLayout, GlowTextInputEditText confirmInput, Barrier bottomBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarBinding = toolbarBinding;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.countrySpinner = countrySpinner;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.phoneBarrier = phoneBarrier;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.bottomBarrier = bottomBarrier;
    }

    /**
     * The boolean is passed through as the attach-to-parent flag of the underlying layout
     * inflation.
     */
    @NonNull
    public static SignUpMandatoryFieldsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean1) {
        return inflateInternal(layoutInflater, viewGroup, boolean1, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignUpMandatoryFieldsBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean1, Object bindingComponent) {
        // The cast fails at runtime if the inflated layout is bound to a different binding class.
        return (SignUpMandatoryFieldsBinding)ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.signUpMandatoryFieldsLayout, viewGroup, boolean1, bindingComponent);
    }

    /**
     * The concrete binding implements this setter and assigns viewModel.
     */
    public abstract void setViewModel(@Nullable SignUpMandatoryFieldsViewModelTv viewModel);
    public SignUpMandatoryFieldsViewModelTv getViewModel() { return viewModel; }

}
