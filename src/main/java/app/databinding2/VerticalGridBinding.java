/*
 * Binding type for a layout with a leanback VerticalGridView and a title text view. inflate uses
 * DataBindingUtil's default component, and inflateWithComponent inflates
 * AppResourceIds.verticalGridLayout and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;

public abstract class VerticalGridBinding extends ViewDataBinding {
    public final VerticalGridView gridView;
    public final MaterialTextView titleView;

    protected VerticalGridBinding(Object obj, View view, int i, VerticalGridView verticalGridView, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.gridView = verticalGridView;
        this.titleView = materialTextView;
    }

    /**
     * z is attachToParent and is passed through unchanged.
     */
    public static VerticalGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerticalGridBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The binding class the layout resolves to must extend VerticalGridBinding, or the cast
        // throws ClassCastException.
        return (VerticalGridBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.verticalGridLayout, viewGroup, z, obj);
    }
}
