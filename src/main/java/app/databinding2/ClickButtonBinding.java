/*
 * Binds a prompt layout made of an image, a title, a subtitle and a MaterialButton, whose only
 * variable is a click listener for the button. setVariable or setClickListener stores the
 * listener, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2 for a full
 * pass. executeBindings takes and clears the bits under the instance lock and applies the listener
 * when either bit is set. The image and text views live in the ImageTextBinding3 parent; the
 * button is held only here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class ClickButtonBinding extends ImageTextBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final MaterialButton button;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ResourceIds.promptImage, 2);
        sViewsWithIds.put(ResourceIds.promptSubtitle, 3);
        // Slots 2 to 4 come from resource IDs; slot 0 is the root and slot 1 the button, which the
        // library fills from the layout's binding tags.
        sViewsWithIds.put(ResourceIds.promptTitle, 4);
    }

    public ClickButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // Mask 3 covers both bits: after setClickListener the flags are 1 and after invalidateAll
        // they are 2, and 1 & 3 and 2 & 3 are both non-zero, so the listener, possibly null, is
        // set either way.
        if ((j & 3) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Only CharCodes.CHAR_128 is handled; false tells the caller this binding has no variable
        // with that id.
        if (CharCodes.CHAR_128 != variableId) {
            z = false;
        } else {
            setClickListener((View.OnClickListener) variable);
            z = true;
        }
        return z;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new listener.
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_128);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, which does no harm because mask 3
            // matches bit 2 as well.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ClickButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 (title) and slot 3 (subtitle) are passed in the parent's order of image, title,
        // subtitle.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (MaterialTextView) objArr[4], (MaterialTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        MaterialButton materialButton = (MaterialButton) objArr[1];
        this.button = materialButton;
        materialButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
