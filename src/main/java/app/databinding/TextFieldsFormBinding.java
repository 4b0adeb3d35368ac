/*
 * Keeps the FormBinding views of an email form in step with an EmailUpdateViewModel, which is
 * stored in the inherited item field, through dirty-flag bits. Setters and observable callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears them, re-reads
 * the matching view-model values, re-registers five observables in slots 0 to 4 and updates the
 * views. Two inverse listeners copy edits from editText and editText2 back into the email and
 * confirmation fields. Two ClickCallbacks route clicks on titleLayout and dateText to
 * item.onEmailTextChanged and item.onSubmitClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.adapters.ViewBindings;
import app.ui.callbacks.ClickCallback;
import app.ui.converters.VisibilityUtils;
import app.ui.ids.BindingIds;
import app.ui.ids.ViewIds;
import app.ui.viewmodel.EmailUpdateViewModel;

public class TextFieldsFormBinding extends FormBinding implements ClickCallback.Listener {

    /**
     * Both null means no included layouts and no id-only views, so mapBindings fills all 11 slots
     * from the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies editText's text into item.getEmail(); with no item, or a null email field,
            // the edit is dropped.
            String textTitle = ViewBindings.editTextToString(editText);
            if (item != null) {
                ObservableField<String> nameObserver = item.getEmail();
                if (nameObserver != null) {
                    nameObserver.set(textTitle);
                }
            }
        }
    };
    private InverseBindingListener subtitleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText2, but it writes into the confirmation field.
            String textTitle = ViewBindings.editTextToString(editText2);
            if (item != null) {
                ObservableField<String> nameObserver = item.getEmailConfirmation();
                if (nameObserver != null) {
                    nameObserver.set(textTitle);
                }
            }
        }
    };
    // Click Callbacks
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x10 are observable slots 0 to 4, 0x20 marks a new view model and 0x40 a full
     * rebind. The starting value of -1 holds until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slots as registered in executeBindings are 0 email error, 1 email, 2 submit error, 3
     * confirmation error and 4 confirmation text; the helper names describe none of these.
     * Returning true asks the base class for a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 4:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onHintChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onStatusChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onTitleChangedFirst((ObservableField<String>) object, fieldId);
            case 0:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        // Only notifications under BindingIds.all set the bit; a change under any other field id
        // is ignored.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChangedFirst(ObservableField<String> observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(EmailUpdateViewModel item) {
        this.item = item;
        synchronized (this) {
            // 0x20 is in every observable mask, so a new model re-reads all five values and moves
            // each registration to it. The 0x40-only resource block is skipped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public TextFieldsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TextFieldsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FormBinding receives mapped slots 6, 5, 4, 9, 8, 7, 3, 1, 10 and 2 in this order. Slot 0
        // is the root CoordinatorLayout, and 5 is the count of observable slots.
        super(bindingComponent, root, 5, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextView) bindings[4], (Button) bindings[9], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7], (TextView) bindings[3], (MaterialToolbar) bindings[1], (Button) bindings[10], (TextView) bindings[2]);
        this.editText.setTag(null);
        this.iconView.setTag(null);
        this.titleInput.setTag(null);
        this.titleLayout.setTag(null);
        CoordinatorLayout root1 = (CoordinatorLayout) bindings[0];
        this.mboundView0 = root1;
        this.mboundView0.setTag(null);
        this.editText2.setTag(null);
        this.subtitleInput.setTag(null);
        this.subtitleLayout.setTag(null);
        this.addButton.setTag(null);
        this.dateText.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 choose the branch in _internalCallbackOnClick. mCallback1 goes on
        // titleLayout and mCallback2 on dateText in executeBindings.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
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
            // 0x40 is in every mask, so this single bit forces a complete pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int emailToSubmitTextId = 0;
        int subtitleHintId = 0;
        int emailEnableToolbarDescriptionId = 0;
        int toolbarTitleId = 0;
        int subtitleInputToolbarTitleId = 0;
        int emailEnableTextId = 0;
        int emailDisabledHtmlId = 0;
        int titleHintId = 0;
        String stringEmail = null;
        Integer errorResId = null;
        boolean hasError = false;
        int submitErrorVisibility = 0;
        Integer submitErrorRes = null;
        String stringEmailConfirmation = null;
        boolean hasError1 = false;
        Integer confirmationErrorRes = null;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for
        // another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 0x61 combines slot 0, new model and full rebind. For example, a changed email error sets
        // 0x1; 0x1 & 0x61 is nonzero while 0x1 & 0x62, 0x64, 0x68, 0x70 and 0x40 are all zero, so
        // only this block and the iconView block below run.
        if ((dirtyFlags & 0x61L) != 0) {
            final ObservableField<Integer> emailError = this.item != null ? this.item.getEmailError() : null;
            updateRegistration(0, emailError);
            errorResId = emailError != null ? emailError.get() : null;
            // True only when an error id is present; null clears the error display on iconView.
            hasError = errorResId != null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            final ObservableField<String> liveEmail = this.item != null ? this.item.getEmail() : null;
            updateRegistration(1, liveEmail);
            stringEmail = liveEmail != null ? liveEmail.get() : null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            final ObservableField<Integer> liveSubmitError = this.item != null ? this.item.getSubmitError() : null;
            updateRegistration(2, liveSubmitError);
            submitErrorRes = liveSubmitError != null ? liveSubmitError.get() : null;
            // Visibility depends only on whether the submit error id is null.
            submitErrorVisibility = VisibilityUtils.visibleIfNotNull(submitErrorRes);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            final ObservableField<Integer> confirmationError = this.item != null ? this.item.getConfirmationError() : null;
            updateRegistration(3, confirmationError);
            confirmationErrorRes = confirmationError != null ? confirmationError.get() : null;
            // Same rule as hasError, applied to the confirmation error shown on subtitleInput.
            hasError1 = confirmationErrorRes != null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            final ObservableField<String> liveEmailConfirmation = this.item != null ? this.item.getEmailConfirmation() : null;
            updateRegistration(4, liveEmailConfirmation);
            stringEmailConfirmation = liveEmailConfirmation != null ? liveEmailConfirmation.get() : null;
        }
        // Fixed resource ids, applied only on a full rebind. The local names do not match the ids
        // they hold, so follow the assignments.
        if ((dirtyFlags & 0x40L) != 0) {
            emailToSubmitTextId = ViewIds.emailButtonText;
            emailEnableToolbarDescriptionId = ViewIds.toolbarNavDescription;
            titleHintId = ViewIds.titleHint;
            subtitleHintId = ViewIds.subtitleHint;
            toolbarTitleId = ViewIds.toolbarTitle;
            subtitleInputToolbarTitleId = ViewIds.statusHtml;
            emailEnableTextId = ViewIds.helperText;
            emailDisabledHtmlId = ViewIds.submitButtonText;
        }


        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings.setHintRes(this.editText, titleHintId);
            // Attached once per full rebind; a click here reaches item.onEmailTextChanged through
            // source id 1.
            this.titleLayout.setOnClickListener(mCallback1);
            ViewBindings.setTextRes(this.titleLayout, emailToSubmitTextId);
            ViewBindings.setHintRes(this.editText2, subtitleHintId);
            ViewBindings.setTextRes(this.subtitleLayout, emailEnableTextId);
            ViewBindings.setTitleRes(this.addButton, toolbarTitleId);
            ViewBindings.setNavigationDescriptionRes(this.addButton, emailEnableToolbarDescriptionId);
            // A click on dateText reaches item.onSubmitClicked through source id 2.
            this.dateText.setOnClickListener(mCallback2);
            ViewBindings.setTextRes(this.dateText, emailDisabledHtmlId);
            ViewBindings.setHtmlRes(this.statusView, subtitleInputToolbarTitleId, null);
        }


        if ((dirtyFlags & 0x62L) != 0) {
            // Shows the email text and installs titleInverseListener so edits flow back into
            // getEmail.
            ViewBindings.bindEditText(this.editText, stringEmail, titleInverseListener);
        }


        if ((dirtyFlags & 0x61L) != 0) {
            this.iconView.setErrorEnabled(hasError);
            ViewBindings.setErrorRes(this.iconView, errorResId);
        }


        if ((dirtyFlags & 0x64L) != 0) {
            // titleInput shows the submit error: hidden when the id is null, otherwise it shows
            // that resource's text.
            this.titleInput.setVisibility(submitErrorVisibility);
            ViewBindings.setTextRes(this.titleInput, submitErrorRes);
        }


        if ((dirtyFlags & 0x70L) != 0) {
            // Binds the confirmation text both ways, through subtitleInverseListener.
            ViewBindings.bindEditText(this.editText2, stringEmailConfirmation, subtitleInverseListener);
        }


        if ((dirtyFlags & 0x68L) != 0) {
            this.subtitleInput.setErrorEnabled(hasError1);
            ViewBindings.setErrorRes(this.subtitleInput, confirmationErrorRes);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model variable is accepted; any other id returns false, and a wrong object
        // type fails the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((EmailUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The source id picks the action. An id other than 1 or 2 does nothing, and with no item
        // set, both clicks are ignored.
        switch (sourceId) {
            case 2: {
                if (item != null) {
                    item.onSubmitClicked(callbackArg);
                }
                break;
            }
            case 1: {
                if (item != null) {
                    item.onEmailTextChanged(callbackArg);
                }
                break;
            }
        }
    }
}
