/*
 * Binds a sign-up form layout to a SignUpViewModelTv: four text inputs with their error layouts, a
 * submit button, and an included header whose visibility follows the sign-up error flow.
 * executeBindings reads ten StateFlow values from the view model and registers them under local
 * field ids 0 to 10, skipping 5, which belongs to the header binding. A change to field n sets
 * dirty bit 1<<n, so the next pass re-reads only the flows whose bits are set. Inverse listeners
 * write typed text back into the view model's MutableStateFlow fields, and two ClickHandler
 * callbacks on the button and header map through _internalCallbackOnClick to submit and
 * clearSignUpError.
 */
package app.databinding2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import account.view.ErrorMarginKt;
import app.callback.ClickHandler;
import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.ui.adapters.ViewBindings;
import app.ui.converters.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.tou.android.authentication.viewmodels.SignUpViewModelTv;
import tv.tou.android.widget.GlowTextInputEditText;

public class SignUpTvBinding extends SignUpFormBinding implements ClickHandler.Listener {

    /**
     * Seventeen binding slots; slot 15 holds the included sign_in_up_error_tv layout, which
     * becomes the ButtonImageTextBinding passed to the superclass.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0, new String[] {"sign_in_up_error_tv"}, new int[] {15}, new int[] {AppResourceIds.SIGN_IN_UP_ERROR_TV_LAYOUT});
        sViewsWithIds = new SparseIntArray();
        // Only the title is located by id, at slot 16; every other slot is found through its tag
        // or the include table.
        sViewsWithIds.put(ResourceIds.signUpTitle, 16);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * The ScrollView takes the form visibility computed from the sign-up error flow; mboundView3
     * follows the passwordValid flow and mboundView4 follows the password-error flow.
     */
    private final ScrollView mboundView1;
    private final ImageView mboundView3;
    private final MaterialTextView mboundView4;
    // listeners
    private InverseBindingListener viewModelEmailListener = new InverseBindingListener() {
        // Runs when emailInput's text changes. It reads the view model at event time, so it keeps
        // working after setViewModel without being reattached, and it drops the edit when either
        // the view model or its flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value
            String viewModelEmailValue = TextViewBindingAdapter.getTextString(emailInput);
            // Automatic null checks for viewModelEmail and viewModel
            SignUpViewModelTv viewModel = SignUpTvBinding.this.viewModel;
            if (viewModel != null) {
                // Automatic null checks for viewModel.email and viewModelEmail
                MutableStateFlow<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // Writing the flow notifies the registration for field 1, so a later pass
                    // calls setText with the same text, which TextViewBindingAdapter.setText
                    // ignores when the text is unchanged.
                    viewModelEmail.setValue(viewModelEmailValue);
                }
            }
        }
    };
    /**
     * Attached to passwordInput in executeBindings. It writes that input's text into
     * viewModel.getFirstName(), and drops the edit on a null view model or flow.
     */
    private InverseBindingListener viewModelPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.value
            String viewModelFirstNameValue = TextViewBindingAdapter.getTextString(passwordInput);
            // Automatic null checks for viewModelFirstName and viewModel
            SignUpViewModelTv viewModel = SignUpTvBinding.this.viewModel;
            if (viewModel != null) {
                // Automatic null checks for viewModel.firstName and viewModelFirstName
                MutableStateFlow<String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(viewModelFirstNameValue);
                }
            }
        }
    };
    private InverseBindingListener viewModelConfirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.value
            String viewModelLastNameValue = TextViewBindingAdapter.getTextString(confirmInput);
            // Automatic null checks for viewModelLastName and viewModel
            SignUpViewModelTv viewModel = SignUpTvBinding.this.viewModel;
            if (viewModel != null) {
                // Automatic null checks for viewModel.lastName and viewModelLastName
                MutableStateFlow<String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(viewModelLastNameValue);
                }
            }
        }
    };
    private InverseBindingListener viewModelNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            String viewModelPasswordValue = TextViewBindingAdapter.getTextString(phoneInput);
            // Automatic null checks for viewModelPassword and viewModel
            SignUpViewModelTv viewModel = SignUpTvBinding.this.viewModel;
            if (viewModel != null) {
                // Automatic null checks for viewModel.password and viewModelPassword
                MutableStateFlow<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(viewModelPasswordValue);
                }
            }
        }
    };
    // OnClickListener Callbacks
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    public SignUpTvBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SignUpTvBinding(DataBindingComponent bindingComponent, View root
, Object[] bindings) {
        // Eleven local fields, ids 0 to 10: ten view-model flows plus id 5 for the included header
        // binding, matching the cases of onFieldChange.
        super(bindingComponent, root, 11
            , (MaterialButton) bindings[5]
            , (ButtonImageTextBinding) bindings[15]
            , (TextInputLayout) bindings[6]
            , (GlowTextInputEditText) bindings[7]
            , (TextInputLayout) bindings[8]
            , (GlowTextInputEditText) bindings[9]
            , (TextInputLayout) bindings[10]
            , (GlowTextInputEditText) bindings[11]
            , (TextInputLayout) bindings[12]
            , (GlowTextInputEditText) bindings[13]
            , (LinearLayout) bindings[2]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[14]
            );
        this.button.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the included header so a rebind it requests goes up to this binding, which then
        // runs it at the end of executeBindings.
        setContainedBinding(headerBinding);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmLayout.setTag(null);
        this.confirmInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.formContainer.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Source ids 1 and 2 are the cases _internalCallbackOnClick switches on; both callbacks
        // must exist before invalidateAll, because the first pass attaches them.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // 0x1000 is in every block mask in executeBindings, so an invalidation re-reads all ten
        // flows, and only this bit triggers the listener and text-watcher setup.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The header is invalidated too, so its own pass reapplies everything when
        // executeBindingsOn runs it at the end.
        headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the header binding still has
        // its own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModelTv) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SignUpViewModelTv ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every read mask, so the next pass re-fetches each flow from the
            // new view model and moves each registration to it; with a null view model every flow
            // becomes null and the registrations are dropped.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id and sets bit 1<<id. For example, id
        // 9, the flow read from getSignUpErrorFlow, sets 0x200, which the 0x1a00 blocks test.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((StateFlow
                    ) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((MutableStateFlow
                    ) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((StateFlow
                    ) object, fieldId);
            case 3 :
                return onChangeViewModelFlags((StateFlow
                    ) object, fieldId);
            case 4 :
                return onChangeViewModelConfirm((MutableStateFlow
                    ) object, fieldId);
            case 5 :
                return onChangeViewModelError((ButtonImageTextBinding
                    ) object, fieldId);
            case 6 :
                return onChangeViewModelName((MutableStateFlow
                    ) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordText((MutableStateFlow
                    ) object, fieldId);
            case 8 :
                return onChangeViewModelHint((StateFlow
                    ) object, fieldId);
            case 9 :
                return onChangeViewModelCounter((StateFlow
                    ) object, fieldId);
            case 10 :
                return onChangeViewModelTimer((StateFlow
                    ) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these methods marks its bit only for a whole-value change (BR._all) and returns true
     * so ViewDataBinding requests a rebind; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelTimer(StateFlow<Integer>
 ViewModelTimer, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(StateFlow<Boolean>
 ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for the header binding is tested by no block in executeBindings; the header's own
     * work runs through executeBindingsOn at the end of every pass.
     */
    private boolean onChangeViewModelError(ButtonImageTextBinding
 ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableStateFlow<String>
 ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(StateFlow<Integer>
 ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounter(StateFlow<Integer>
 ViewModelCounter, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(MutableStateFlow<String>
 ViewModelPasswordText, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(StateFlow<Integer>
 ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableStateFlow<String>
 ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlags(StateFlow<Integer>
 ViewModelFlags, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirm(MutableStateFlow<String>
 ViewModelConfirm, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads the view model at click time and ignores the click when it is null; source 1 calls
     * submit, source 2 calls clearSignUpError, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                SignUpViewModelTv viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 2: {
                // viewModel
                SignUpViewModelTv viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearSignUpError();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; bits set while this pass runs remain for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        StateFlow<Integer> viewModelNameError = null;
        // Locals default to null or 0 and are assigned only inside the read block whose mask
        // matches the write block below, so each write uses a value read in this same pass.
        Integer viewModelNameErrorGetValue = null;
        MutableStateFlow<String> viewModelEmail = null;
        String viewModelEmailValue = null;
        StateFlow<Boolean> viewModelPasswordValid = null;
        Boolean viewModelPasswordValidGetValue = null;
        int viewModelPasswordValidVisibility = 0;
        StateFlow<Integer> viewModelLastNameError = null;
        Integer viewModelLastNameErrorGetValue = null;
        MutableStateFlow<String> viewModelPassword = null;
        String viewModelPasswordValue = null;
        MutableStateFlow<String> viewModelLastName = null;
        String viewModelLastNameValue = null;
        MutableStateFlow<String> viewModelFirstName = null;
        String viewModelFirstNameValue = null;
        StateFlow<Integer> viewModelFirstNameError = null;
        Integer viewModelFirstNameErrorGetValue = null;
        StateFlow<Integer> viewModelStatus = null;
        Integer viewModelStatusGetValue = null;
        int viewModelFormVisibility = 0;
        int viewModelErrorResVisibility = 0;
        StateFlow<Integer> viewModelPasswordError = null;
        Integer viewModelPasswordErrorGetValue = null;
        int viewModelPasswordErrorVisibility1 = 0;

        // 0x1fdf is every bit except 0x20, so if only the header changed, no flow is read.
        if ((dirtyFlags & 0x1fdfL) != 0) {



                // Every read mask is 0x1800 plus one field bit: 0x1000 is invalidate-all, 0x800 is
                // a new view model, and here 0x1 is the flow registered as field 0. Fetching,
                // registering and reading happen together, so a new flow replaces the old
                // registration before its value is used.
                if ((dirtyFlags & 0x1801L) != 0) {
                        // read viewModel.nameError
                        viewModelNameError = viewModel != null ? viewModel.getEmailErrorFlow() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNameError);


                       // A null view model or flow leaves the value null, and setErrorRes then
                       // receives null.
                       if (viewModelNameError != null) {
                                // read viewModel.nameError.getValue()
                                viewModelNameErrorGetValue = viewModelNameError.getValue();
                       }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        // read viewModel.email
                        viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmail);


                       if (viewModelEmail != null) {
                                // read viewModel.email.getValue()
                                viewModelEmailValue = viewModelEmail.getValue();
                       }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        // read viewModel.passwordValid
                        viewModelPasswordValid = viewModel != null ? viewModel.getPasswordValidFlow() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPasswordValid);


                       if (viewModelPasswordValid != null) {
                                // read viewModel.passwordValid.getValue()
                                viewModelPasswordValidGetValue = viewModelPasswordValid.getValue();
                       }


                       // safeUnbox turns a null Boolean into false before the visibility is
                       // chosen.
                       viewModelPasswordValidVisibility = VisibilityUtils.invisibleIfNotVisible(ViewDataBinding.safeUnbox(viewModelPasswordValidGetValue));
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        // read viewModel.lastNameError
                        viewModelLastNameError = viewModel != null ? viewModel.getLastNameErrorFlow() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelLastNameError);


                       if (viewModelLastNameError != null) {
                                // read viewModel.lastNameError.getValue()
                                viewModelLastNameErrorGetValue = viewModelLastNameError.getValue();
                       }
                }
                // For example, typing in phoneInput updates the password flow, which sets 0x10;
                // only this read block and the phoneInput setText below run.
                if ((dirtyFlags & 0x1810L) != 0) {
                        // read viewModel.password
                        viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPassword);


                       if (viewModelPassword != null) {
                                // read viewModel.password.getValue()
                                viewModelPasswordValue = viewModelPassword.getValue();
                       }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel != null ? viewModel.getLastName() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLastName);


                       if (viewModelLastName != null) {
                                // read viewModel.lastName.getValue()
                                viewModelLastNameValue = viewModelLastName.getValue();
                       }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel != null ? viewModel.getFirstName() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelFirstName);


                       if (viewModelFirstName != null) {
                                // read viewModel.firstName.getValue()
                                viewModelFirstNameValue = viewModelFirstName.getValue();
                       }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        // read viewModel.firstNameError
                        viewModelFirstNameError = viewModel != null ? viewModel.getFirstNameErrorFlow() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelFirstNameError);


                       if (viewModelFirstNameError != null) {
                                // read viewModel.firstNameError.getValue()
                                viewModelFirstNameErrorGetValue = viewModelFirstNameError.getValue();
                       }
                }
                // The sign-up error value drives two visibilities, visibleIfNull for the form
                // views and visibleIfNotNull for the header root, and it also becomes the header's
                // selected index.
                if ((dirtyFlags & 0x1a00L) != 0) {
                        // read viewModel.status
                        viewModelStatus = viewModel != null ? viewModel.getSignUpErrorFlow() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelStatus);


                       if (viewModelStatus != null) {
                                // read viewModel.status.getValue()
                                viewModelStatusGetValue = viewModelStatus.getValue();
                       }


                       viewModelFormVisibility = VisibilityUtils.visibleIfNull(viewModelStatusGetValue);


                       viewModelErrorResVisibility = VisibilityUtils.visibleIfNotNull(viewModelStatusGetValue);
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel != null ? viewModel.getPasswordErrorFlow() : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelPasswordError);


                       if (viewModelPasswordError != null) {
                                // read viewModel.passwordError.getValue()
                                viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                       }


                       viewModelPasswordErrorVisibility1 = VisibilityUtils.visibleIfNull(viewModelPasswordErrorGetValue);
                }
        }
        // Runs only on invalidate-all. The click callbacks and text watchers are attached once and
        // read the current view model when they fire, so setViewModel alone does not reattach
        // them.
        if ((dirtyFlags & 0x1000L) != 0) {

                // The button gets source 1, which calls submit, and the header gets source 2,
                // which calls clearSignUpError.
                this.button.setOnClickListener(mCallback1);
                this.headerBinding.setClickListener(mCallback2);
            // Each input is paired with the inverse listener that writes its text back. The pairs
            // are email to email, passwordInput to firstName, confirmInput to lastName, and
            // phoneInput to password.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, viewModelEmailListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, viewModelPasswordListener);
            TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, null, viewModelConfirmListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, viewModelNameListener);
        }
        // Uses the same 0x1a00 mask as the read block, so these visibilities are written only when
        // the status value was read in this pass; the button, scroll view, input layouts, form
        // container and footer share the form visibility.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.button.setVisibility(viewModelFormVisibility);
            this.mboundView1.setVisibility(viewModelFormVisibility);
            this.headerBinding.getRoot().setVisibility(viewModelErrorResVisibility);
            // Passes the raw status value, which may be null, to the header binding, which binds
            // it in its own pass at the end.
            this.headerBinding.setSelectedIndex(viewModelStatusGetValue);
            this.emailLayout.setVisibility(viewModelFormVisibility);
            this.passwordLayout.setVisibility(viewModelFormVisibility);
            this.confirmLayout.setVisibility(viewModelFormVisibility);
            this.phoneLayout.setVisibility(viewModelFormVisibility);
            this.formContainer.setVisibility(viewModelFormVisibility);
            this.footerText.setVisibility(viewModelFormVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView3.setVisibility(viewModelPasswordValidVisibility);
        }
        // The password-error value sets three things: the error on phoneLayout, the margin of
        // formContainer, and the visibility of the view at slot 4.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView4.setVisibility(viewModelPasswordErrorVisibility1);
            ViewBindings.setErrorRes(phoneLayout, viewModelPasswordErrorGetValue);
            ErrorMarginKt.applyErrorMargin(formContainer, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewBindings.setErrorRes(emailLayout, viewModelNameErrorGetValue);
        }
        // Text is set from the flow, and TextViewBindingAdapter.setText returns early when the
        // text is unchanged, so values that came from the inverse listener do not reset the input.
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(emailInput, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            ViewBindings.setErrorRes(passwordLayout, viewModelFirstNameErrorGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(passwordInput, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            ViewBindings.setErrorRes(confirmLayout, viewModelLastNameErrorGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(confirmInput, viewModelLastNameValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(phoneInput, viewModelPasswordValue);
        }
        // The header binding runs last, after this pass has set its click listener, selected index
        // and root visibility, so it binds with those values.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameError
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.passwordValid
        flag 3 (0x8L): viewModel.lastNameError
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): headerBinding
        flag 6 (0x40L): viewModel.lastName
        flag 7 (0x80L): viewModel.firstName
        flag 8 (0x100L): viewModel.firstNameError
        flag 9 (0x200L): viewModel.status
        flag 10 (0x400L): viewModel.passwordError
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
