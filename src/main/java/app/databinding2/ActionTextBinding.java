/*
 * Holds typed references to the four views of the action-text layout, which a concrete subclass
 * hands to the constructor. inflate passes the default DataBindingUtil component to
 * inflateWithComponent, which inflates AppResourceIds.layoutActionText through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;

public abstract class ActionTextBinding extends ViewDataBinding {
    public final MaterialButton primaryActionView;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    /**
     * localFieldCount goes unchanged to ViewDataBinding and fixes how many observable slots a
     * subclass may register.
     */
    protected ActionTextBinding(Object component, View root, int localFieldCount, MaterialButton primaryActionView, AppCompatImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(component, root, localFieldCount);
        this.primaryActionView = primaryActionView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ActionTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionTextBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the inflated layout's binding does not extend ActionTextBinding, this cast throws
        // ClassCastException.
        return (ActionTextBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layoutActionText, root, attachToRoot, component);
    }
}
