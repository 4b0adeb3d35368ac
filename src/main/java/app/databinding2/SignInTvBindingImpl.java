/*
 * Binds a sign-in form to a SignInViewModelTv in both directions. View-model StateFlows drive the
 * email and password text, their error resources and the visibility of the form and the included
 * error layout, and user edits are written back into the view model's MutableStateFlows.
 * setViewModel, the flow observers and invalidateAll each set bits in the shared dirtyFlags word
 * and request a rebind. executeBindings later takes a snapshot of those bits and refreshes only
 * the views whose masks match. Clicks reach the view model through ClickHandler instances that
 * call _internalCallbackOnClick with id 1 or 2.
 */
package app.databinding2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.ui.adapters.ViewBindings;
import clicks.ClickHandler;
import app.ui.converters.VisibilityUtils;
import app.resources3.AppResourceIds;
import resources.BindingIds;
import app.resources3.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * As a ClickHandler.Listener, this class receives every click routed through its two ClickHandler
 * instances in _internalCallbackOnClick.
 */
public class SignInTvBindingImpl extends SignInTvBinding implements ClickHandler.Listener {

    /**
     * Describes the ten binding slots of the layout and which slot holds the included layout, for
     * use by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten matches the slot count later passed to mapBindings; the indices in both tables must
        // stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under slot 0 (the root) and its binding is stored in slot 7, which the
        // constructor casts to ButtonImageTextBinding.
        sIncludes.setIncludes(0, new String[]{"sign_in_up_error_tv"}, new int[]{7}, new int[]{ AppResourceIds.sign_in_up_error_tv});
        sViewsWithIds = new SparseIntArray();
        // Views found only by resource id go to slots 8 and 9, which the constructor passes to the
        // superclass as text views.
        sViewsWithIds.put(ResourceIds.title_text, 8);
        sViewsWithIds.put(ResourceIds.description_text, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Held here rather than in the superclass so that executeBindings can hide or show the whole
     * scrollable form.
     */
    private final ScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Attached to signInButton; its id 1 selects the onSignInClick branch of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener firstClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Runs on each text change in emailInput; if the view model or its flow is null, the edit
        // is not stored anywhere.
        @Override
        public void onChange() {
            // Writes the email field's text back into viewModel.getEmailInput()
            java.lang.String inputValue = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.getEmailInput()
            MutableStateFlow<java.lang.String> viewModelEmailInput = null;
            // viewModel
            tv.tou.android.authentication.viewmodels.SignInViewModelTv viewModel = SignInTvBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmailInput() != null
            boolean viewModelEmailInputJavaLangObjectNull = false;



            // The view model can be null before setViewModel is called, so it must be checked
            // first.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {




                    // Setting the flow makes its observer mark flag 0x4, so a rebind follows;
                    // setText then sees identical text and leaves the field and cursor untouched,
                    // which keeps the loop from repeating.
                    viewModelEmailInput.setValue(inputValue);
                }
            }
        }
    };
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        // Same write-back as for email, applied to passwordInput and getPasswordInput().
        @Override
        public void onChange() {
            // Writes the password field's text back into viewModel.getPasswordInput()
            java.lang.String inputValue = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.getPasswordInput()
            MutableStateFlow<java.lang.String> viewModelPasswordInput = null;
            // viewModel
            tv.tou.android.authentication.viewmodels.SignInViewModelTv viewModel = SignInTvBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPasswordInput() != null
            boolean viewModelPasswordInputJavaLangObjectNull = false;



            // Without a view model, typed passwords are discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput = viewModel.getPasswordInput();

                viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
                if (viewModelPasswordInputJavaLangObjectNull) {




                    // Triggers flag 0x20 through the flow observer, and the echo back to the field
                    // is skipped as equal text.
                    viewModelPasswordInput.setValue(inputValue);
                }
            }
        }
    };
    // pending change flags, see the flag mapping below
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a ten-element array from the inflated views using sIncludes and
     * sViewsWithIds; the private constructor then reads that array by index.
     */
    public SignInTvBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The value 6 is the number of local fields: 0 for the included binding and 1 to 5 for the
     * flows registered in executeBindings.
     */
    private SignInTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example, slot 7 is the included
        // layout's binding and slots 8 and 9 come from sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (tv.tou.android.widget.GlowTextInputEditText) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (tv.tou.android.widget.GlowTextInputEditText) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (ButtonImageTextBinding) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags drops the binding markers the inflater placed on the views, since
        // lookup by tag is finished once mapBindings has run.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.signInButton.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.titleText.setTag(null);
        this.passwordInput.setTag(null);
        // Registers the included binding as a child, so its rebinds are tied to this binding's
        // lifecycle.
        setContainedBinding(this.includedState);
        // Tags the root with this binding so that it can later be retrieved from the view.
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickHandler(this, 2);
        // Both handlers must exist before invalidateAll, because the first executeBindings
        // attaches them.
        this.firstClickListener = new ClickHandler(this, 1);
        // mark every binding dirty so the first pass binds everything
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the included binding is queried outside the lock, so it is
        // never held across the two bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout also counts, so callers wait for it too.
        if (includedState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) appears in every mask in executeBindings, so the next pass rebinds
                // every view and reattaches the listeners. The -1 initial value is replaced here
                // in the constructor.
                dirtyFlags = 0x80L;
        }
        // The included binding is invalidated separately, because its flags live in its own
        // instance.
        this.includedState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false so the
        // caller can see it was not applied.
        if (BindingIds.viewModel == variableId) {
            setViewModel((tv.tou.android.authentication.viewmodels.SignInViewModelTv) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so that layout's observers follow the same
        // lifecycle.
        this.includedState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(tv.tou.android.authentication.viewmodels.SignInViewModelTv ViewModel) {
        // The field is stored before the flag is raised, so a pass triggered by the flag reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is in every flow mask (0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new model
            // re-reads and re-registers all five flows.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        // requestRebind schedules a pass rather than binding at once; call executePendingBindings
        // to update the views right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used when registering, here 1 to 5 for the flows passed to
        // updateStateFlowRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorViewModel((ButtonImageTextBinding) object, fieldId);
            case 1 :
                return onChangeErrorVisibility((StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEmailText((MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoadingVisibility((StateFlow<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeButtonEnabled((StateFlow<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePasswordText((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // An unknown index is ignored and triggers no rebind.
        return false;
    }
    private boolean onChangeErrorViewModel(ButtonImageTextBinding ErrorViewModel, int fieldId) {
        // Only a change to the whole object (BindingIds.all) sets the dirty bit and returns true;
        // any other field id leaves the flags unchanged.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                // No mask in executeBindings contains bit 0, so a pass raised only by this bit
                // reaches just executeBindingsOn(includedState).
                dirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeErrorVisibility(StateFlow<java.lang.Integer> ErrorVisibility, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailText(MutableStateFlow<java.lang.String> EmailText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingVisibility(StateFlow<java.lang.Integer> LoadingVisibility, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(StateFlow<java.lang.Integer> buttonEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordText(MutableStateFlow<java.lang.String> PasswordText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field, so every mask test below works on one consistent
        // snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change arriving mid-pass sets new bits and schedules
            // another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelErrorVisibilityJavaLangObjectNull = false;
        // viewModel.getEmailErrorFlow()
        StateFlow<java.lang.Integer> viewModelEmailErrorFlow = null;
        // viewModel.getPasswordErrorFlow()
        StateFlow<java.lang.Integer> viewModelErrorVisibility = null;
        // viewModel.getEmailErrorFlow().getValue()
        java.lang.Integer viewModelErrorVisibilityGet = null;
        // viewModel.getEmailInput().getValue()
        java.lang.String viewModelEmailInputGet = null;
        // viewModel != null
        boolean viewModelEmailInputJavaLangObjectNull = false;
        // viewModel.getEmailInput()
        MutableStateFlow<java.lang.String> viewModelEmailInput = null;
        // VisibilityUtils.visibleIfNull(viewModel.getSignInErrorFlow().getValue())
        int viewModelSignInErrorVisibilityGetShowLayerIfNullViewVISIBLEViewGONE = 0;
        // viewModel.getSignInErrorFlow().getValue()
        java.lang.Integer viewModelSignInErrorVisibilityGetGetValue = null;
        // viewModel != null
        boolean viewModelSignInErrorVisibilityJavaLangObjectNull = false;
        // VisibilityUtils.visibleIfNotNull(viewModel.getSignInErrorFlow().getValue())
        int viewModelSignInErrorVisibilityGetShowLayerIfNotNullViewVISIBLEViewGONE = 0;
        // viewModel != null
        boolean viewModelPasswordErrorVisibilityJavaLangObjectNull = false;
        // viewModel.getSignInErrorFlow()
        StateFlow<java.lang.Integer> viewModelPasswordErrorVisibility = null;
        // viewModel.getPasswordErrorFlow().getValue()
        java.lang.Integer viewModelPasswordErrorVisibilityGet = null;
        // viewModel.getPasswordInput().getValue()
        java.lang.String viewModelPasswordInputGet = null;
        // viewModel != null
        boolean viewModelPasswordInputJavaLangObjectNull = false;
        // viewModel.getPasswordInput()
        MutableStateFlow<java.lang.String> viewModelPasswordInput = null;
        // viewModel
        tv.tou.android.authentication.viewmodels.SignInViewModelTv viewModel = this.viewModel;

        // 0xfe covers bits 1 to 7, meaning any flow, the view model or a full invalidation; bit 0
        // alone skips all reads.
        if ((dirtyFlags & 0xfe) != 0) {


            // 0xc2 is bit 1 (email error flow), bit 6 or bit 7. For example, after setViewModel
            // the flags are 0x40 and 0x40 & 0xc2 is non-zero, so this block runs.
            if ((dirtyFlags & 0xc2) != 0) {

                    // read viewModel.getEmailErrorFlow()
                    viewModelEmailErrorFlow = null;
                    // viewModel != null
                    viewModelErrorVisibilityJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelErrorVisibilityJavaLangObjectNull) {




                        // read viewModel.getEmailErrorFlow()
                        viewModelEmailErrorFlow = viewModel.getEmailErrorFlow();
                    }
                // Registering under index 1 replaces the previous view model's flow observer;
                // passing null removes it when there is no model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmailErrorFlow);

                // With no flow, the value stays null and is still passed to setErrorRes below.
                if (viewModelEmailErrorFlow != null) {
                    // read viewModel.getEmailErrorFlow().getValue()
                    viewModelErrorVisibilityGet = viewModelEmailErrorFlow.getValue();
                }
            }
            // 0xc4: the email input flow changed (bit 2), or the model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0xc4) != 0) {

                    // read viewModel != null ? viewModel.getEmailInput() : null
                    viewModelEmailInput = null;
                    // viewModel != null
                    viewModelEmailInputJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelEmailInputJavaLangObjectNull) {




                        // read viewModel.getEmailInput()
                        viewModelEmailInput = viewModel.getEmailInput();
                    }
                // Index 2 routes this flow's changes to onChangeEmailText, which sets flag 0x4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelEmailInput);

                if (viewModelEmailInput != null) {
                    // read viewModel.getEmailInput().getValue()
                    viewModelEmailInputGet = viewModelEmailInput.getValue();
                }
            }
            // 0xc8: the sign-in error flow (bit 3) drives both the form visibility and the
            // included layout visibility.
            if ((dirtyFlags & 0xc8) != 0) {

                    // read viewModel.getSignInErrorFlow()
                    viewModelPasswordErrorVisibility = null;
                    // viewModel != null
                    viewModelSignInErrorVisibilityJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelSignInErrorVisibilityJavaLangObjectNull) {




                        // read viewModel.getSignInErrorFlow()
                        viewModelPasswordErrorVisibility = viewModel.getSignInErrorFlow();
                    }
                // Index 3 routes to onChangeLoadingVisibility, which sets 0x8 and so reruns this
                // block.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPasswordErrorVisibility);

                // A missing model or flow leaves the value null, and both visibility helpers then
                // receive null.
                if (viewModelPasswordErrorVisibility != null) {
                    // read viewModel.getSignInErrorFlow().getValue()
                    viewModelSignInErrorVisibilityGetGetValue = viewModelPasswordErrorVisibility.getValue();
                }


                // read VisibilityUtils.visibleIfNull(viewModel.getSignInErrorFlow().getValue())
                viewModelSignInErrorVisibilityGetShowLayerIfNullViewVISIBLEViewGONE = VisibilityUtils.visibleIfNull(viewModelSignInErrorVisibilityGetGetValue);
                // read VisibilityUtils.visibleIfNotNull(viewModel.getSignInErrorFlow().getValue())
                viewModelSignInErrorVisibilityGetShowLayerIfNotNullViewVISIBLEViewGONE = VisibilityUtils.visibleIfNotNull(viewModelSignInErrorVisibilityGetGetValue);
            }
            // 0xd0: the password error flow (bit 4), bit 6 or bit 7.
            if ((dirtyFlags & 0xd0) != 0) {

                    // read viewModel.getPasswordErrorFlow()
                    viewModelErrorVisibility = null;
                    // viewModel != null
                    viewModelPasswordErrorVisibilityJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelPasswordErrorVisibilityJavaLangObjectNull) {




                        // read viewModel.getPasswordErrorFlow()
                        viewModelErrorVisibility = viewModel.getPasswordErrorFlow();
                    }
                // Index 4 routes to onChangeButtonEnabled, which sets 0x10, matching this mask.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelErrorVisibility);

                if (viewModelErrorVisibility != null) {
                    // read viewModel.getPasswordErrorFlow().getValue()
                    viewModelPasswordErrorVisibilityGet = viewModelErrorVisibility.getValue();
                }
            }
            // 0xe0: the password input flow (bit 5), bit 6 or bit 7.
            if ((dirtyFlags & 0xe0) != 0) {

                    // read viewModel != null ? viewModel.getPasswordInput() : null
                    viewModelPasswordInput = null;
                    // viewModel != null
                    viewModelPasswordInputJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelPasswordInputJavaLangObjectNull) {




                        // read viewModel.getPasswordInput()
                        viewModelPasswordInput = viewModel.getPasswordInput();
                    }
                // Index 5 routes to onChangePasswordText, which sets 0x20.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelPasswordInput);

                if (viewModelPasswordInput != null) {
                    // read viewModel.getPasswordInput().getValue()
                    viewModelPasswordInputGet = viewModelPasswordInput.getValue();
                }
            }
        }
        // The views are written only after all reads are done, using the same masks, so each view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 0xc8) != 0) {
            // The form and emailLayout share one result, while the included root below uses the
            // opposite helper on the same value, so the two sides switch together.
            this.scrollView.setVisibility(viewModelSignInErrorVisibilityGetShowLayerIfNullViewVISIBLEViewGONE);
            this.emailLayout.setVisibility(viewModelSignInErrorVisibilityGetShowLayerIfNullViewVISIBLEViewGONE);
            this.includedState.getRoot().setVisibility(viewModelSignInErrorVisibilityGetShowLayerIfNotNullViewVISIBLEViewGONE);
            // The raw error value is also passed to the included binding, whatever visibility it
            // gets.
            this.includedState.setSelectedIndex(viewModelSignInErrorVisibilityGetGetValue);
        }
        // The listeners depend on nothing in the model, so they are attached only on a full
        // invalidation, such as the first pass.
        if ((dirtyFlags & 0x80) != 0) {

            this.signInButton.setOnClickListener(firstClickListener);
            // The watcher calls firstInputListener after each change to emailInput, which writes
            // the text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondInputListener);
            // Id 2 of this handler makes a click on the included layout clear the sign-in error.
            this.includedState.setClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            // A null value reaches ViewBindings.setErrorRes unchanged whenever there is no model
            // or flow.
            ViewBindings.setErrorRes(this.emailLayout, viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, which keeps
            // typing from being reset by the write-back.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputGet);
        }
        // Uses the password error value read under mask 0xd0.
        if ((dirtyFlags & 0xd0) != 0) {

            ViewBindings.setErrorRes(this.passwordLayout, viewModelPasswordErrorVisibilityGet);
        }
        // Same no-op-on-equal behaviour as the email field, here applied to the password field.
        if ((dirtyFlags & 0xe0) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordInputGet);
        }
        // Always runs, so pending work in the included layout is bound within this pass even when
        // no bit here was set.
        executeBindingsOn(includedState);
    }
    /**
     * sourceId is the number given to ClickHandler in the constructor; the view argument is not
     * used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from firstClickListener on signInButton; with no model set, the click
            // does nothing.
            case 1: {
                // viewModel
                tv.tou.android.authentication.viewmodels.SignInViewModelTv viewModel = this.viewModel;
                // viewModel.onSignInClick()
                if (viewModel != null) {
                    // The model is read from the field at click time, so a model set later is
                    // still used.
                    viewModel.onSignInClick();
                }
                    break;
            }
            // Id 2 comes from secondClickListener on the included layout.
            case 2: {
                // viewModel
                tv.tou.android.authentication.viewmodels.SignInViewModelTv viewModel = this.viewModel;
                // viewModel.clearSignInError()
                if (viewModel != null) {
                    // A click before setViewModel is silently ignored here as well.
                    viewModel.clearSignInError();
                }
                    break;
            }
        }
    }

    // flag mapping
        // flag 0 (0x1L): includedState
        // flag 1 (0x2L): viewModel.getEmailErrorFlow()
        // flag 2 (0x4L): viewModel.getEmailInput()
        // flag 3 (0x8L): viewModel.getSignInErrorFlow()
        // flag 4 (0x10L): viewModel.getPasswordErrorFlow()
        // flag 5 (0x20L): viewModel.getPasswordInput()
        // flag 6 (0x40L): viewModel
        // flag 7 (0x80L): all bindings invalidated
}
