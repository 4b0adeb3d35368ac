/*
 * Binding for a layout with no variables and no observed fields. It only maps a ConstraintLayout
 * root, a FrameLayout and a TextView, so a rebind just clears the dirty bit. invalidateAll sets
 * that bit and requests a rebind, and hasPendingBindings reports it until executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources3.ResourceIds;

public class PlaceholderBinding extends FrameLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no includes. Two views are found by id into slots 1 and 2; slot 0 is the root.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.resId2131427521, 1);
        viewsWithIds.put(ResourceIds.resId2131427433, 2);
    }
    private long mDirtyFlags = -1L;
    
    public PlaceholderBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 3, includedLayouts, viewsWithIds));
    }
    private PlaceholderBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The local field count is 0, matching an onFieldChange that handles nothing. The
        // FrameLayout comes from slot 2 and the TextView from slot 1.
        super(bindable, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableID, Object value)
    {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the bits under the lock.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
