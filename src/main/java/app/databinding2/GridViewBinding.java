/*
 * Abstract binding for the grid layout: it holds the grid, a divider, a nested progress binding
 * and an empty view, plus a HeaderState field, itemModel, and an abstract setter for the grid
 * model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.resources3.AppResourceIds;
import ott.show.state.ShowUiState;

public abstract class GridViewBinding extends ViewDataBinding {
    @NonNull
    public final VerticalGridView gridView;

    @NonNull
    public final View divider;

    /**
     * A nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final TitledImageBinding progressLayout;

    @NonNull
    public final View emptyView;

    protected ShowUiState.HeaderState itemModel;

    protected GridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VerticalGridView gridView, View divider, TitledImageBinding progressLayout, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.divider = divider;
        this.progressLayout = progressLayout;
        this.emptyView = emptyView;
    }

    public abstract void setGridModel(@Nullable ShowUiState.HeaderState gridModel);

    public static GridViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default DataBindingComponent; inflateInternal picks the grid_layout resource.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridViewBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach_to_parent, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for grid_layout is not a
        // GridViewBinding.
        return (GridViewBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.grid_layout, parent, attach_to_parent, component);
    }
}
