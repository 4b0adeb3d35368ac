/*
 * Abstract binding over a layout with a single TextView; its inflate helpers use the default
 * binding component and cast the result of inflating singleTextLayout to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Declares no variables; the concrete binding only passes in the text view found in the
     * layout.
     */
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static SingleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean1) {
        return inflateInternal(layoutInflater, viewGroup, boolean1, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleTextBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean1, Object bindingComponent) {
        // boolean1 is the attach-to-parent flag; when it is false, a non-null viewGroup only
        // supplies layout parameters.
        return (SingleTextBinding)ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.singleTextLayout, viewGroup, boolean1, bindingComponent);
    }
}
