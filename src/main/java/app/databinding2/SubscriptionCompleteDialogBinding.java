/*
 * Binds a dialog with two text inputs and their errors, a loading switch, two buttons and an
 * included toolbar to SubscriptionCompleteAccountNameViewModel. executeBindings registers five of
 * the view model's StateFlows as local fields 0 to 3 and 5, reads their values and pushes them
 * into the views. Each emission comes back through onFieldChange as one dirty bit, and only the
 * views depending on that bit are touched in the next pass. Typing flows the other way through the
 * two InverseBindingListeners, while text changes and clicks come back through numbered handlers
 * that clear errors, submit or call onWhyAskButtonClicked. The toolbar binding is kept in step:
 * invalidateAll, setLifecycleOwner and hasPendingBindings reach it, and every pass ends by
 * executing it.
 */
package app.databinding2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callbacks.TextChangeHandler;
import app.ui.converters.VisibilityUtils;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel;

public class SubscriptionCompleteDialogBinding extends SubscriptionCompleteAccountNameBinding
        implements TextChangeHandler.TextChangeListener, ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots, where slot 8 of the root receives the included app bar layout that
        // becomes toolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"app_bar_subscription_dialog"}, new int[]{8}, new int[]{AppResourceIds.app_bar_subscription_dialog});
        // Slots 9 to 15 are found by view id, and the constructor casts them to a
        // NestedScrollView, three Guidelines and three TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.resId2131427767, 9);
        sViewsWithIds.put(ResourceIds.resId2131429431, 10);
        sViewsWithIds.put(ResourceIds.resId2131429152, 11);
        sViewsWithIds.put(ResourceIds.resId2131428014, 12);
        sViewsWithIds.put(ResourceIds.resId2131427768, 13);
        sViewsWithIds.put(ResourceIds.resId2131427762, 14);
        sViewsWithIds.put(ResourceIds.resId2131427765, 15);
    }

    /**
     * The click handlers carry the ids that _internalCallbackOnClick switches on: 1 for this one,
     * which is set on retryButton, and 4 for submitClickListener on continueButton.
     */
    private final View.OnClickListener backClickListener;
    /**
     * The text-change handlers have ids 2 (nameInput) and 3 (emailInput), and onTextChanged maps
     * them to clearing the first or the last name error.
     */
    private final TextViewBindingAdapter.OnTextChanged accountNameCallback;
    private final TextViewBindingAdapter.OnTextChanged emailCallback;
    private final View.OnClickListener submitClickListener;
    /**
     * Two-way path for the name field: the typed text goes into the same firstName state that
     * executeBindings reads back into nameInput. Nothing is written while no view model or state
     * is set.
     */
    private InverseBindingListener accountNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String accountNameVal = TextViewBindingAdapter.getTextString(nameInput);


            SubscriptionCompleteAccountNameViewModel viewModel = SubscriptionCompleteDialogBinding.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> accountNameState = viewModel.getFirstName();
                if (null != accountNameState) {
                    // Setting the flow fires field 2, so executeBindings writes the same text back
                    // into nameInput. The adapter's setText leaves an unchanged text alone, so
                    // this echo does not disturb the field.
                    accountNameState.setValue(accountNameVal);
                }
            }
        }
    };
    /**
     * Same two-way path for the email field, backed by lastName.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String emailVal = TextViewBindingAdapter.getTextString(emailInput);


            SubscriptionCompleteAccountNameViewModel viewModel = SubscriptionCompleteDialogBinding.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> emailState = viewModel.getLastName();
                if (null != emailState) {
                    // Fires field 1, and the next pass writes the same text back into emailInput
                    // in the same way.
                    emailState.setValue(emailVal);
                }
            }
        }
    };
    /**
     * Bits: 1 loading, 2 lastName, 4 firstName, 8 firstName error, 16 a field-4 change, 32
     * lastName error, 64 click listener, 128 view model, 256 full rebind.
     */
    private long dirtyFlags;

    public SubscriptionCompleteDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 7 are bound views, slot 8 is the included toolbar, and slots 9 to 15 are
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Records a field-4 change as bit 16, which the masks in executeBindings do not include. The
     * toolbar's own pass runs through executeBindingsOn.
     */
    private boolean onChangeViewModelHeader(ToolbarBinding3 toolbarBinding3, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the firstName flow, and bit 4 feeds the 388 masks that refresh nameInput.
     */
    private boolean onChangeViewModelTitle(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the first-name error flow, and bit 8 refreshes nameLayout's error through
     * mask 392.
     */
    private boolean onChangeViewModelSubtitle(StateFlow<String> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the loading flow, and bit 1 refreshes contentFrame's visibility through
     * mask 385.
     */
    private boolean onChangeViewModelLoading(StateFlow<Boolean> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the lastName flow, and bit 2 refreshes emailInput through mask 386.
     */
    private boolean onChangeViewModelMessage(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is the last-name error flow, and bit 32 refreshes emailLayout's error through
     * mask 416.
     */
    private boolean onChangeViewModelError(StateFlow<String> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start at 0, false and null, which are the values applied when the view model
        // or a flow is missing.
        int viewModelGetLoadingStateGetValueBooleanViewVISIBLEViewGONE = 0;
        MutableStateFlow<String> viewModelSecondNameState = null;
        boolean viewModelGetRetryVisible = false;
        String viewModelSecondName = null;
        int viewModelGetLoadingViewGONEViewVISIBLE = 0;
        MutableStateFlow<String> viewModelFirstNameState = null;
        String viewModelSecondNameError = null;
        View.OnClickListener clickHandler = this.mClickListener;
        String viewModelFirstName = null;
        SubscriptionCompleteAccountNameViewModel viewModel = this.mViewModel;
        String viewModelFirstNameError = null;
        // 320 is the click listener bit 64 plus the full-rebind bit 256, the only cases that pass
        // the listener to the toolbar.
        long j = dirtyFlags & 320;
        // 431 joins every state mask below (bits 1, 2, 4, 8, 32, 128 and 256). When none of those
        // bits is set, no flow is read.
        if ((dirtyFlags & 431) != 0) {

            if ((dirtyFlags & 385) != 0) {
                StateFlow<Boolean> loadingState = viewModel != null ? viewModel.getLoadingState() : null;
                // Registration runs each time the mask matches, which replaces the flow watched as
                // field 0 when the view model changes, or clears it with null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingState);
                // safeUnbox turns a null value or a missing flow into false. For example, with no
                // view model the value is false, and contentFrame gets visibilityIfVisible(false).
                boolean LoadingStateGetValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
                viewModelGetLoadingStateGetValueBooleanViewVISIBLEViewGONE = VisibilityUtils.visibilityIfVisible(LoadingStateGetValue);
            }
            if ((dirtyFlags & 386) != 0) {
                // The email input is backed by getLastName, the same flow that emailWatcher
                // writes.
                viewModelSecondNameState = viewModel != null ? viewModel.getLastName() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSecondNameState);

                if (viewModelSecondNameState != null) {
                    viewModelSecondName = viewModelSecondNameState.getValue();
                }
            }
            if ((dirtyFlags & 384) != 0) {
                // isAccountNameEnabled is not observed, so retry visibility refreshes only on a new view model or a
                // full rebind.
                viewModelGetRetryVisible = viewModel != null && viewModel.isAccountNameEnabled();
                viewModelGetLoadingViewGONEViewVISIBLE = VisibilityUtils.visibilityIfVisible(viewModelGetRetryVisible);
            }
            if ((dirtyFlags & 388) != 0) {
                // The name input is backed by getFirstName, the same flow that accountNameWatcher
                // writes.
                viewModelFirstNameState = viewModel != null ? viewModel.getFirstName() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelFirstNameState);

                if (viewModelFirstNameState != null) {
                    viewModelFirstName = viewModelFirstNameState.getValue();
                }
            }
            if ((dirtyFlags & 392) != 0) {
                StateFlow<String> viewModelFirstNameErrorState = viewModel != null ? viewModel.getFirstNameErrorState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelFirstNameErrorState);

                if (viewModelFirstNameErrorState != null) {
                    viewModelFirstNameError = viewModelFirstNameErrorState.getValue();
                }
            }
            if ((dirtyFlags & 416) != 0) {
                StateFlow<String> viewModelSecondNameError1 = viewModel != null ? viewModel.getLastNameErrorState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelSecondNameError1);

                if (viewModelSecondNameError1 != null) {
                    viewModelSecondNameError = viewModelSecondNameError1.getValue();
                }
            }
        }
        if (j != 0) {
            // The included toolbar's cancel action gets the listener from setClickListener, even
            // when it is null.
            this.toolbarBinding.setCancelClickListener(clickHandler);
        }
        // Listeners and text watchers are attached only on a full rebind.
        if ((dirtyFlags & 256) != 0) {
            this.continueButton.setOnClickListener(this.submitClickListener);
            // Each input gets its TextChangeHandler, run on every text change, and its
            // InverseBindingListener, which stores the text in the view model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, this.accountNameCallback, null, this.accountNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, this.emailCallback, null, this.emailWatcher);
            this.retryButton.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 388) != 0) {
            // Comes after the watchers are attached, so a text that differs from the field's
            // current one also passes through accountNameCallback and accountNameWatcher.
            TextViewBindingAdapter.setText(this.nameInput, viewModelFirstName);
        }
        if ((dirtyFlags & 392) != 0) {
            // A null error clears the message on the layout.
            this.nameLayout.setError(viewModelFirstNameError);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelSecondName);
        }
        if ((dirtyFlags & 416) != 0) {
            this.emailLayout.setError(viewModelSecondNameError);
        }
        if ((dirtyFlags & 384) != 0) {
            this.retryButton.setVisibility(viewModelGetLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 385) != 0) {
            // The loading flow's value decides contentFrame's visibility.
            this.contentFrame.setVisibility(viewModelGetLoadingStateGetValueBooleanViewVISIBLEViewGONE);
        }
        // The included toolbar runs its own pending bindings at the end of every pass, whatever
        // bits were set here.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded, so the included toolbar binding uses the same lifecycle owner as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted, and any other returns false.
        if (CharCodes.CHAR_115 == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else if (CharCodes.CHAR_176 == variableId) {

            setViewModel((SubscriptionCompleteAccountNameViewModel) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // viewId 1 comes from backClickListener (retryButton) and 4 from submitClickListener
        // (continueButton). Other ids do nothing, and a missing view model drops the click.
        if (viewId != 1) {
            if (viewId == 4) {
                SubscriptionCompleteAccountNameViewModel vm = this.mViewModel;
                if (vm != null) {
                    vm.onSubmit();
                }
            }
        } else {
            SubscriptionCompleteAccountNameViewModel vm = this.mViewModel;
            if (vm != null) {
                vm.onWhyAskButtonClicked();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included toolbar count too, so callers waiting on this binding
        // also wait for the toolbar.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 64 is tested only by mask 320, so a new listener updates just the toolbar's
            // cancel click.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(CharCodes.CHAR_115);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SubscriptionCompleteAccountNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 128 is in every state mask, so a new view model registers every flow again and
            // rewrites all inputs, errors and visibilities.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public final void onTextChanged(int viewId, CharSequence charSequence, int i, int i2, int i3) {
        // The ids match the constructor, 2 for nameInput's handler and 3 for emailInput's, and
        // typing clears the matching error in the view model. The character positions are ignored.
        if (viewId != 2) {
            if (viewId == 3) {
                SubscriptionCompleteAccountNameViewModel vm = this.mViewModel;
                if (vm != null) {
                    vm.clearLastNameError();
                }
            }
        } else {
            SubscriptionCompleteAccountNameViewModel vm = this.mViewModel;
            if (vm != null) {
                vm.clearFirstNameError();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 256 replaces any pending bits, and since 256 is in every mask, nothing is
            // lost.
            this.dirtyFlags = 256;
        }
        // Invalidates the toolbar as well, so its next pass also rebinds fully.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registrations in executeBindings, where 4 has no
        // registration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelMessage((MutableStateFlow<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableStateFlow<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((StateFlow<String>) object, fieldId);
            case 4:
                return onChangeViewModelHeader((ToolbarBinding3) object, fieldId);
            case 5:
                return onChangeViewModelError((StateFlow<String>) object, fieldId);
        }
        return false;
    }

    private SubscriptionCompleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable fields are kept, ids 0 to 5, as onFieldChange dispatches them.
        super(bindingComponent, root, 6, (ToolbarBinding3) bindings[8], (Button) bindings[6], (CoordinatorLayout) bindings[0], (TextInputEditText) bindings[3], (TextView) bindings[14], (TextInputLayout) bindings[2], (TextInputEditText) bindings[5], (TextView) bindings[15], (TextInputLayout) bindings[4], (NestedScrollView) bindings[9], (TextView) bindings[13], (Button) bindings[1], (Guideline) bindings[12], (FrameLayout) bindings[7], (Guideline) bindings[11], (Guideline) bindings[10]);
        this.dirtyFlags = -1;
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbarBinding);
        this.continueButton.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.nameInput.setTag((Object) null);
        this.nameLayout.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.contentFrame.setTag((Object) null);
        setRootTag(root);
        // These ids are the ones onTextChanged and _internalCallbackOnClick switch on. They are
        // created before invalidateAll so the first full pass can attach them.
        this.accountNameCallback = new TextChangeHandler(this, 2);
        this.emailCallback = new TextChangeHandler(this, 3);
        this.backClickListener = new ClickHandler(this, 1);
        this.submitClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }
}
