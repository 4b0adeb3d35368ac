/*
 * Binds the sw600dp variant of ott_fullscreen_dialog to the same DialogFullscreenBinding fields as
 * the default layout: close button, image and message block. viewsWithIds gives them slots 1 to 3
 * and mapBindings puts the root in slot 0. The private constructor passes slots 1 to 3 on in that
 * order. The layout has no variables or expressions, so a pass only resets the dirty flag.
 */
package dialogbindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ott.android.component.dialog.views.MessageBlockLayout;

import ie.DialogFullscreenBinding;
import tv.tou.android.R;

/**
 * The binding of ott_fullscreen_dialog in layout-sw600dp.
 */
public class OttFullscreenDialogLargeBinding extends DialogFullscreenBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each value is a slot in the mapBindings array and must match the cast in the private
        // constructor.
        sparseIntArray.put(R.id.dialog_close_button, 1);
        sparseIntArray.put(R.id.dialog_image, 2);
        sparseIntArray.put(R.id.dialog_message_block, 3);
    }

    public OttFullscreenDialogLargeBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the root plus the three mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private OttFullscreenDialogLargeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A view missing from this variant leaves its slot null, and that null is passed through
        // to the superclass.
        super(bindingComponent, view, 0, (View) bindings[1], (View) bindings[2], (MessageBlockLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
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
        // Requested after the lock is released; the scheduled pass runs executeBindings, which
        // clears the flag.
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
