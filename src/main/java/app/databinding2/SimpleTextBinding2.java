/*
 * Base type for a binding of the simpleText layout, with a single title variable that subclasses
 * apply through setTitle. The static methods inflate the layout and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class SimpleTextBinding2 extends ViewDataBinding {

    protected String title;

    protected SimpleTextBinding2(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Deprecated
    public static SimpleTextBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding created for AppResourceIds.simpleText is a subclass
        // of this type.
        return (SimpleTextBinding2) ViewDataBinding.inflateInternal(inflater, AppResourceIds.simpleText, root, attachToRoot, component);
    }

    public static SimpleTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTitle(String title);
    public String getTitle() { return title; }
}
