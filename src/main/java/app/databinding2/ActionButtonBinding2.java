/*
 * Abstract data-binding base for a layout holding one MaterialButton. It keeps a ViewData and a
 * Tier in protected fields, which a subclass fills through the abstract setters. Its static
 * inflate methods produce the binding for the layout resource AppResourceIds.layoutActionButton2.
 * Callers inflate, set both variables, and the subclass schedules the rebind that pushes them into
 * the button.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content.model.Tier;
import app.resources3.AppResourceIds;

import com.google.android.material.button.MaterialButton;

import ott.show.state.ViewData;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
    protected ViewData mViewModel;
    protected Tier mPresenter;

    @NonNull
    public final MaterialButton actionButton;

    protected ActionButtonBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        @NonNull MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable ViewData viewModel);
    public ViewData getViewModel() { return mViewModel; }

    public abstract void setPresenter(@Nullable Tier presenter);
    public Tier getPresenter() { return mPresenter; }

    @NonNull
    public static ActionButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so callers need not supply a
        // binding component themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding; the cast throws ClassCastException if
        // the binding registered for this layout does not extend ActionButtonBinding2.
        return (ActionButtonBinding2) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layoutActionButton2, root, attachToRoot, component);
    }

}
