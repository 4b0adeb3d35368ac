/*
 * Binds four variables onto a delete button and a cancel button in an app-bar layout: two nullable
 * Boolean enable flags and two click listeners. Each setter stores its value, sets one bit in
 * dirtyFlags under the instance lock and asks the base class for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose own bit, or the full-rebind bit
 * 0x10, is set. setVariable is the generic entry that routes a variable id to the matching setter.
 * The constructor ends with invalidateAll, so the first pass applies every binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;

public class AppBarButtonsBinding extends ToolbarBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: the view with the toolbar resource id lands at index 3 of the
     * bindings array, which the private constructor casts to Toolbar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 3);
    }
    // dirty flag: bits 0-3 track the variables, bit 4 requests a full rebind
    private  long dirtyFlags = -1L;

    public AppBarButtonsBinding(DataBindingComponent bindingComponent, View root) {
            // mapBindings collects 4 view slots from the inflated tree, and the resulting array
            // goes to the private constructor below.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and zeroed in one locked step, so a setter that runs while
        // this pass is applying views marks a fresh bit and causes another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean deleteEnabled = this.deleteEnabled;
        java.lang.Boolean cancelEnabled = this.cancelEnabled;
        android.view.View.OnClickListener deleteClickListener = this.deleteClickListener;
        android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
        int deleteButtonVisibilityViewVISIBLEViewGONE = 0;
        boolean deleteEnabledNull = false;
        boolean cancelEnabledNull = false;
        int cancelButtonVisibilityViewVISIBLEViewGONE = 0;

        // 0x11 is the deleteEnabled bit plus the full-rebind bit. For example, after only
        // setCancelEnabled the flags are 0x2, 0x2 & 0x11 is 0, and the delete button's visibility
        // is left as it was.
        if ((dirtyFlags & 0x11L) != 0) {
            // read deleteEnabled == null
            deleteEnabledNull = (deleteEnabled) == (null);
            if(deleteEnabledNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // read cancelEnabled == null
            cancelEnabledNull = (cancelEnabled) == (null);
            if(cancelEnabledNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // a missing cancelEnabled hides the button
            cancelButtonVisibilityViewVISIBLEViewGONE = VisibilityUtils.visibilityIfVisible(cancelEnabledNull ? false : cancelEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // a missing deleteEnabled shows the button
            deleteButtonVisibilityViewVISIBLEViewGONE = VisibilityUtils.visibilityIfVisible(deleteEnabledNull ? true : deleteEnabled);
        }

        // 0x18 and 0x14 pair each listener bit with the full-rebind bit, so a listener is
        // reassigned only when its own setter ran or on a full rebind. A null listener is passed
        // straight to setOnClickListener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.deleteButton.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibilityViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id it does not recognise, so the caller can tell the variable was
        // not consumed. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (CharCodes.CHAR_64 == variableId) {
            setDeleteEnabled((java.lang.Boolean) variable);
        }
        else if (CharCodes.CHAR_69 == variableId) {
            setCancelEnabled((java.lang.Boolean) variable);
        }
        else if (CharCodes.CHAR_118 == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (CharCodes.CHAR_115 == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteEnabled(java.lang.Boolean DeleteEnabled) {
            // Stores the value, marks bit 0x1, notifies property observers of this variable id and
            // then schedules executeBindings. A null here is accepted and leads to the delete
            // button being shown.
            this.deleteEnabled = DeleteEnabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.CHAR_64);
        super.requestRebind();
    }
    @Override
    public void setCancelEnabled(java.lang.Boolean CancelEnabled) {
            // Marks bit 0x2. A null here leads to the cancel button being hidden at the next pass.
            this.cancelEnabled = CancelEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_69);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit remains set. sIncludes is null, so there are no nested
        // bindings to ask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCancelClickListener(android.view.View.OnClickListener CancelClickListener) {
            // Marks bit 0x8, which only the cancel listener mask 0x18 tests.
            this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.CHAR_115);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(android.view.View.OnClickListener DeleteClickListener) {
            // Marks bit 0x4, which only the delete listener mask 0x14 tests.
            this.deleteClickListener = DeleteClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.CHAR_118);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving just 0x10, which every
                // mask in executeBindings contains.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base is built with 0 local fields, so no observable is registered that
        // could report a change.
        return false;
    }

    private AppBarButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 0 to 3 of the mapped array to the app bar, the toolbar and two buttons, and
        // passes 0 as the observable field count.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (Toolbar) bindings[3], (Button) bindings[1], (Button) bindings[2]);
        this.appBarLayout.setTag(null);
        this.toolbar.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Runs last, after every view reference is assigned, so the first pass can reach every
        // view.
        invalidateAll();
    }
}
