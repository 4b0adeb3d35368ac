/*
 * Holds typed references to the views of the grid_action layout (a blur background, a horizontal
 * grid, a button, a content row and a label) and offers two inflate entry points. The short
 * overload gets the default binding component from DataBindingUtil and delegates to the longer
 * one. The longer one inflates through ViewDataBinding.inflateInternal and casts the result to
 * this abstract type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.button.MaterialButton;

import app.resources3.AppResourceIds;
import eightbitlab.com.blurview.BlurView;

public abstract class GridActionBinding extends ViewDataBinding {

    public final BlurView blurView;

    public final HorizontalGridView gridView;

    public final MaterialButton actionButton;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    /**
     * localFieldCount sets how many observer slots the parent reserves; each view reference is
     * assigned once to a final field and stays fixed for the binding's lifetime.
     */
    protected GridActionBinding(Object bindingComponent, View root, int localFieldCount
        , BlurView blurView
        , HorizontalGridView gridView
        , MaterialButton actionButton
        , LinearLayout contentLayout
        , TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.gridView = gridView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    public static GridActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GridActionBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.grid_action, root, attachToRoot, bindingComponent);
    }
}
