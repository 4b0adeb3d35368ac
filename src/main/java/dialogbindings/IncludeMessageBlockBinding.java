/*
 * Binds the include_message_block layout to the view fields ScreenHeaderBinding declares. The
 * public constructor has ViewDataBinding.mapBindings walk the inflated tree into an 11-slot array,
 * with the root in slot 0 and the views viewsWithIds lists in slots 1 to 10. The private
 * constructor casts each slot and passes it on in the superclass's parameter order. The layout has
 * no variables or expressions, so a binding pass only clears the dirty flag that invalidateAll
 * sets.
 */
package dialogbindings;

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

import app.video.binding.ScreenHeaderBinding;
import tv.tou.android.R;
import tv.tou.android.video.ui.view.widgets.UnderlineButton;

/**
 * The binding of include_message_block: the same message block views as ScreenHeaderBindingImpl.
 */
public class IncludeMessageBlockBinding extends ScreenHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Nonzero while a rebind is pending; the methods below read and write it under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each value is a slot in the mapBindings array and must match the cast in the private
        // constructor.
        sparseIntArray.put(R.id.icon_image, 1);
        sparseIntArray.put(R.id.footer_text, 2);
        sparseIntArray.put(R.id.title_text, 3);
        sparseIntArray.put(R.id.subtitle_text, 4);
        sparseIntArray.put(R.id.header_end_guideline, 5);
        sparseIntArray.put(R.id.secondary_button, 6);
        sparseIntArray.put(R.id.primary_button, 7);
        sparseIntArray.put(R.id.caption_text, 8);
        sparseIntArray.put(R.id.underline_button, 9);
        sparseIntArray.put(R.id.spacer, 10);
    }

    public IncludeMessageBlockBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the root plus the ten ids in viewsWithIds; adding an id means raising it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private IncludeMessageBlockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: after the root and icon come
        // slot 3 (title_text) and slot 7 (primary_button). A wrong index binds the wrong view or
        // throws ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialButton) bindings[7], (Space) bindings[10], (MaterialButton) bindings[6], (MaterialTextView) bindings[8], (UnderlineButton) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (Guideline) bindings[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be got back from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This layout has no expressions to apply.
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings reports false afterwards.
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
