/*
 * Binds a label and a focus listener onto one MaterialButton inside a ConstraintLayout root. Each
 * setter stores its value, sets one dirty bit (label 1, focus listener 2) and requests a rebind;
 * invalidateAll sets bit 4, which means everything. executeBindings copies and clears the bits
 * under the lock and updates only the button properties whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.BR;
import common.AppStrings;
import views.ViewUtilsKt;

public class SearchFieldBinding extends LabeledButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    private final ConstraintLayout root;
    private long mDirtyFlags;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        android.view.View.OnFocusChangeListener focusListener = this.focusListener;

        // 0x5 is bit 1 or bit 4. Example: setLabel("x") alone leaves 1, so only the text changes
        // and the focus listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.button, label);
        }

        // 0x6 means a focus-listener change or a full invalidation; a null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnFocusChangeListener(focusListener);
        }

        // Only a full invalidation sets the optional title, because it comes from a fixed string
        // resource that no setter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtilsKt.setOptionalTitle(button, this.button.getResources().getString(AppStrings.buttonTitle));
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // The label and focusListener ids go to their setters after a cast; any other id returns
        // false.
        if (BR.label == variableId) {
            setLabel((java.lang.String) value);
        } else if (BR.focusListener == variableId) {
            setFocusListener((android.view.View.OnFocusChangeListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void setFocusListener(android.view.View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.focusListener);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting loses nothing, since bit 4 is part of both the 0x5 and the 0x6 masks.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root,
                               Object[] objects) {
        // No local fields are registered, so onFieldChange has nothing to handle; the button sits
        // in slot 1 and the root in slot 0.
        super(bindingComponent, root, 0
                , (MaterialButton) objects[1]
        );
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
