/*
 * Keeps the gender form's views and a GenderUpdateViewModel in step through a bit set of dirty
 * flags. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears the bits and re-reads just the view-model values
 * whose masks match. It re-registers the four observables in slots 0 to 3 so their changes reach
 * onFieldChange, then pushes the results into the views. Typed text flows back into the
 * other-gender field through textInverseListener, and a submit click goes through a ClickCallback
 * to viewModel.onSubmitClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.adapters.ViewBindings;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import app.ui.callbacks.ClickCallback;
import app.ui.converters.VisibilityUtils;
import app.ui.ids.BindingIds;
import app.ui.ids.ViewIds;
import app.ui.viewmodel.GenderUpdateViewModel;

public class RadioFormBinding extends RadioFormBaseBinding implements ClickCallback.Listener {

    /**
     * Both null means no included layouts and no views found only by id, so mapBindings fills the
     * 11-slot array from the layout's binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; if the view model or its other-gender field is null,
            // the edit is dropped instead of stored.
            String textString = ViewBindings.editTextToString(inputField);
            if (viewModel != null) {
                ObservableField<String> stringObserver = viewModel.getOtherGender();
                if (stringObserver != null) {
                    stringObserver.set(textString);
                }
            }
        }
    };
    // Click Callbacks
    private final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x8 are observable slots 0 to 3, 0x10 marks a new view model and 0x20 a full
     * rebind. The value starts with every bit set, and the constructor's invalidateAll narrows it
     * to 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and returning true
     * asks ViewDataBinding for a rebind. The helper names do not match the data: slot 3 is the
     * other-gender text, 2 its error, 1 the submit error and 0 the getBinding flag.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 3:
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onCheckedChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onSelectedIndexChanged((ObservableField<Integer>) object, fieldId);
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<String> observable, int fieldId) {
        // Only notifications under BindingIds.all mark the slot dirty; a change reported for any
        // other field id returns false and triggers nothing.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedIndexChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(GenderUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask except the 0x20-only blocks, so a new view model re-reads
            // and re-registers every slot but does not reapply the fixed resource texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next pass collapse into one.
        super.requestRebind();
    }

    public RadioFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RadioFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped slots are 0 root, 1 toolbar, 2 label, 3 radio group, 4 to 7 radio buttons, 8
        // input layout, 9 input field and 10 submit button. The 4 is the count of observable
        // slots.
        super(bindingComponent, root, 4, (TextView) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[7],
                (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (RadioGroup) bindings[3], (MaterialToolbar) bindings[1], (Button) bindings[10]);
        this.label.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        CoordinatorLayout root1 = (CoordinatorLayout) bindings[0];
        this.mboundView0 = root1;
        this.mboundView0.setTag(null);
        this.radioThird.setTag(null);
        this.radioFourth.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.radioGroup.setTag(null);
        this.toolbar.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives when the submit button, wired in
        // executeBindings, is clicked.
        this.mCallback1 = new ClickCallback(this, 1);
        // Runs last so the first pass sees every field and view already assigned.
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
            // Assigns instead of ORing because 0x20 is in every mask, so it already covers any
            // bits it replaces.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int inputErrorId = 0;
        int radioSecondType = 0;
        int radioThirdType = 0;
        int inputLabelId = 0;
        int radioFirstType = 0;
        int radioFourthType = 0;
        int radioFifthType = 0;
        int genderRequiredId = 0;
        int viewVisibilityERR = 0;
        Integer errorResId = null;
        boolean hasError = false;
        String stringOtherGender = null;
        Integer emailErrorRes = null;
        int viewVisibilityERR2 = 0;
        int intERR = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 0x31 combines slot 0 (0x1), new view model (0x10) and full rebind (0x20). For example,
        // after setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so getBinding is read
        // from the new model and slot 0 moves its listener there.
        if ((dirtyFlags & 0x31L) != 0) {
            final ObservableBoolean enabledObservable = this.viewModel != null ? this.viewModel.getBinding() : null;
            updateRegistration(0, enabledObservable);
            final boolean enabled = enabledObservable != null ? enabledObservable.get() : false;
            viewVisibilityERR2 = VisibilityUtils.visibilityIfVisible(enabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Read only on a new view model or a full rebind. It is not registered, so later
            // changes to it are not seen, and safeUnbox turns null into 0.
            final Integer genderLabelId = this.viewModel != null ? this.viewModel.getGenderLabelRes() : null;
            intERR = ViewDataBinding.safeUnbox(genderLabelId);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            final ObservableField<Integer> errorResIdObservable = this.viewModel != null ? this.viewModel.getSubmitError() : null;
            updateRegistration(1, errorResIdObservable);
            errorResId = errorResIdObservable != null ? errorResIdObservable.get() : null;
            viewVisibilityERR = VisibilityUtils.visibleIfNotNull(errorResId);
        }
        if ((dirtyFlags & 0x34L) !=0) {
            final ObservableField<Integer> emailErrorIdObservable = this.viewModel != null ? this.viewModel.getOtherGenderError() : null;
            updateRegistration(2, emailErrorIdObservable);
            emailErrorRes = emailErrorIdObservable != null ? emailErrorIdObservable.get() : null;
            // True exactly when an error resource id is present, so a null id also switches the
            // layout's error display off below.
            hasError = emailErrorRes != null;
        }
        if ((dirtyFlags & 0x38L) !=0) {
            final ObservableField<String> stringObservable = this.viewModel != null ? this.viewModel.getOtherGender() : null;
            updateRegistration(3, stringObservable);
            stringOtherGender = stringObservable != null ? stringObservable.get() : null;
        }
        // Fixed resource ids, applied only on a full rebind. The local names do not match the ids
        // they hold, so follow the assignments when editing the setters below.
        if ((dirtyFlags & 0x20L) !=0) {
            inputErrorId = ViewIds.inputHint;
            radioSecondType = ViewIds.toolbarNavDescription;
            radioThirdType = ViewIds.radioThirdText;
            inputLabelId = ViewIds.toolbarTitleAlt;
            radioFirstType = ViewIds.firstRadioText;
            radioFourthType = ViewIds.fourthRadioText;
            radioFifthType = ViewIds.secondRadioText;
            genderRequiredId = ViewIds.submitButtonText;
        }
        if ((dirtyFlags & 0x32L) !=0) {
            // The label shows the submit error: its visibility comes from whether the id is null,
            // and its text from the id itself.
            this.label.setVisibility((viewVisibilityERR));
            ViewBindings.setTextRes(this.label, (errorResId));
        }
        if ((dirtyFlags & 0x20L) !=0) {
            ViewBindings.setTextRes(this.radioSecond, radioFifthType);
            ViewBindings.setTextRes(this.radioThird, radioThirdType);
            ViewBindings.setTextRes(this.radioFourth, radioFourthType);
            ViewBindings.setNavigationDescriptionRes(this.toolbar, radioSecondType);
            ViewBindings.setTitleRes(this.toolbar, inputLabelId);
            // Attached only on a full rebind; mCallback1 is final, so doing it once is enough.
            this.submitButton.setOnClickListener(mCallback1);
            ViewBindings.setTextRes(this.submitButton, genderRequiredId);
            ViewBindings.setTextRes(this.radioFirst, radioFirstType);
            ViewBindings.setHintRes(this.inputField, inputErrorId);
        }
        if ((dirtyFlags & 0x38L) !=0) {
            // Pushes the view-model text into the field and installs textInverseListener so user
            // edits flow back into getOtherGender.
            ViewBindings.bindEditText(this.inputField, stringOtherGender, this.textInverseListener);
        }
        if ((dirtyFlags & 0x31L) !=0) {
            // The whole input layout is shown or hidden according to the getBinding flag.
            this.inputLayout.setVisibility(viewVisibilityERR2);
        }
        if ((dirtyFlags & 0x34L) !=0) {
            this.inputLayout.setErrorEnabled(hasError);
            ViewBindings.setErrorRes(this.inputLayout, emailErrorRes);
        }
        if ((dirtyFlags & 0x30L) !=0) {
            // Checks the radio button whose id equals the label resource; 0 is passed when that
            // resource is null.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, intERR);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model variable is accepted and any other id returns false. An object of
        // the wrong type fails the cast with ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((GenderUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // only one click source is bound, so the id is not checked
        if (viewModel != null) {
            // callbackArg is the clicked view; if no view model is set, the click is ignored.
            viewModel.onSubmitClicked(callbackArg);
        }
    }
}
