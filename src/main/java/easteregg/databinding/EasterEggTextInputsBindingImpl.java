/*
 * Connects the text-inputs screen to its view model in both directions. The two switches report
 * their checked state through CheckedChangeCallback into _internalCallbackOnCheckedChanged, which
 * calls the view model's updateError or updateHelperText. In the other direction, the view model's
 * helperText and error StateFlows are observed as local fields 0 and 1 and written into the
 * TextInputLayout's helper text and error. Dirty bits record the changes: 0x1 for the helper flow,
 * 0x2 for the error flow, 0x4 for the view model reference and 0x8 for a full invalidation.
 */
package easteregg.databinding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedChangeCallback;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.systemdesign.textinputs.EasterEggSystemDesignTextInputsViewModel;

public class EasterEggTextInputsBindingImpl extends EasterEggTextInputsBinding implements CheckedChangeCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the helper text view (slot 4) and the edit text (slot 5) are found by id; the other
     * views fill slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(EasterEggDestinations.helperTextView, 4);
        sViewsWithIds.put(EasterEggDestinations.textInput, 5);
    }
    private final LinearLayout rootLayout;

    /**
     * Attached to the switches only on a full invalidation; their ids 1 and 2 tell the shared
     * callback which switch fired.
     */
    private final CompoundButton.OnCheckedChangeListener firstCheckedListener;
    private final CompoundButton.OnCheckedChangeListener secondCheckedListener;

    private long mDirtyFlags = -1L;

    public EasterEggTextInputsBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private EasterEggTextInputsBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
        // Declares two observable local fields: index 0 for the helper text flow and index 1 for
        // the error flow.
        super(component, root, 2
            , (com.google.android.material.textfield.TextInputEditText) b[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) b[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) b[3]
            , (android.widget.TextView) b[4]
            , (com.google.android.material.textfield.TextInputLayout) b[1]
            );
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (LinearLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first binding pass, which attaches them to the
        // switches.
        this.firstCheckedListener = new CheckedChangeCallback(this, 1);
        this.secondCheckedListener = new CheckedChangeCallback(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelHelperTextGetValue = null;
        java.lang.String viewModelErrorGetValue = null;
        EasterEggSystemDesignTextInputsViewModel viewModel = this.viewModel;
        StateFlow<java.lang.String> viewModelErrorGetValueObservable = null;
        StateFlow<java.lang.String> viewModelHelperTextGetValueObservable = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four bits; the inner tests decide which flow to read again.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd holds the helper-flow, view-model and invalidation bits (0x1, 0x4, 0x8). For
            // example, a helper text change sets only 0x1, so the error read below is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helperText
                        viewModelHelperTextGetValueObservable = viewModel.getHelperText();
                    }
                    // Rebinds local field 0 to the current flow, or to null when there is no view
                    // model, so later emissions reach onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelHelperTextGetValueObservable);
                if (viewModelHelperTextGetValueObservable != null) {
                    // read viewModel.helperText.getValue()
                    viewModelHelperTextGetValue = viewModelHelperTextGetValueObservable.getValue();
                }
            }
            // 0xe holds the error-flow, view-model and invalidation bits (0x2, 0x4, 0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelErrorGetValueObservable = viewModel.getError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelErrorGetValueObservable);
                if (viewModelErrorGetValueObservable != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelErrorGetValueObservable.getValue();
                }
            }
        }
        // The switch listeners depend on no variable, so only a full invalidation attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, firstCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, secondCheckedListener, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value, including the case of a missing view model or flow, is passed straight
            // through.
            this.inputLayout.setError(viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.inputLayout.setHelperText(viewModelHelperTextGetValue);
        }
    }

    /**
     * Reacts only to whole-object changes (BR._all) of the helper flow, setting bit 0x1 so the
     * next pass reads only that value again.
     */
    private boolean onHelperTextChanged(StateFlow<java.lang.String> ViewModelHelperText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the helper handler, but for the error flow and bit 0x2.
     */
    private boolean onErrorTextChanged(StateFlow<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggSystemDesignTextInputsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId comes from the callbacks built in the constructor: 1 is the first switch and 2
        // the second. The new checked state is passed on, and without a view model the event is
        // dropped.
        switch(sourceId) {
            case 1: {
                EasterEggSystemDesignTextInputsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // For example, turning the first switch on calls updateError(true).
                    viewModel.updateError(callbackArg_1);
                }
                break;
            }
            case 2: {
                EasterEggSystemDesignTextInputsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateHelperText(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(EasterEggSystemDesignTextInputsViewModel Viewmodel) {
        // Flags 0x4 so that both flows are read and registered again against the new model.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which every mask in executeBindings includes, so the next pass does
                // all the work, including attaching the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes by the registration index used in executeBindings: 0 is the helper text and 1 is
        // the error.
        switch (localFieldId) {
            case 0 :
                return onHelperTextChanged((StateFlow<java.lang.String>) variable, fieldId);
            case 1 :
                return onErrorTextChanged((StateFlow<java.lang.String>) variable, fieldId);
        }
        return false;
    }

}
