/*
 * Binds a TV subscription screen. A loading flag, plan details and a billing view model decide the
 * visibility of the buttons and loading views, the wording of the subscribe button and whether it
 * is enabled. Setters set dirty bits 0x2, 0x4 and 0x8, and the view model's buttons-enabled
 * StateFlow is observed as local field 0 and sets 0x1 on change. executeBindings snapshots the
 * bits, computes only the values whose inputs changed, and applies each group under the same mask
 * it was computed with. Button clicks are routed through ClickHandler ids into the view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

import account.ui.SubscriptionDetails;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.ViewBindingsKt;
import listeners.ClickHandler;
import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel;

public class SubscriptionTvBinding3 extends SubscriptionTvBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.buttonsContainer, 5);
        VIEW_IDS.put(ResourceIds.tvSubtitle, 6);
        VIEW_IDS.put(ResourceIds.tvBody, 7);
        VIEW_IDS.put(ResourceIds.tvFooter, 8);
    }

    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public SubscriptionTvBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots: indices 0 to 4 come from the views' binding tags and 5 to 8 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private SubscriptionTvBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field id 0 for the buttons-enabled flow.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.planLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // invalidate all to set up bindings.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows the variable was not taken here.
        if (CharCodes.loading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else if (CharCodes.planInfo == variableId) {
            setPlanInfo((SubscriptionDetails) variable);
        } else if (CharCodes.viewModel == variableId) {
            setViewModel((SubscriptionViewModelTv) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(java.lang.Boolean _loading) {
        this.isLoading = _loading;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(CharCodes.loading);
        super.requestRebind();
    }

    @Override
    public void setPlanInfo(SubscriptionDetails _planInfo) {
        this.planInfo = _planInfo;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(CharCodes.planInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SubscriptionViewModelTv _viewModel) {
        this.viewModel = _viewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings read the buttons-enabled flow from the new view model;
            // the click handlers read the view model themselves at click time.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = this.isLoading;
        SubscriptionDetails planInfo = this.planInfo;
        BaseSubscriptionBillingViewModel viewModel = this.viewModel;
        boolean viewModelButtonsEnabledGetValue = false;
        int buttonsVisibility;
        int loadingTextVisibility;
        // 0x10: initial bind, 0x2: loading, 0x4: planInfo, 0x8: viewModel, 0x1: buttons enabled state
        if ((dirtyFlags & 0x12L) != 0) {
            // One unboxed flag drives two groups through different helpers: the two buttons on one
            // side, the loading layout and title on the other. A null isLoading unboxes to false.
            boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            buttonsVisibility = VisibilityUtils.visibilityIfGone(isLoadingValue);
            loadingTextVisibility = VisibilityUtils.visibilityIfVisible(isLoadingValue);
        } else {
            // These zeros are never applied, because the apply step uses the same 0x12 mask.
            loadingTextVisibility = 0;
            buttonsVisibility = 0;
        }
        long dirtyFlagsAnd0x14 = dirtyFlags & 0x14L;
        java.lang.String planInfoHasInThePastValueBooleanResource;
        if (dirtyFlagsAnd0x14 != 0) {
            // Example: a plan whose past-subscription flag is true selects the
            // returning-subscriber string; a null planInfo or a null flag unboxes to false and
            // selects the new-subscriber string.
            boolean planInfoHasInThePastValue = ViewDataBinding.safeUnbox(planInfo != null ? planInfo.getHasInThePast() : null);
            if (dirtyFlagsAnd0x14 != 0) {
                dirtyFlags |= planInfoHasInThePastValue ? 64L : 32L;
            }
            Resources resources;
            int stringId;
            if (planInfoHasInThePastValue) {
                resources = this.secondaryButton.getResources();
                stringId = StringIds.SUBSCRIBE_BUTTON_RETURNING;
            } else {
                resources = this.secondaryButton.getResources();
                stringId = StringIds.SUBSCRIBE_BUTTON_NEW;
            }
            // The string is resolved from the secondary button's resources, since that button
            // shows it.
            planInfoHasInThePastValueBooleanResource = resources.getString(stringId);
        } else {
            planInfoHasInThePastValueBooleanResource = null;
        }
        long dirtyFlagsAnd0x19 = dirtyFlags & 0x19L;
        // Example: a change in the flow sets only 0x1, and 0x1 & 0x19 is nonzero, so the flow is
        // read again and the enabled state reapplied without touching texts or visibility.
        if (dirtyFlagsAnd0x19 != 0) {
            StateFlow<java.lang.Boolean> viewModelButtonsEnabled;
            if (viewModel != null) {
                viewModelButtonsEnabled = viewModel.getButtonsEnabled();
            } else {
                viewModelButtonsEnabled = null;
            }
            // Registering on each pass keeps local field 0 on the current view model's flow; a
            // null view model, flow or value reaches setButtonEnabled as false after safeUnbox.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelButtonsEnabled);
            viewModelButtonsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelButtonsEnabled != null ? viewModelButtonsEnabled.getValue() : null);
        }
        // The click callbacks are final, so they are attached only on the initial bind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.primaryButton.setVisibility(buttonsVisibility);
            this.secondaryButton.setVisibility(buttonsVisibility);
            this.loadingLayout.setVisibility(loadingTextVisibility);
            this.titleText.setVisibility(loadingTextVisibility);
        }
        if (dirtyFlagsAnd0x19 != 0) {
            // Only the secondary button's enabled state follows the flow; the primary button is
            // not touched here.
            ViewBindingsKt.setButtonEnabled(this.secondaryButton, viewModelButtonsEnabledGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The text is set only when the planInfo bit or the initial-bind bit is set, the same
            // mask under which it was resolved.
            TextViewBindingAdapter.setText(this.secondaryButton, planInfoHasInThePastValueBooleanResource);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which by itself passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean onFieldChange = false;
        // Only local field 0, the buttons-enabled flow, is observed; other ids are ignored.
        if (localFieldId != 0){
            onFieldChange = false;
        } else {
            onFieldChange = onChangeViewModelButtonsEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return onFieldChange;
    }

    private boolean onChangeViewModelButtonsEnabled(StateFlow<java.lang.Boolean> buttonsEnabled, int fieldId) {
        boolean onChange = false;
        // A change reported with the all-fields id sets bit 0x1, so the next pass reapplies the
        // enabled state.
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            onChange = true;
        }
        return onChange;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View singleClickEventHandler){
    // Each case reads the view model at click time and skips the call when none is set.
    switch(sourceId) {
        case 1: {
            BaseSubscriptionBillingViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onSubscribeButtonClicked();
            }
            break;
        }
        case 2: {
            BaseSubscriptionBillingViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onRestoreButtonClicked();
            }
            break;
        }
    }
    }

}
