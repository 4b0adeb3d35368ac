/*
 * Abstract binding for a layout that holds one RecyclerView. Its static inflate helpers inflate
 * recycler_view_layout through the data-binding runtime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerViewBinding(Object localFieldCount, View view, int rootView, RecyclerView recyclerView) {
        super(localFieldCount, view, rootView);
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root, Object component) {
        // The cast holds only if the binding generated for recycler_view_layout extends this
        // class; otherwise it throws ClassCastException.
        return (RecyclerViewBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.recycler_view_layout, container, root, component);
    }
}
