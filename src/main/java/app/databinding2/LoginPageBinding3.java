/*
 * Declares an included login page binding and a progress overlay view for the login layout, plus
 * abstract setters for a TitleResource listener and a LoginPageViewModel. Static inflate methods
 * inflate loginPageLayoutId, using the default component or a given one, and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.TitleResource;
import app.resources3.AppResourceIds;
import tv.tou.android.authentication.viewmodels.LoginPageViewModel;

public abstract class LoginPageBinding3 extends ViewDataBinding {
    protected app.model2.TitleResource mListener;
    protected tv.tou.android.authentication.viewmodels.LoginPageViewModel mViewModel;
    public final LoginPageBinding includedBinding;
    public final View progressOverlay;
    protected LoginPageViewModel viewModel;
    protected TitleResource listener;

    protected LoginPageBinding3(final Object bindingComponent, final View root, final int localFieldCount, final LoginPageBinding includedBinding, final View progressOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        // Both views are final, fixed at construction by the subclass that maps the layout.
        this.progressOverlay = progressOverlay;
    }

    public static LoginPageBinding3 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent, which may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginPageBinding3 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // Throws ClassCastException if the binding created for loginPageLayoutId is not a
        // LoginPageBinding3.
        return (LoginPageBinding3) ViewDataBinding.inflateInternal(inflater, AppResourceIds.loginPageLayoutId, root, attachToRoot, bindingComponent);
    }

    public abstract void setListener(final TitleResource listener);
    public TitleResource getListener() { return mListener; }

    public abstract void setViewModel(final LoginPageViewModel viewModel);
    public LoginPageViewModel getViewModel() { return mViewModel; }
}
