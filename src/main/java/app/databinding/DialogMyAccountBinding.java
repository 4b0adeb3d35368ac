/*
 * Resolves the dialog's 24 tagged views into slots 0 to 23. It hands them to FormScreenBinding in
 * that class's constructor order, then clears each view's tag. Construction ends with
 * invalidateAll, which sets dirty flag 0x1 and requests a rebind. executeBindings only clears that
 * flag, so the views receive nothing from the model. setVariable just stores the view model for
 * callers to read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.MyAccountDialogViewModel;

/**
 * Binding of dialog_my_account: maps the form's views (root is the ConstraintLayout, the others are
 * tagged binding_1 to binding_23) and holds the view model. The layout holds no expressions.
 */
public class DialogMyAccountBinding extends FormScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public DialogMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 24 slots, matching the highest index used below, bindings[23].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DialogMyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FormScreenBinding's parameter order, not slot order: slot 0 is the
        // third argument, and slot 1 (the toolbar) is last. The 0 passed as localFieldCount means
        // no observable slots, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (View) bindings[22]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (Button) bindings[23]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[19]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextInputEditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (TextInputEditText) bindings[14]
                , (TextInputLayout) bindings[13]
                , (TextInputEditText) bindings[16]
                , (TextInputLayout) bindings[15]
                , (TextInputEditText) bindings[18]
                , (TextInputLayout) bindings[17]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (MaterialToolbar) bindings[1]
                );
        // Every mapped slot, root included, is dereferenced here, so each of the 24 must hold a
        // view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // After this, hasPendingBindings is true until the first executeBindings pass clears the
        // flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores the model without setting a dirty bit or requesting a rebind. This is enough here
        // because executeBindings reads nothing from it. Any other id returns false.
        if (tv.tou.android.BR.viewModel == variableId) {
            this.viewModel = (MyAccountDialogViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
