/*
 * Binds a ForgotPasswordViewModel's observable state to a ViewSwitcher that hosts two included
 * child bindings. It carries both children along through invalidation, lifecycle owner, pending
 * checks and execution. Change callbacks set bits in mDirtyFlags, and executeBindings snapshots
 * them. On a full rebind it sets the toolbar text and switcher animations, and when the state or
 * model changes it passes the current state to ViewBindings.showState. It then always executes
 * both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources.AnimationIds;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapters.ViewBindings;
import app.ui.viewmodel.ForgotPasswordState;
import app.ui.viewmodel.ForgotPasswordViewModel;

public class ForgotPasswordBinding extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // values
    private long mDirtyFlags = -1L;
    static {
        // IncludedLayouts(5) covers the five mapped views. The switcher at index 2 hosts two
        // includes: input_forgotten_email maps to bindings[3] and email_sent maps to bindings[4].
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[] {"input_forgotten_email", "email_sent"},
                new int[] {3, 4},
                new int[] {LayoutIds.inputForgottenEmail, LayoutIds.emailSent});
        sViewsWithIds = null;
    }


    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots match local ids 0 to 2 in onFieldChange. bindings[4], the
        // email_sent include, becomes inputBinding, and bindings[3], the input_forgotten_email
        // include, becomes emailSentBinding.
        super(bindingComponent, root, 3
                , (CoordinatorLayout) bindings[0]
                , (ButtonBarBaseBinding) bindings[4]
                , (FieldsBaseBinding) bindings[3]
                , (MaterialToolbar) bindings[1]
                , (ViewSwitcher) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Registers each child as contained in this binding, so a rebind requested by either child
        // is routed through this one.
        setContainedBinding(this.inputBinding);
        setContainedBinding(this.emailSentBinding);
        this.toolbar.setTag(null);
        this.switcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        // Pending work in either child also counts, since both are executed from this binding's
        // executeBindings.
        if (emailSentBinding .hasPendingBindings() ) {
            return true;
        }
        if (inputBinding .hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // The children are invalidated first, so the single rebind requested afterwards refreshes
        // all three bindings.
        emailSentBinding .invalidateAll();
        inputBinding .invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both children observe with the same lifecycle owner as this binding.
        emailSentBinding.setLifecycleOwner(lifecycleOwner);
        inputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputBinding((ButtonBarBaseBinding) object, fieldId);
            case 1 :
                return onChangeViewModelState((ObservableField<ForgotPasswordState>) object, fieldId);
            case 2 :
                return onChangeEmailSentBinding((FieldsBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputBinding(ButtonBarBaseBinding InputBinding, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<ForgotPasswordState> viewModelState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailSentBinding(FieldsBaseBinding EmailSentBinding, int fieldId) {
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
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x1a, so a new model re-reads and re-registers its state
            // field, while the animations under 0x10 are not reloaded.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolbarNavigationDescriptionRes = 0;
        ForgotPasswordViewModel viewModel = this.viewModel;
        ForgotPasswordState viewModelStateGet = null;
        ObservableField<ForgotPasswordState> viewModelState = null;

        if ((dirtyFlags & 0x10L) != 0) {
            toolbarNavigationDescriptionRes = ViewIds.navigationDescription;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.getState()
                    if (viewModel != null) {
                        viewModelState = viewModel.getState();
                    }

                // This runs even with a null field, so the registration on a previous model's
                // state is dropped.
                updateRegistration(1, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.getState().get()
                        viewModelStateGet = viewModelState.get();
                    }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setNavigationDescriptionRes(this.toolbar, toolbarNavigationDescriptionRes);
            // Animations are loaded from the root's context once per full rebind, not on each
            // state change.
            this.switcher.setInAnimation(AnimationUtils.loadAnimation(getRoot().getContext(), AnimationIds.showAnimation));
            this.switcher.setOutAnimation(AnimationUtils.loadAnimation(getRoot().getContext(), AnimationIds.hideAnimation));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: when the state field changes, bit 0x2 is set, 0x1a matches and showState
            // receives the new value. With no model or no state field, it receives null.
            ViewBindings.showState(this.switcher, viewModelStateGet);
        }
        // The children run on every pass, after this binding's own views, whatever bits were
        // dirty.
        executeBindingsOn(this.emailSentBinding);
        executeBindingsOn(this.inputBinding);
    }
}
