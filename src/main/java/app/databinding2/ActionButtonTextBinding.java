/*
 * Abstract data-binding base for a layout with one MaterialButton. It holds a UrlCallback, a title
 * and a subtitle in protected fields, which a subclass updates through the abstract setters. The
 * static inflate methods build the binding for AppResourceIds.layoutActionButtonText with either
 * the default binding component or one that is passed in.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

import com.google.android.material.button.MaterialButton;

import app.sponsor.UrlCallback;

public abstract class ActionButtonTextBinding extends ViewDataBinding {
    protected UrlCallback mCallback;
    protected String mTitle;
    protected String mSubtitle;

    @NonNull
    public final MaterialButton actionButton;

    protected ActionButtonTextBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        @NonNull MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setCallback(@Nullable UrlCallback callback);
    public UrlCallback getCallback() { return mCallback; }

    public abstract void setTitle(@Nullable String title);
    public String getTitle() { return mTitle; }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() { return mSubtitle; }

    @NonNull
    public static ActionButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so callers need not supply a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding; the cast throws ClassCastException if the
        // binding registered for this layout does not extend ActionButtonTextBinding.
        return (ActionButtonTextBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layoutActionButtonText, root, attachToRoot, component);
    }
}
