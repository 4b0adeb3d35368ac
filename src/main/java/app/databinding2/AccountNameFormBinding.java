/*
 * Binds a first-name and last-name form, in both directions, to a view model that exposes the two
 * names and two error messages as StateFlows. Typing in either input writes the text back to its
 * flow through an inverse listener. It also asks the view model to clear that field's error,
 * through a text-change callback, and the continue button calls onSubmit. Setting a view model or
 * a change in an observed flow sets bits in dirtyFlags and requests a rebind. executeBindings then
 * reads only the flows whose bits are set and pushes their values into the inputs and error slots.
 */
package app.databinding2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.ClickHandler;
import callbacks.TextChangeHandler;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel;
import tv.tou.android.widget.GlowTextInputEditText;

/**
 * Acts as its own click and text-change listener: each handler built in the constructor forwards
 * its events back here, tagged with the source id given at creation.
 */
public class AccountNameFormBinding extends SubscriptionCompleteAccountNameBinding2 implements ClickHandler.Listener, TextChangeHandler.TextChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views with no binding expression are located by id; titleView lands at index 6 of the
        // array built by mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.titleView, 6);
    }
    // Writes the first name typed in the input back to the view model
    private InverseBindingListener firstNameInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AccountNameFormBinding.this.firstNameInput);
            SubscriptionCompleteAccountNameViewModel viewModel = AccountNameFormBinding.this.viewModel;
            // With no view model, or a null firstName flow, the typed text is not stored anywhere
            // and stays only on screen.
            if (viewModel != null) {
                MutableStateFlow<String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    // A new value makes the flow emit, which marks slot 1 (bit 0x2) and schedules
                    // a rebind; setText then finds the same text already in the input and leaves
                    // it alone.
                    viewModelFirstName.setValue(text);
                }
            }
        }
    };
    // Writes the last name typed in the input back to the view model
    private InverseBindingListener lastNameInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AccountNameFormBinding.this.lastNameInput);
            SubscriptionCompleteAccountNameViewModel viewModel = AccountNameFormBinding.this.viewModel;
            // Same null handling as the first-name listener above.
            if (viewModel != null) {
                MutableStateFlow<String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(text);
                }
            }
        }
    };
    /**
     * Root of the inflated layout, taken from index 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The click and text listeners are built once here and attached only when bit 0x20 is set, so
     * rebinds caused by data changes do not re-attach them.
     */
    @NonNull
    private final View.OnClickListener continueClickListener;
    @NonNull
    private final TextViewBindingAdapter.OnTextChanged firstNameWatcher;
    @NonNull
    private final TextViewBindingAdapter.OnTextChanged lastNameWatcher;

    public AccountNameFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, all read by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private AccountNameFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, slots 0 to 3, which executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (TextInputLayout) bindings[1]
            , (GlowTextInputEditText) bindings[2]
            , (TextInputLayout) bindings[3]
            , (GlowTextInputEditText) bindings[4]
            , (MaterialTextView) bindings[6]
            , (MaterialButton) bindings[5]
            );
        this.firstNameLayout.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.continueButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Source ids: 3 for the button, 1 for the first-name watcher and 2 for the last-name
        // watcher; onTextChanged switches on the last two.
        this.continueClickListener = new ClickHandler(this, 3);
        this.firstNameWatcher = new TextChangeHandler(this, 1);
        this.lastNameWatcher = new TextChangeHandler(this, 2);
        // Comes after the listeners exist: it sets bit 0x20 so the first executeBindings attaches
        // them and reads every flow.
        invalidateAll();
    }
    /**
     * One bit per reason to rebind: 0x1 lastName flow, 0x2 firstName flow, 0x4 lastNameErrorState,
     * 0x8 firstNameErrorState, 0x10 new view model and 0x20 full refresh. Every read and write of
     * it happens under synchronized(this), and the initial -1 is replaced by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask in executeBindings includes 0x20, so this
                // single bit re-reads all four flows and re-attaches the listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings takes the flags and clears them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and changes nothing, and
        // a value of another type makes the cast throw ClassCastException.
        if (CharCodes.viewModel == variableId) {
            setViewModel((SubscriptionCompleteAccountNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionCompleteAccountNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks, so a new view model re-reads and
            // re-registers all four flows, which moves observation off the old model's flows. It
            // is not in the 0x20 check, so the listeners are not re-attached.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateStateFlowRegistration: 0
        // lastName, 1 firstName, 2 lastNameErrorState, 3 firstNameErrorState. Each helper below
        // sets the bit of its slot, so slot 0 sets 0x1, the bit that re-reads lastName.
        switch (localFieldId) {
            case 0 :
                return onFirstNameValueChanged((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onFirstNameLiveChanged((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onLastNameValueChanged((StateFlow<String>) object, fieldId);
            case 3 :
                return onLastNameLiveChanged((StateFlow<String>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is scheduled.
        return false;
    }
    private boolean onFirstNameValueChanged(MutableStateFlow<String> ViewModelFirstName, int fieldId) {
        // Only a change of the whole value (CharCodes._all) counts; returning true lets the base
        // class schedule the rebind.
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameLiveChanged(MutableStateFlow<String> ViewModelFirstName, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameValueChanged(StateFlow<String> ViewModelLastName, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameLiveChanged(StateFlow<String> ViewModelLastName, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a flag set while this pass runs survives into the
        // next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLastNameValue = null;
        String viewModelFirstNameValue = null;
        String viewModelLastNameErrorStateValue = null;
        String viewModelFirstNameErrorStateValue = null;
        // Read once so the whole pass sees one view model even if setViewModel runs meanwhile.
        SubscriptionCompleteAccountNameViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits; if any bit is set, at least one read below may run.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableStateFlow<String> viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                // With no view model this passes null, which drops any earlier registration in
                // slot 0, and the value stays null. For example, after setViewModel alone the
                // flags are 0x10: 0x10 & 0x31 is nonzero, so the last name is read, while 0x10 &
                // 0x20 is zero and the listeners are left as they are.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLastName);
                if ((viewModelLastName != null)) {
                    // read viewModel.lastName.value
                    viewModelLastNameValue = viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow<String> viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelFirstName);
                if ((viewModelFirstName != null)) {
                    // read viewModel.firstName.value
                    viewModelFirstNameValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                StateFlow<String> viewModelLastNameErrorState = null;
                if (viewModel != null) {
                    // read viewModel.lastNameErrorState
                    viewModelLastNameErrorState = viewModel.getLastNameErrorState();
                }
                // These error states are registered through the StateFlow path but arrive in
                // onFieldChange as StateFlow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelLastNameErrorState);
                if ((viewModelLastNameErrorState != null)) {
                    // read viewModel.lastNameErrorState.value
                    viewModelLastNameErrorStateValue = viewModelLastNameErrorState.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                StateFlow<String> viewModelFirstNameErrorState = null;
                if (viewModel != null) {
                    // read viewModel.firstNameErrorState
                    viewModelFirstNameErrorState = viewModel.getFirstNameErrorState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelFirstNameErrorState);
                if ((viewModelFirstNameErrorState != null)) {
                    // read viewModel.firstNameErrorState.value
                    viewModelFirstNameErrorStateValue = viewModelFirstNameErrorState.getValue();
                }
            }
        }
        // A null error value, as with a missing view model or flow, clears the layout's error.
        if ((dirtyFlags & 0x38L) != 0) {
            this.firstNameLayout.setError(viewModelFirstNameErrorStateValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter leaves the view unchanged when the text already matches, so the echo
            // from the inverse listener does not rewrite what the user just typed.
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Each input gets one watcher that carries both the error-clearing callback and the
            // inverse listener; the before and after callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, this.firstNameWatcher, null, this.firstNameInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, this.lastNameWatcher, null, this.lastNameInputTextAttrChanged);
            this.continueButton.setOnClickListener(this.continueClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.lastNameLayout.setError(viewModelLastNameErrorStateValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked: the button's handler, id 3, is the only click source created.
        final SubscriptionCompleteAccountNameViewModel viewModel = this.viewModel;
        if ((viewModel) != null) {
            viewModel.onSubmit();
        }
    }
    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Ids 1 and 2 come from the watchers built in the constructor, and any other id is
        // ignored; the text and positions are not used.
        switch (sourceId) {
            case 2: {
                final SubscriptionCompleteAccountNameViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.clearLastNameError();
                }
                break;
            }
            case 1: {
                final SubscriptionCompleteAccountNameViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.clearFirstNameError();
                }
                break;
            }
        }
    }
}
