/*
 * Builds the screen header binding by finding all ten child views by id and the root at slot 0,
 * then runs a bare dirty-flag cycle. With no variables and no observed fields, executeBindings
 * only clears the flag that invalidateAll sets.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.video.ViewIds;
import tv.tou.android.video.ui.view.widgets.UnderlineButton;

public class ScreenHeaderBindingImpl extends ScreenHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ten ids map to slots 1 to 10; the header end guideline id lands in slot 5, which later fills
     * endGuideline.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.iconImage, 1);
        sparseIntArray.put(ViewIds.footerText, 2);
        sparseIntArray.put(ViewIds.titleText, 3);
        sparseIntArray.put(ViewIds.subtitleText, 4);
        sparseIntArray.put(ViewIds.headerEndGuideline, 5);
        sparseIntArray.put(ViewIds.secondaryButton, 6);
        sparseIntArray.put(ViewIds.primaryButton, 7);
        sparseIntArray.put(ViewIds.captionText, 8);
        sparseIntArray.put(ViewIds.underlineButton, 9);
        sparseIntArray.put(ViewIds.spacer, 10);
    }

    public ScreenHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 11 is the bindings array size: the root at 0 plus the ten id-mapped slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private ScreenHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot to field: 0 root, 1 icon, 3 title, 7 primary, 10 spacer, 6 secondary, 8 caption, 9
        // underline, 4 subtitle, 2 footer, 5 guideline. A view whose type does not fit its cast
        // makes construction fail with ClassCastException; 0 observable slots are reserved.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialButton) bindings[7], (Space) bindings[10], (MaterialButton) bindings[6], (MaterialTextView) bindings[8], (UnderlineButton) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (Guideline) bindings[5]);
        // All bits set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just before this so setRootTag can attach this binding to the
        // root view.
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
            // A single bit marks the pending pass, which does nothing but clear it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
