/*
 * Binds a single title string to a radio button's text. setTitle records dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and sets the
 * text when the title bit or the initial-bind bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;

public class RadioButtonBinding extends SimpleTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    private final AppCompatRadioButton radioButton;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        // One slot only: the root view, which is the radio button itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private RadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.radioButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        // invalidate all to set up bindings.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.title == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(java.lang.String _title) {
        this.title = _title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0x2: initial bind, 0x1: title
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setTitle("A") leaves the flags at 0x1, 0x1 & 0x3 is nonzero, so the text is
            // set; with no bit pending, nothing here runs.
            TextViewBindingAdapter.setText(this.radioButton, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean onFieldChange = false;
        return onFieldChange;
    }

}
