/*
 * Binds a login page view model and a TitleResource listener to an included login layout and a
 * progress overlay. The view model's userLoggedInFlow is registered as observed local field 1.
 * Each emission sets bit 2 and triggers a pass that recomputes the visibility of the included
 * layout and of the overlay from the flow's current value. The view model and listener are also
 * forwarded to the included binding, and so is the lifecycle owner.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;

public class LoginBinding extends LoginPageBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three bound views. Root 0 includes include_block as index 2, and the progress
        // overlay at index 1 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_block"}, new int[] {2}, new int[] {AppResourceIds.INCLUDE_BLOCK});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.PROGRESS_OVERLAY, 1);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks a change in the included binding, 2 an emission of the logged-in flow, 4 a new
     * view model, 8 a new listener and 0x10 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all counts. Bit 1 is in none of the masks below, so it only leads to the
     * executeBindingsOn call at the end.
     */
    private boolean onChangeIncludeViewModel(app.databinding2.LoginPageBinding viewModel, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 1, where executeBindings registers userLoggedInFlow. Bit 2 is
     * part of mask 0x16.
     */
    private boolean onChangeLoadingLiveData(StateFlow<java.lang.Boolean> LoadingLiveData, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.tou.android.authentication.viewmodels.LoginPageViewModel viewModel = mViewModel;
        app.model2.TitleResource listener = mListener;
        boolean viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue = false;
        int viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewVISIBLEViewINVISIBLE = 0;
        StateFlow<java.lang.Boolean> viewModelUserLoggedInFlow = null;
        int viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue1 = null;

        // 0x16 is bits 0x10, 4 and 2. For example, a flow emission alone sets 2, and 2 & 0x16 is
        // nonzero. The flow is then re-read and both visibilities are reset, while the view model
        // and listener are not sent again.
        if ((dirtyFlags & 0x16) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userLoggedInFlow
                        viewModelUserLoggedInFlow = viewModel.getUserLoggedInFlow();
                    }
                    // Registering again whenever a view model is set makes emissions from the new
                    // model's flow come back through onFieldChange case 1.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUserLoggedInFlow);




                // A null view model, null flow or null value gives safeUnbox a null Boolean, which
                // it turns into false. Both visibilities then follow the false case.
                if (viewModelUserLoggedInFlow != null) {
                    // read viewModel.userLoggedInFlow.getValue()
                    viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue1 = viewModelUserLoggedInFlow.getValue();
                }


                // read safeUnbox(viewModel.userLoggedInFlow.getValue())
                viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue = safeUnbox(viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue1);
                // read VisibilityUtils.visibleIfTrue(safeUnbox(viewModelUserLoggedInFlow.getValue()))
                viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewVISIBLEViewGONE = VisibilityUtils.visibleIfTrue(viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue);
                // read VisibilityUtils.invisibleIfNotVisible(safeUnbox(viewModelUserLoggedInFlow.getValue()))
                viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewVISIBLEViewINVISIBLE = VisibilityUtils.invisibleIfNotVisible(viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValue);
        }
        if ((dirtyFlags & 0x16) != 0) {

                // Both views are driven by the same boolean, one through visibleIfTrue and one
                // through invisibleIfNotVisible.
                this.includedBinding.getRoot().setVisibility(viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewVISIBLEViewGONE);
                this.progressOverlay.setVisibility(viewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewModelUserLoggedInFlowSafeUnboxViewModelUserLoggedInFlowGetValueViewVISIBLEViewINVISIBLE);
        }
        // 0x14 means a new view model or a full invalidation.
        if ((dirtyFlags & 0x14) != 0) {

            this.includedBinding.setViewModel(viewModel);
        }
        // 0x18 means a new listener or a full invalidation. The listener is handed to the included
        // binding as its user.
        if ((dirtyFlags & 0x18) != 0) {

            this.includedBinding.setUser(listener);
        }
        // Runs on every pass, so changes pending inside the included binding are applied even when
        // no bit here is set.
        executeBindingsOn(this.includedBinding);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            if (BR.viewModel == variableId) {
                setViewModel((tv.tou.android.authentication.viewmodels.LoginPageViewModel) variable);
            }
            else if (BR.listener == variableId) {
                setListener((app.model2.TitleResource) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable app.model2.TitleResource Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.tou.android.authentication.viewmodels.LoginPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask above includes, and invalidates the included
                // binding as well.
                mDirtyFlags = 0x10;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeViewModel((app.databinding2.LoginPageBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLiveData((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 for the included binding and 1 for the logged-in
        // flow.
        super(bindingComponent, root, 2
            , (app.databinding2.LoginPageBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The included binding is attached as a child before invalidateAll requests the first
        // pass.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
