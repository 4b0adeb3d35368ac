/*
 * Binds the ott_dialog layout to ImageMessageBinding's fields. mapBindings fills a five-slot array
 * from the inflated tree: the root in slot 0, then the extra view, image, image group and message
 * block in slots 1 to 4, as viewsWithIds lists them. The private constructor passes slots 1 to 4
 * to the superclass in that same order. The layout has no variables or expressions, so a binding
 * pass just clears the dirty flag.
 */
package dialogbindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.Group;
import ott.android.component.dialog.views.MessageBlockLayout;

import databinding.ImageMessageBinding;
import tv.tou.android.R;

/**
 * The binding of ott_dialog.
 */
public class OttDialogBinding extends ImageMessageBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each value is a slot in the mapBindings array and must match the cast in the private
        // constructor.
        sparseIntArray.put(R.id.dialog_extra_view, 1);
        sparseIntArray.put(R.id.dialog_image, 2);
        sparseIntArray.put(R.id.dialog_image_group, 3);
        sparseIntArray.put(R.id.dialog_message_block, 4);
    }

    public OttDialogBinding(DataBindingComponent bindingComponent, View view) {
        // 5 counts the root plus the four mapped ids; adding an id means raising it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private OttDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The Group and MessageBlockLayout casts must match the views at those ids, or
        // construction throws ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[1], (View) bindings[2], (Group) bindings[3], (MessageBlockLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This layout has no expressions to apply.
        synchronized (this) {
            // The flag reset is the entire pass; hasPendingBindings then returns false.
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
