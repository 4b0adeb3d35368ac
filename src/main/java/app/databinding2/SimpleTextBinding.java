/*
 * Concrete binding for a layout with a text view inside a ConstraintLayout root and no bindable
 * variables. The public constructor maps the two views into an array, with the container at slot 0
 * and the text view at slot 1. The private constructor hands the text view to the superclass,
 * clears the container's tag and marks the binding dirty. executeBindings only clears the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class SimpleTextBinding extends SingleTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Non-zero while a pass is pending; it is guarded by synchronized(this) and set to 1 by
     * invalidateAll.
     */
    private long dirtyFlags;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout textContainer;

    static {
        includes = null;
        // Puts the text view at slot 1 of the two-slot array passed to mapBindings, with the root
        // at slot 0.
        viewIdMap.put(ResourceIds.singleText, 1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the superclass is 0, so nothing is
        // registered for observation.
        return false;
    }

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, SimpleTextBinding.includes, SimpleTextBinding.viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int resId, Object value) {
        return true;
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.textContainer = (ConstraintLayout) bindings[0];
        this.textContainer.setTag((Object)null);
        this.setRootTag(root);
        // Overwrites the -1 set above with 1 and requests the first rebind.
        this.invalidateAll();
    }
}
