/*
 * Mirrors ForgotPasswordViewModel state into the email form and sends edits and clicks back.
 * Setting a model or a watched field sets dirty bits. executeBindings takes them, re-reads and
 * re-registers only the affected fields, and updates only the matching views. The email travels
 * both ways: from the model through bindEditText, and back through inputFieldTextAttrChanged. A
 * click on the action button reaches onSendClicked through ClickCallback and
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.BindingIds;
import app.callback.ClickCallback;
import app.ui.adapters.ViewBindings;
import app.ui.converters.VisibilityUtils;
import app.ui.viewmodel.ForgotPasswordViewModel;

/**
 * Binds the input_forgotten_email include to a ForgotPasswordViewModel: the email both ways, its
 * error on the input layout, the reset error below it, and the send button. Dirty bits: 0x1 email,
 * 0x2 emailErrorResId, 0x4 resetErrorResId, 0x8 viewModel replaced, 0x10 full rebind.
 */
public class InputForgottenEmailBinding extends FieldsBaseBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 is the root, kept only so its tag can be cleared; the base constructor takes the
     * other six views.
     */
    private final ConstraintLayout rootLayout;
    // click callback id 1
    private final View.OnClickListener sendClickListener;
    // Two-way binding: writes the edited text back into viewModel.getEmail()
    private final InverseBindingListener inputFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text, then writes it into the email field. If there is no model,
            // or getEmail returns null, the edit is dropped.
            String text = ViewBindings.editTextToString(inputField);
            ForgotPasswordViewModel viewModel = InputForgottenEmailBinding.this.viewModel;
            if (viewModel != null && viewModel.getEmail() != null) {
                viewModel.getEmail().set(text);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public InputForgottenEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InputForgottenEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields: ids 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[6]
                , (TextView) bindings[2]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.hintText.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.labelText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Built after the views are stored, so the listener exists before invalidateAll schedules
        // the first pass that attaches it.
        this.sendClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Since 0x10 is in every mask below, dropping the other
            // bits loses nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in the three field masks but not in the click mask, so a new model re-reads
            // all fields without reattaching the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the generic change id counts, and only for slots 0 to 2. The slot number picks the
        // bit: slot 2 sets 1L << 2 = 0x4, resetErrorResId.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != BindingIds.changeId) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change arriving during this pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;
        String email = null;
        Integer emailErrorResId = null;
        Integer resetErrorResId = null;
        // 0x19 = 0x10 | 0x8 | 0x1: a full rebind, a new model, or an email change all reach here.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getEmail() : null;
            // Re-registering on every pass moves slot 0 to the current model's field. Without a
            // model, the field is null and email stays null.
            updateRegistration(0, field);
            email = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<Integer> field = viewModel != null ? viewModel.getEmailErrorResId() : null;
            updateRegistration(1, field);
            emailErrorResId = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Integer> field = viewModel != null ? viewModel.getResetErrorResId() : null;
            updateRegistration(2, field);
            resetErrorResId = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.bindEditText(this.inputField, email, inputFieldTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The error state is on exactly when a resource id exists. A null id clears it.
            this.inputLayout.setErrorEnabled(emailErrorResId != null);
            ViewBindings.setErrorRes(this.inputLayout, emailErrorResId);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The reset error is shown only when a resource id exists, and hidden when it is null.
            this.errorText.setVisibility(VisibilityUtils.visibleIfNotNull(resetErrorResId));
            ViewBindings.setTextRes(this.errorText, resetErrorResId);
        }
        // Only a full rebind attaches the listener; a new model alone does not.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(sendClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked; only one ClickCallback, id 1, is created. With no model the
        // click is ignored.
        ForgotPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSendClicked(view);
        }
    }
}
