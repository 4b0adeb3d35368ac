/*
 * Abstract binding for the grid layout that exposes its background image and horizontal grid as
 * public final fields. Both are assigned once in the constructor from views the binding library
 * located. It declares no bound variables, so an instance only holds views for whoever called
 * inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import app.resources3.AppResourceIds;

public abstract class GridBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final HorizontalGridView gridView;


    protected GridBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView backgroundImage, HorizontalGridView gridView) {
        super(dataBindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.gridView = gridView;
    }


    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(). Call inflateInternal to pass a different one.
     */
    public static GridBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean shouldAttachToParent) {
        return inflateInternal(layoutInflater, parent, shouldAttachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static GridBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup parent, boolean shouldAttachToParent, Object dataBindingComponent) {
        // The cast succeeds only if the binding the library creates for AppResourceIds.layoutGrid
        // is a GridBinding; otherwise a ClassCastException is thrown here.
        return (GridBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.layoutGrid, parent, shouldAttachToParent, dataBindingComponent);
    }
}
