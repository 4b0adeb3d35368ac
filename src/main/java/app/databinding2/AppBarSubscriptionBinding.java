/*
 * Binds an app bar layout whose only bound value is a click listener for its action button.
 * setClickListener, or setVariable with the matching id, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the object lock, then
 * puts the listener on actionButton when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class AppBarSubscriptionBinding extends TextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 2 of the array that mapBindings fills, and the constructor casts
     * that slot to the MaterialTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resId2131427546, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public AppBarSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting happen under the lock, so a setter running at the same time puts
        // its bit into the next pass and does not lose it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers bit 1 (a new listener) and bit 2 (a full rebind), and a null listener is
        // passed on too.
        if ((dirtyFlags & 3) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.CHAR_158 == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else {

            // An unknown id returns false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_158);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
        // The superclass is given 0 local observable fields, so there is never a field change to
        // handle.
        return false;
    }

    private AppBarSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialButton) bindings[1]);
        // The -1 is replaced by 2 when invalidateAll runs below, which still makes the first pass
        // bind the listener.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to find these views, after they are mapped.
        this.rootLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
