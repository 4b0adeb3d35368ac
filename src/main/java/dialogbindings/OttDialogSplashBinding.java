/*
 * Binds the ott_dialog_splash layout to MessageBinding's fields. mapBindings walks the inflated
 * tree into a three-slot array, following viewsWithIds: the root in slot 0, the extra view in slot
 * 1 and the message block in slot 2. The private constructor passes slots 1 and 2 to the
 * superclass in that order. The layout has no variables or expressions, so binding only sets and
 * clears a dirty flag.
 */
package dialogbindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ott.android.component.dialog.views.MessageBlockLayout;

import databinding.MessageBinding;
import tv.tou.android.R;

/**
 * The binding of ott_dialog_splash.
 */
public class OttDialogSplashBinding extends MessageBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each value is a slot in the mapBindings array and must match the cast in the private
        // constructor.
        sparseIntArray.put(R.id.dialog_extra_view, 1);
        sparseIntArray.put(R.id.dialog_message_block, 2);
    }

    public OttDialogSplashBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private OttDialogSplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The view at dialog_message_block must be a MessageBlockLayout, else the cast throws
        // ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[1], (MessageBlockLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // Starting from -1, invalidateAll narrows the flag to 1 and requests the first binding
        // pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This layout has no expressions to apply.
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
        // The layout has no variables.
        return true;
    }
}
