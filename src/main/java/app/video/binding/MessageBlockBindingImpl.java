/*
 * Connects the message block layout to its binding without any data: it locates the root, the
 * button and the message block once, by id. Nothing is observed and no variable is stored, so
 * executeBindings only clears the dirty flag that invalidateAll sets. The flag methods exist to
 * keep the ViewDataBinding rebind cycle working.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.video.ViewIds;
import ott.android.component.dialog.views.MessageBlockLayout;

public class MessageBlockBindingImpl extends MessageBlockBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Button goes to slot 1 and message block to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.button, 1);
        sparseIntArray.put(ViewIds.messageBlock, 2);
    }

    public MessageBlockBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 is the bindings array size, slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private MessageBlockBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable registration slots, matching an onFieldChange that accepts nothing.
        super(bindingComponent, view, 0, (Button) bindings[1], (MessageBlockLayout) bindings[2]);
        // Every bit set until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the pass has nothing to refresh selectively.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
