/*
 * Abstract data-binding base for a layout that holds a single RecyclerView. Its static inflate
 * methods build the binding from one fixed layout resource, and the short form fills in
 * DataBindingUtil's default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }

    /**
     * The boolean is forwarded as the attach-to-parent flag of inflateInternal.
     */
    public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RecyclerBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.recycler, viewGroup, z, obj);
    }
}
