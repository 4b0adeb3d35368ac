/*
 * Binds a layout whose root ConstraintLayout holds one MaterialButton, handed to the ButtonBinding
 * parent, and has no variables or bound expressions. The public constructor maps the view tree
 * into a two-slot array and passes it to the private constructor, which clears the mapping tags
 * and schedules one rebind. executeBindings then only resets the dirty flag, so hasPendingBindings
 * turns false after that first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources3.ResourceIds;

public class ButtonBinding2 extends ButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes2 = null;
    private static final SparseIntArray sViewsWithIds2;
    private long mDirtyFlags2;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds2 = sparseIntArray;
        // The button is found by its resource ID and placed in slot 1 of the mapped array; slot 0
        // is the root layout.
        sparseIntArray.put(ResourceIds.mainButton, 1);
    }

    public ButtonBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes2, sViewsWithIds2));
    }

    @Override
    protected void executeBindings() {
        // The same instance lock guards every read and write of mDirtyFlags2 in this class.
        synchronized (this) {
            this.mDirtyFlags2 = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags2 == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags2 = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ButtonBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (MaterialButton) objArr[1]);
        this.mDirtyFlags2 = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the tag that mapBindings used to locate the root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 with 1 and schedules the first pass.
        invalidateAll();
    }
}
