/*
 * Binds a TV sign-up form's view tree to SignUpMandatoryFieldsViewModelTv. Eight view-model
 * StateFlows feed three text inputs, four error layouts and the visibility of the content. Text
 * edits flow back into three MutableStateFlows, and two click listeners call submit or
 * clearCountryError. Each observed change only sets a bit in the shared dirtyFlags mask under the
 * object lock. executeBindings later snapshots and clears that mask, re-reads just the flows whose
 * bits are set, and pushes their values to the views. The included toolbarBinding is invalidated,
 * executed and given the lifecycle owner alongside this binding.
 */
package app.databinding2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.callback.ClickHandler;
import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.ui.adapters.ViewBindings;
import app.ui.converters.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import validation.BirthDateValidationResult;
import birthdate.validation.BirthDateErrorBinder;
import tv.tou.android.authentication.viewmodels.SignUpMandatoryFieldsViewModelTv;
import tv.tou.android.widget.GlowTextInputEditText;

public class SignUpMandatoryFieldsBindingImpl extends SignUpMandatoryFieldsBinding implements ClickHandler.Listener {

    /**
     * These two tables are read by mapBindings. includes says where an included layout sits.
     * viewIdMap assigns slots to views that are found by id rather than by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Inverse-binding listeners installed as text watchers; each copies its EditText's current
     * text back into a view-model flow.
     */
    private InverseBindingListener field1Watcher;
    private InverseBindingListener field2Watcher;
    private InverseBindingListener field3Watcher;
    /**
     * Bit mask of pending work. 0x1 is the included toolbar, 0x2 to 0x100 are the flows registered
     * at local field ids 1 to 8 (bit 1 << id), 0x200 is a new view model and 0x400 a full
     * invalidation. It is read and written only inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        // The 19 slots match the count given to mapBindings. Slots 0 to 12 are tagged views, 13 is
        // the included layout and 14 to 18 are id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside slot 2 (contentLayout), and its binding is stored at slot 13,
        // which the constructor casts to ButtonImageTextBinding.
        includes.setIncludes(2, new String[]{"sign_in_up_error_tv"}, new int[]{13}, new int[]{ AppResourceIds.sign_in_up_error_tv});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.headerText, 14);
        viewIdMap.put(ResourceIds.secondaryInput, 15);
        viewIdMap.put(ResourceIds.selectionSpinner, 16);
        viewIdMap.put(ResourceIds.spinnerBarrier, 17);
        viewIdMap.put(ResourceIds.inputBarrier, 18);
    }

    public SignUpMandatoryFieldsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // casts by index, so any slot change here must match the casts there.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewIdMap));
    }

    private SignUpMandatoryFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, ids 0 to 8, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 9, (ConstraintLayout)bindings[4], (MaterialTextView)bindings[14], (MaterialTextView)bindings[3], (ButtonImageTextBinding)bindings[13], (TextInputLayout)bindings[5], (GlowTextInputEditText)bindings[6], (TextInputLayout)bindings[7], (GlowTextInputEditText)bindings[8], (MaterialButton)bindings[12], (AppCompatSpinner)bindings[16], (TextInputLayout)bindings[9], (GlowTextInputEditText)bindings[15], (Barrier)bindings[17], (TextInputLayout)bindings[10], (GlowTextInputEditText)bindings[11], (Barrier)bindings[18]);
        // Reads emailInput's text and writes it into the view model's getMonth() flow, the same
        // flow the 0x10 branch of executeBindings reads back into emailInput. A null view model or
        // flow drops the edit.
        this.field1Watcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(emailInput);
                SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv = viewModel;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    MutableStateFlow<String> textFlow = signUpMandatoryFieldsViewModelTv.getMonth();
                    if(textFlow != null) {
                        textFlow.setValue(text);
                    }
                }
            }
        };
        // Same pattern for passwordInput and the getYear() flow, which the 0x8 branch reads back.
        this.field2Watcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(passwordInput);
                SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv = viewModel;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    MutableStateFlow<String> textFlow = signUpMandatoryFieldsViewModelTv.getYear();
                    if(textFlow != null) {
                        textFlow.setValue(text);
                    }
                }
            }
        };
        // confirmInput pairs with the getEmail() flow, which the 0x80 branch reads back.
        this.field3Watcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(confirmInput);
                SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv = viewModel;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    MutableStateFlow<String> textFlow = signUpMandatoryFieldsViewModelTv.getEmail();
                    if(textFlow != null) {
                        textFlow.setValue(text);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this with exactly 0x400.
        this.dirtyFlags = -1L;
        // Removes the layout's binding tags, which are only needed while mapBindings locates the
        // views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView)bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout)bindings[2];
        this.contentLayout.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        this.setContainedBinding(this.toolbarBinding);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.submitButton.setTag(null);
        this.phoneLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.confirmInput.setTag(null);
        // Ties the root view to this binding so that DataBindingUtil lookups on that view find
        // this instance.
        this.setRootTag(root);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 submits and 2
        // clears the country error.
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        // Schedules the first full bind; the views show nothing from the view model until
        // executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Each onXChanged handler marks only its own bit, and only for BR._all. Returning true asks
     * the base class for a rebind; any other field id returns false and requests nothing. This one
     * handles local field 0, the included toolbar.
     */
    private boolean onErrorChanged(ButtonImageTextBinding buttonImageTextBinding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x1);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, the getMonth() flow, uses bit 0x10.
     */
    private boolean onSecondaryChanged(MutableStateFlow<String> flow, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x10);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, the getYear() flow, uses bit 0x8.
     */
    private boolean onMailboxChanged(MutableStateFlow<String> flow, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x8);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, getBirthdateErrorFlow(), uses bit 0x20.
     */
    private boolean onStatusChanged(StateFlow<BirthDateValidationResult> observable, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x20);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8, getBirthdateStatusFlow(), uses bit 0x100.
     */
    private boolean onValidationChanged(StateFlow<BirthDateValidationResult> observable, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x100);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6, getCountryErrorFlow(), uses bit 0x40, which also drives the content and error
     * visibility block.
     */
    private boolean onCountChanged(StateFlow<Integer> observable, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x40);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, getGenderErrorFlow(), uses bit 0x2.
     */
    private boolean onProgressChanged(StateFlow<Integer> observable, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7, the getEmail() flow, uses bit 0x80.
     */
    private boolean onTertiaryChanged(MutableStateFlow<String> flow, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x80);
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, getEmailErrorFlow(), uses bit 0x4.
     */
    private boolean onVisibilityChanged(StateFlow<Integer> observable, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= ((long)0x4);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The snapshot and clear happen under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These locals start at null or 0 and are filled only in branches whose bits are set. The
        // view updates below use the same masks, so a default is never pushed to a view whose flow
        // was not re-read.
        SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv = this.viewModel;
        String emailText = null;
        int contentVisibility = 0;
        int errorVisibility = 0;
        String passwordText = null;
        Integer phoneErrorRes = null;
        BirthDateValidationResult emailValidation = null;
        String confirmationText = null;
        BirthDateValidationResult passwordValidation = null;
        Integer confirmationErrorRes = null;
        Integer signUpError = null;
        // 0x7FE is every bit except 0x1, so a change only in the included toolbar skips all flow
        // work.
        if((0x7FEL & flags) != 0L) {
            // Each branch mask is the flow's own bit plus 0x200 and 0x400. A new view model gives
            // flags 0x200, every mask matches, and all eight flows are re-registered from it. A
            // later emission on getYear() alone sets 0x8, so only the 0x608 branch runs.
            if((0x602L & flags) != 0L) {
                StateFlow<Integer> observable = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    observable = signUpMandatoryFieldsViewModelTv.getGenderErrorFlow();
                }
                // Replaces whatever flow was observed at local field 1 with this one, so later
                // emissions reach onFieldChange with id 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observable);
                if(observable != null) {
                    phoneErrorRes = observable.getValue();
                }
            }
            if((0x604L & flags) != 0L) {
                StateFlow<Integer> observable = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    observable = signUpMandatoryFieldsViewModelTv.getEmailErrorFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observable);
                if(observable != null) {
                    confirmationErrorRes = observable.getValue();
                }
            }
            if((flags & 0x608L) != 0L) {
                MutableStateFlow<String> textFlow = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    textFlow = signUpMandatoryFieldsViewModelTv.getYear();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, textFlow);
                if(textFlow != null) {
                    passwordText = textFlow.getValue();
                }
            }
            if((0x610L & flags) != 0L) {
                MutableStateFlow<String> textFlow = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    textFlow = signUpMandatoryFieldsViewModelTv.getMonth();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, textFlow);
                if(textFlow != null) {
                    emailText = textFlow.getValue();
                }
            }
            if((0x620L & flags) != 0L) {
                StateFlow<BirthDateValidationResult> observable = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    observable = signUpMandatoryFieldsViewModelTv.getBirthdateErrorFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, observable);
                if(observable != null) {
                    emailValidation = observable.getValue();
                }
            }
            if((flags & 0x640L) != 0L) {
                StateFlow<Integer> observable = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    observable = signUpMandatoryFieldsViewModelTv.getCountryErrorFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, observable);
                if(observable != null) {
                    signUpError = observable.getValue();
                }
                // Both values are derived from whether the country error is null. They are
                // computed only here, which is why the visibility block below uses the same 0x640
                // mask.
                contentVisibility = VisibilityUtils.visibleIfNull(signUpError);
                errorVisibility = VisibilityUtils.visibleIfNotNull(signUpError);
            }
            if((flags & 0x680L) != 0L) {
                MutableStateFlow<String> textFlow = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    textFlow = signUpMandatoryFieldsViewModelTv.getEmail();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, textFlow);
                if(textFlow != null) {
                    confirmationText = textFlow.getValue();
                }
            }
            if((flags & 0x700L) != 0L) {
                StateFlow<BirthDateValidationResult> observable = null;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    observable = signUpMandatoryFieldsViewModelTv.getBirthdateStatusFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, observable);
                if(observable != null) {
                    passwordValidation = observable.getValue();
                }
            }
        }
        // Shows either the form views or the included toolbar, depending on the country error, and
        // passes that error value to the toolbar as its selected index.
        if((flags & 0x640L) != 0L) {
            this.titleText.setVisibility(contentVisibility);
            this.subtitleText.setVisibility(contentVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.toolbarBinding.getRoot().setVisibility(errorVisibility);
            this.toolbarBinding.setSelectedIndex(signUpError);
            this.submitButton.setVisibility(contentVisibility);
            this.phoneLayout.setVisibility(contentVisibility);
            this.confirmLayout.setVisibility(contentVisibility);
        }
        // Bit 0x400 is only set by invalidateAll, so listeners are attached once per full rebind.
        if((flags & 0x400L) != 0L) {
            this.toolbarBinding.setClickListener(this.secondaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.field1Watcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.field2Watcher);
            this.submitButton.setOnClickListener(this.primaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.field3Watcher);
        }
        if((flags & 0x620L) != 0L) {
            BirthDateErrorBinder.setBirthDateError(this.emailLayout, emailValidation);
        }
        if((flags & 0x610L) != 0L) {
            // Setting the text fires the installed watcher, which writes the same value back into
            // getMonth(). TextViewBindingAdapter.setText skips unchanged text, which keeps this
            // from looping.
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if((flags & 0x700L) != 0L) {
            BirthDateErrorBinder.setBirthDateError(this.passwordLayout, passwordValidation);
        }
        if((flags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if((flags & 0x602L) != 0L) {
            ViewBindings.setErrorRes(this.phoneLayout, phoneErrorRes);
        }
        if((flags & 0x604L) != 0L) {
            ViewBindings.setErrorRes(this.confirmLayout, confirmationErrorRes);
        }
        if((flags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, confirmationText);
        }
        // Runs the included binding's pending work after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding observes its data with the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if(BR.viewModel == variableId) {
            this.setViewModel((SignUpMandatoryFieldsViewModelTv)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId 1 comes from submitButton's listener and 2 from the toolbar's. A null view
        // model makes either a no-op, and any other id is ignored.
        if(sourceId != 1) {
            if(sourceId != 2) {
                return;
            }
            else {
                SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv = this.viewModel;
                if(signUpMandatoryFieldsViewModelTv != null) {
                    signUpMandatoryFieldsViewModelTv.clearCountryError();
                }
                return;
            }
        }
        SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv = this.viewModel;
        if(signUpMandatoryFieldsViewModelTv != null) {
            signUpMandatoryFieldsViewModelTv.submit();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the included toolbar reports
        // pending work.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setViewModel(@Nullable SignUpMandatoryFieldsViewModelTv signUpMandatoryFieldsViewModelTv) {
        this.viewModel = signUpMandatoryFieldsViewModelTv;
        synchronized(this) {
            // 0x200 appears in every flow mask, so the next executeBindings re-reads all eight
            // flows from the new model.
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: other bits add nothing because 0x400 is in every mask, and
            // this bit also triggers installing the listeners.
            this.dirtyFlags = 0x400L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateStateFlowRegistration ids in executeBindings, with 0
        // being the included toolbar binding. Unknown ids return false.
        switch(localFieldId) {
            case 0:
                return this.onErrorChanged((ButtonImageTextBinding)object, fieldId);
            case 1:
                return this.onProgressChanged((StateFlow)object, fieldId);
            case 2:
                return this.onVisibilityChanged((StateFlow)object, fieldId);
            case 3:
                return this.onMailboxChanged((MutableStateFlow)object, fieldId);
            case 4:
                return this.onSecondaryChanged((MutableStateFlow)object, fieldId);
            case 5:
                return this.onStatusChanged((StateFlow)object, fieldId);
            case 6:
                return this.onCountChanged((StateFlow)object, fieldId);
            case 7:
                return this.onTertiaryChanged((MutableStateFlow)object, fieldId);
            case 8:
                return this.onValidationChanged((StateFlow)object, fieldId);
            default:
                return false;
        }
    }
}
