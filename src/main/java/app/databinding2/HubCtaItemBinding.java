/*
 * Binds a call-to-action item layout whose root is a ConstraintLayout holding one MaterialButton
 * found by its cta_button id. The binding declares no variables or observed fields, so its dirty
 * flags only record whether the single pending pass has run. The constructor calls invalidateAll,
 * which sets bit 0x1 and requests a rebind, and executeBindings then simply clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class HubCtaItemBinding extends ButtonBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the button's id to slot 1 of the two-slot array that mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds.put(ResourceIds.cta_button, 1);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public HubCtaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                2,
                sIncludes,
                sViewsWithIds));
    }

    private HubCtaItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // No observer slots are reserved because nothing here registers an observable, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
