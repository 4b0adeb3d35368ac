/*
 * Binds a DeleteAccountViewModel to a nine-view form. Static text resources and two click
 * listeners are set once, while four observable fields of the model (message, status resource id,
 * error resource id and email) drive the description, the counter text, the input error and the
 * input text. Each change callback only sets a bit in mDirtyFlags, and executeBindings later
 * snapshots those bits and updates only the views whose mask they hit. Text the user edits flows
 * back into the model's email field through the inverse listener. The two buttons call
 * onCancelClicked and onDeleteClicked on whatever model is current at click time.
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

import app.callback.ClickCallback;
import app.resources.BindingIds;
import app.resources.ViewIds;
import app.ui.adapters.ViewBindings;
import app.ui.converters.VisibilityUtils;
import app.ui.viewmodel.DeleteAccountViewModel;

public class EditProfileBinding extends EditProfileBindingBase implements ClickCallback.Listener {

    /**
     * Both are null because this layout has no included layouts and no views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Two-way binding: writes the edited text back into viewModel.getEmail()
    private InverseBindingListener inputFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = ViewBindings.editTextToString(inputField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmail()
            ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            DeleteAccountViewModel viewModel = EditProfileBinding.this.viewModel;

            // When no model is bound, or the model returns no email field, the edited text is not
            // stored anywhere. Writing it into the field fires that field's change callback, which
            // sets bit 0x8, so the text is bound back to the view on the next pass.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    // values
    private long mDirtyFlags = -1L;

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves the nine tagged views into an array, and the private constructor relies on its
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local ids 0 to 3 used by
        // updateRegistration and onFieldChange. The array indices fix which view lands in which
        // base-class field, so the indices and casts must agree with how the layout was mapped.
        super(bindingComponent, root, 4
                , (CoordinatorLayout) bindings[0]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (Button) bindings[7]
                , (TextView) bindings[3]
                , (MaterialToolbar) bindings[1]
                , (Button) bindings[8]
        );
        this.layout.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.counterText.setTag(null);
        this.firstButton.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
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
            // Assigning rather than OR-ing is enough here, because 0x20 is part of every mask in
            // executeBindings and forces all views to be recomputed.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are those passed to updateRegistration in executeBindings: 0 message, 1 status
        // resource id, 2 error resource id, 3 email. The bit each handler sets, not the handler's
        // name, decides which views are refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeInputText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCounter((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVisibility((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeErrorText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputText(ObservableField<java.lang.String> InputText, int fieldId) {
        // Only a whole-value change (BindingIds.all) sets bit 0x1, the message bit. Other property
        // ids are ignored, and returning false tells the caller nothing was invalidated.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounter(ObservableField<java.lang.Integer> Counter, int fieldId) {
        // Bit 0x2 refreshes the counter text and its visibility.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(ObservableField<java.lang.String> ErrorText, int fieldId) {
        // Bit 0x8 re-reads the email and rebinds the input text.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableField<java.lang.Integer> Visibility, int fieldId) {
        // Bit 0x4 refreshes the input layout's error state.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than the model, so generic callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DeleteAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the message, status, error and email masks, so a new model re-reads
            // and re-registers all four of its fields. The static resources under 0x20 are left
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving mid-bind
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelErrorResIdGet = null;
        int descriptionRes = 0;
        java.lang.String viewModelEmailGet = null;
        ObservableField<java.lang.String> viewModelEmail = null;
        ObservableField<java.lang.Integer> viewModelErrorResId = null;
        boolean viewModelErrorResIdGetJavaLangObjectNull = false;
        java.lang.Integer viewModelStatusResIdGet = null;
        int viewModelStatusVisibility = 0;
        int inputHintRes = 0;
        ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        ObservableField<java.lang.Integer> viewModelStatusResId = null;
        int titleTextRes = 0;
        int toolbarTitleRes = 0;
        int navigationDescriptionRes = 0;
        int firstButtonTextRes = 0;
        int secondButtonTextRes = 0;
        DeleteAccountViewModel viewModel = this.viewModel;

        // Resource ids that never depend on the model are loaded only on a full rebind. On other
        // passes they stay 0 and are not applied.
        if ((dirtyFlags & 0x20L) != 0) {
            firstButtonTextRes = ViewIds.firstButtonText;
            secondButtonTextRes = ViewIds.secondButtonText;
            navigationDescriptionRes = ViewIds.navigationDescription;
            inputHintRes = ViewIds.inputHint;
            titleTextRes = ViewIds.titleText;
            toolbarTitleRes = ViewIds.toolbarTitle;
        }
        // The description resource is reloaded whenever the message is rebound, because both feed
        // the same setHtmlRes call.
        if ((dirtyFlags & 0x31L) != 0) {
            descriptionRes = ViewIds.descriptionRes;
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.getMessage()
                        if (viewModel != null) {
                            viewModelMessage = viewModel.getMessage();
                        }

                    // This runs even when the field is null, so the binding drops its listener on
                    // the previous field. For example, after setViewModel(null) the old model's
                    // message no longer triggers rebinds.
                    updateRegistration(0, viewModelMessage);

                        if (viewModelMessage != null) {
                            // read viewModel.getMessage().get()
                            viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.getStatusResId()
                        if (viewModel != null) {
                            viewModelStatusResId = viewModel.getStatusResId();
                        }

                    updateRegistration(1, viewModelStatusResId);

                        if (viewModelStatusResId != null) {
                            // read viewModel.getStatusResId().get()
                            viewModelStatusResIdGet = viewModelStatusResId.get();
                        }

                        // read VisibilityUtils.visibleIfNotNull(viewModel.getStatusResId().get())
                        viewModelStatusVisibility = VisibilityUtils.visibleIfNotNull(viewModelStatusResIdGet);
                }
            if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.getErrorResId()
                        if (viewModel != null) {
                            viewModelErrorResId = viewModel.getErrorResId();
                        }

                    updateRegistration(2, viewModelErrorResId);

                        if (viewModelErrorResId != null) {
                            // read viewModel.getErrorResId().get()
                            viewModelErrorResIdGet = viewModelErrorResId.get();
                            // Error display is enabled only for a non-null error id. With no model
                            // or no field, it stays false and the error id stays null.
                            viewModelErrorResIdGetJavaLangObjectNull = (viewModelErrorResIdGet) != (null);
                        }
                }
            if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.getEmail()
                        if (viewModel != null) {
                            viewModelEmail = viewModel.getEmail();
                        }

                    updateRegistration(3, viewModelEmail);

                        if (viewModelEmail != null) {
                            // read viewModel.getEmail().get()
                            viewModelEmailGet = viewModelEmail.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setHintRes(this.inputField, inputHintRes);
            this.firstButton.setOnClickListener(mCallback1);
            ViewBindings.setTextRes(this.firstButton, firstButtonTextRes);
            ViewBindings.setTextRes(this.titleView, titleTextRes);
            ViewBindings.setTitleRes(this.toolbar, toolbarTitleRes);
            ViewBindings.setNavigationDescriptionRes(this.toolbar, navigationDescriptionRes);
            this.secondButton.setOnClickListener(mCallback2);
            ViewBindings.setTextRes(this.secondButton, secondButtonTextRes);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The inverse listener is passed on every email rebind, so edits in the field keep
            // flowing back to the model's email field.
            ViewBindings.bindEditText(this.inputField, viewModelEmailGet, inputFieldTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.inputLayout.setErrorEnabled(viewModelErrorResIdGetJavaLangObjectNull);
            ViewBindings.setErrorRes(this.inputLayout, viewModelErrorResIdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Example: a message change alone sets 0x1, so 0x31 matches, descriptionRes is
            // reloaded and the HTML text is rebuilt. The 0x32, 0x34 and 0x38 blocks are skipped.
            ViewBindings.setHtmlRes(this.descriptionText, descriptionRes, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.counterText.setVisibility(viewModelStatusVisibility);
            ViewBindings.setTextRes(this.counterText, viewModelStatusResIdGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    DeleteAccountViewModel viewModel_ = viewModel;

                    // The model is read at click time, so a click before a model is bound, or
                    // after it is set to null, does nothing. sourceId 1 is the first button
                    // (cancel) and 2 is the second (delete).
                    switch(sourceId) {
            case 1: {
                    viewModelJavaLangObjectNull = (viewModel_) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel_.onCancelClicked(callbackArg_0);
                    }
                    break;
            }
            case 2: {
                    viewModelJavaLangObjectNull = (viewModel_) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel_.onDeleteClicked(callbackArg_0);
                    }
                    break;
            }
        }
    }
}
