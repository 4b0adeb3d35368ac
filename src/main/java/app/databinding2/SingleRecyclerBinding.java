/*
 * Binds a layout holding one RecyclerView under a ConstraintLayout root. It has no variables, so a
 * binding pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public class SingleRecyclerBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedBindings = null;

    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        // The RecyclerView has no binding tag, so mapBindings finds it by ID and stores it in slot
        // 1, while the root takes slot 0.
        sparseIntArray.put(ResourceIds.listRecyclerView, 1);
    }

    public SingleRecyclerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedBindings, sparseIntArray));
    }

    private SingleRecyclerBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (RecyclerView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, so setting a variable always returns true.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit that the constructor needs for hasPendingBindings and
            // requestRebind to schedule the first pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
