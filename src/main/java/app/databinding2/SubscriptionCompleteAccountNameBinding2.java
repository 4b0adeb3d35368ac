/*
 * Abstract binding for the account-name form: it holds the form's view fields and the view model
 * that AccountNameFormBinding reads in its bindings and listeners. AccountNameFormBinding fills
 * the views from its bindings array and implements setViewModel, which stores the model here and
 * schedules a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel;
import tv.tou.android.widget.GlowTextInputEditText;

public abstract class SubscriptionCompleteAccountNameBinding2 extends ViewDataBinding {
    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final GlowTextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final GlowTextInputEditText lastNameInput;

    /**
     * Has no binding expression; AccountNameFormBinding finds it by id.
     */
    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Protected so AccountNameFormBinding's listeners and executeBindings read it directly; null
     * until setViewModel runs.
     */
    protected SubscriptionCompleteAccountNameViewModel viewModel;

    protected SubscriptionCompleteAccountNameBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputLayout firstNameLayout, GlowTextInputEditText firstNameInput,
            TextInputLayout lastNameLayout, GlowTextInputEditText lastNameInput,
            MaterialTextView titleView, MaterialButton continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameLayout = lastNameLayout;
        this.lastNameInput = lastNameInput;
        this.titleView = titleView;
        this.continueButton = continueButton;
    }

    public abstract void setViewModel(@Nullable SubscriptionCompleteAccountNameViewModel viewModel);
    /**
     * Returns the stored model; with a null model AccountNameFormBinding binds null text and
     * errors and ignores clicks.
     */
    public SubscriptionCompleteAccountNameViewModel getViewModel() { return viewModel; }

    public static SubscriptionCompleteAccountNameBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionCompleteAccountNameBinding2 inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach_to_parent, @Nullable Object component) {
        // Throws ClassCastException if the inflated binding is not of this type.
        return (SubscriptionCompleteAccountNameBinding2) ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscription_complete_account_name_layout, parent, attach_to_parent, component);
    }
}
