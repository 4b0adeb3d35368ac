/*
 * Binds a single AppCompatRadioButton, which is the layout's root, and pushes one String variable,
 * label, into its text. setLabel sets bit 0x1 and invalidateAll sets 0x2. executeBindings copies
 * the label to the button whenever either bit is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;

public class OttMyAccountContentTabItemBinding extends RadioLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of mapBindings is the root itself, so the button and the binding's root are the same
     * view.
     */
    private final AppCompatRadioButton radioButton;
    private long mDirtyFlags;

    public OttMyAccountContentTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                1,
                sIncludes,
                sViewsWithIds));
    }

    private OttMyAccountContentTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.radioButton = (AppCompatRadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Example: a fresh binding holds 0x2 from invalidateAll, so the first pass writes the
        // label even if setLabel was never called. A later setLabel leaves 0x1, which also matches
        // 0x3.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // label is the field inherited from RadioLabelBinding.
        java.lang.String label = this.label;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the LABEL id is accepted; any other id returns false and leaves the label
        // unchanged.
        if (CharCodes.LABEL == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.LABEL);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
