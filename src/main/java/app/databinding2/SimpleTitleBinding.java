/*
 * Abstract binding for a layout with one bindable title. The static inflate methods inflate the
 * simpleTitle layout through ViewDataBinding.inflateInternal and return it typed as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class SimpleTitleBinding extends ViewDataBinding {

    protected String title;

    protected SimpleTitleBinding(Object obj, View root, int i) {
        super(obj, root, i);
    }

    public abstract void setTitle(String str);
    public String getTitle() { return title; }

    public static SimpleTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent from DataBindingUtil.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleTitleBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding generated for the simpleTitle layout extends this
        // class.
        return (SimpleTitleBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.simpleTitle, root, attachToRoot, component);
    }
}
