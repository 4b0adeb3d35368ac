/*
 * Abstract data-binding base for a login screen. It exposes a logo image, a primary button, a
 * title text, two UnderlineButtons and a footer text as final public view fields. It keeps a
 * LoginPageViewModel and a TitleResource in protected fields, which a subclass assigns through the
 * abstract setters and the getters read back.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.TitleResource;

import ott.android.component.shared.ui.button.UnderlineButton;

import tv.tou.android.authentication.viewmodels.LoginPageViewModel;

public abstract class LoginPageBinding extends ViewDataBinding {
    protected LoginPageViewModel mViewModel;
    protected TitleResource mUser;

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final UnderlineButton helpButton;
    @NonNull
    public final UnderlineButton signUpButton;
    @NonNull
    public final TextView footerText;

    /**
     * Stores the views exactly as passed, with no checks; because the fields are final, they stay
     * fixed for the binding's lifetime.
     */
    protected LoginPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView logoImage, Button primaryButton, TextView titleText,
                               UnderlineButton helpButton, UnderlineButton signUpButton,
                               TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.helpButton = helpButton;
        this.signUpButton = signUpButton;
        this.footerText = footerText;
    }

    public abstract void setUser(@Nullable TitleResource user);
    public TitleResource getUser() { return mUser; }

    public abstract void setViewModel(@Nullable LoginPageViewModel viewModel);
    public LoginPageViewModel getViewModel() { return mViewModel; }
}
