/*
 * Binds a layout that has no variables or observed data. The constructor maps the inflated view
 * tree into a six-slot array through an id-to-slot table. It passes slots 1 to 5 to
 * GridActionBinding as the blur view, grid, button, linear layout and text view, and keeps slot 0
 * as the root. The dirty flags hold only a full-rebind bit, which executeBindings clears without
 * touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

import app.resources3.ResourceIds;

public class BlurGridBinding extends GridActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so the
        // id'd views start at 1.
        sparseIntArray.put(ResourceIds.resId2131427663, 1);
        sViewsWithIds.put(ResourceIds.resId2131427557, 2);
        sViewsWithIds.put(ResourceIds.resId2131428890, 3);
        sViewsWithIds.put(ResourceIds.resId2131428895, 4);
        sViewsWithIds.put(ResourceIds.resId2131427817, 5);
    }

    public BlurGridBinding(DataBindingComponent component, View view) {
        // 6 is the array size: the root plus the five id'd views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private BlurGridBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast index must match the slot registered in the static block; the 0 tells the
        // runtime that no local observable fields exist.
        super(component, view, 0, (BlurView) bindings[2], (HorizontalGridView) bindings[1], (MaterialButton) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings clears them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean setVariable(int rootView, Object item) {
        // Returns true for every id without storing the item, so callers see every variable as
        // accepted.
        return true;
    }
}
