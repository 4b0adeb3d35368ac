/*
 * Shows or hides a constraint-layout root from a single active flag. setActive stores the flag and
 * marks bit 1, and invalidateAll marks bit 2. When either bit is set, executeBindings sets the
 * root's visibility from visibilityIfGone(active). The toggle image is captured by id but has no
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;

public class VisibilityToggleBinding extends ImageBindingBase {
    /**
     * No included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The toggle image has no binding expression and is found by id into slot 1 of the two-slot
     * bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit values: 1 means active changed and 2 a full invalidate. The field starts at -1 until the
     * constructor's invalidateAll assigns 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ResourceIds.toggleImage, 1);
    }

    public VisibilityToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, VisibilityToggleBinding.includes, VisibilityToggleBinding.viewsWithIds));
    }

    private VisibilityToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, only this binding's own flags decide whether a pass is pending.
        synchronized (this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only CharCodes.ACTIVE is accepted. The Boolean is unboxed, so a null value throws
        // NullPointerException.
        if (CharCodes.ACTIVE != variableId) {
            return false;
        }
        setActive((Boolean) value);
        return true;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.ACTIVE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setActive(true) leaves flags at 1, and 1 & 3 is nonzero, so the root takes
        // visibilityIfGone(true). After invalidateAll, flags of 2 also match mask 3.
        boolean active = this.active;
        int rootLayoutActive = 0;
        if ((dirtyFlags & 3) != 0) {
            rootLayoutActive = VisibilityUtils.visibilityIfGone(active);
        }
        if ((3 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(rootLayoutActive);
        }
    }
}
