/*
 * Binds a layout whose only child bound by ID is a FragmentContainerView. The binding has no
 * variables, so executeBindings just clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources3.ResourceIds;

public class FragmentContainerBinding2 extends FragmentContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includedBindings = null;

    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        // The fragment container has no binding tag, so mapBindings finds it by ID and places it
        // in slot 1. Slot 0 is the ConstraintLayout root.
        sparseIntArray.put(ResourceIds.fragmentContainer, 1);
    }

    public FragmentContainerBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedBindings, sparseIntArray));
    }

    private FragmentContainerBinding2(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (FragmentContainerView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so the flags are cleared and hasPendingBindings
            // becomes false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted although none is stored. Callers setting variables
        // on this binding never get false.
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
            // Marks a pending rebind. Without it, hasPendingBindings would still see the initial
            // -1 until the first executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
