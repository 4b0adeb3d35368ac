/*
 * Binds a subscription view model to a premium page made of four included layouts. The view
 * model's isLoggedInFlow and promotionFlow are registered as observed local fields 2 and 5. An
 * emission sets that field's dirty bit, and the next pass re-reads only that flow. The negated
 * logged-in value goes to featuresView, and the promotion's billing period, discount description
 * and formatted price go to legalView. Two ClickHandler callbacks lead into
 * _internalCallbackOnClick, which calls the view model. The lifecycle owner, invalidation and
 * pending checks are passed on to all four included bindings.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile2.SubscriptionPromotedProduct;
import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.ResourceIds;
import callback.ClickHandler;

public class TryPremiumBinding2 extends SubscriptionBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven bound views. The inner layout at index 1 includes the marketing and
        // promotion blocks as 2 and 3. The root at 0 includes the IAP CTA and footer blocks as 4
        // and 5. The subscription title at 6 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"include_try_premium_marketing_block", "include_try_premium_promotion_block"}, new int[] {2, 3}, new int[] {AppResourceIds.INCLUDE_TRY_PREMIUM_MARKETING_BLOCK, AppResourceIds.INCLUDE_TRY_PREMIUM_PROMOTION_BLOCK});
        sIncludes.setIncludes(0, new String[] {"include_try_premium_iap_cta_block", "include_try_premium_footer_block"}, new int[] {4, 5}, new int[] {AppResourceIds.INCLUDE_TRY_PREMIUM_IAP_CTA_BLOCK, AppResourceIds.INCLUDE_TRY_PREMIUM_FOOTER_BLOCK});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.SUBSCRIPTION_TITLE, 6);
    }

    /**
     * Built in the constructor with source id 2, while mCallback1 uses id 1. These ids match the
     * cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits 1, 2, 8 and 0x10 mark changes in the four included bindings. Bit 4 marks an
     * isLoggedInFlow emission, 0x20 a promotionFlow emission, 0x40 a new view model and 0x80 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public TryPremiumBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler reacts only to BR._all. The included-binding bits 1, 2, 8 and 0x10 are
     * in no mask of executeBindings, so they only lead to the executeBindingsOn calls at its end.
     */
    private boolean onChangeIapCtaViewModel(app.databinding2.FourLabelBinding viewModel, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterViewModel(app.databinding2.ButtonPanelBinding viewModel, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotionViewModel(app.databinding2.QuadSlotBinding viewModel, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketingViewModel(app.databinding2.DualTextBinding viewModel, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 5, where promotionFlow is registered. Bit 0x20 selects the
     * legalView update.
     */
    private boolean onChangePlanLiveData(StateFlow<SubscriptionPromotedProduct> PlanLiveData, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 2, where isLoggedInFlow is registered. Bit 4 selects the
     * featuresView flag update.
     */
    private boolean onChangeLoadingLiveData(StateFlow<java.lang.Boolean> LoadingLiveData, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4;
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
        tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv viewModel = mViewModel;
        StateFlow<java.lang.Boolean> viewModelIsLoggedInFlow = null;
        java.lang.Boolean viewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValue = null;
        boolean viewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValueViewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValue1 = false;
        java.lang.String viewModelPromotionFlowGetValuePriceData = null;
        java.lang.String viewModelPromotionFlowGetValueTextCTA = null;
        StateFlow<SubscriptionPromotedProduct> viewModelPromotionFlow = null;
        java.lang.String viewModelPromotionFlowGetValueDetailsInfo = null;
        SubscriptionPromotedProduct viewModelPromotionFlowGetValue = null;

        // 0xe4 is any of 0x80, 0x40, 0x20 or 4. For example, a promotion emission sets 0x20. Since
        // 0x20 & 0xc4 is zero, isLoggedInFlow is not touched, and since 0x20 & 0xe0 is nonzero,
        // only the promotion values are re-read.
        if ((dirtyFlags & 0xe4) != 0) {


            if ((dirtyFlags & 0xc4) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoggedInFlow
                        viewModelIsLoggedInFlow = viewModel.getIsLoggedInFlow();
                    }
                    // Registering on each new view model moves observation to that model's flow.
                    // Emissions then come back through onFieldChange case 2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsLoggedInFlow);




                // If the view model, the flow or the value is null, safeUnbox yields false, so the
                // flag passed on is true.
                if (viewModelIsLoggedInFlow != null) {
                    // read viewModel.isLoggedInFlow.getValue()
                    viewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValue = viewModelIsLoggedInFlow.getValue();
                }


                // read !safeUnbox(viewModelIsLoggedInFlow.getValue())
                viewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValueViewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValue1 = !safeUnbox(viewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValue);
            }
            if ((dirtyFlags & 0xe0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promotionFlow
                        viewModelPromotionFlow = viewModel.getPromotionFlow();
                    }
                    // Registered as local field 5, so emissions come back through onFieldChange
                    // case 5.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelPromotionFlow);




                if (viewModelPromotionFlow != null) {
                    // read viewModel.promotionFlow.getValue()
                    viewModelPromotionFlowGetValue = viewModelPromotionFlow.getValue();
                }


                // A null view model, flow or promotion leaves all three strings null, and they are
                // still pushed to legalView.
                if (viewModelPromotionFlowGetValue != null) {
                    // read viewModel.promotionFlow.getValue().priceData
                    viewModelPromotionFlowGetValuePriceData = viewModelPromotionFlowGetValue.getFormattedPrice();
                    // read viewModel.promotionFlow.getValue().textCTA
                    viewModelPromotionFlowGetValueTextCTA = viewModelPromotionFlowGetValue.getDiscountDescription();
                    // read viewModel.promotionFlow.getValue().detailsInfo
                    viewModelPromotionFlowGetValueDetailsInfo = viewModelPromotionFlowGetValue.getBillingPeriod();
                }
            }
        }
        // Only invalidateAll sets 0x80. The fixed first flag and both click listeners are
        // therefore set once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x80) != 0) {

                this.featuresView.setFirstFlag(false);
                this.featuresView.setSecondClickListener(mCallback1);
                this.featuresView.setThirdClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // Runs on 0xc4: a new view model, a logged-in emission or a full invalidation.
            this.featuresView.setSecondFlag(viewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValueViewModelIsLoggedInFlowSafeUnboxViewModelIsLoggedInFlowGetValue1);
        }
        if ((dirtyFlags & 0xe0) != 0) {

                // The billing period goes to the title, the discount description to the subtitle
                // and the formatted price to the body.
                this.legalView.setTitle(viewModelPromotionFlowGetValueDetailsInfo);
                this.legalView.setSubtitle(viewModelPromotionFlowGetValueTextCTA);
                this.legalView.setBody(viewModelPromotionFlowGetValuePriceData);
        }
        // These run on every pass, so work pending in the included bindings is done even when no
        // bit here is set.
        executeBindingsOn(actionsView);
        executeBindingsOn(legalView);
        executeBindingsOn(featuresView);
        executeBindingsOn(plansView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setIapEnabled(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubscribeButtonClicked();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so their own observations follow this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionsView.setLifecycleOwner(lifecycleOwner);
        this.legalView.setLifecycleOwner(lifecycleOwner);
        this.featuresView.setLifecycleOwner(lifecycleOwner);
        this.plansView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only viewModel is accepted; any other id returns false.
            if (BR.viewModel == variableId) {
                setViewModel((tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv) variable);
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
        // Pending work in any of the four included bindings counts as pending here.
        if (actionsView.hasPendingBindings()) {
            return true;
        }
        if (legalView.hasPendingBindings()) {
            return true;
        }
        if (featuresView.hasPendingBindings()) {
            return true;
        }
        if (plansView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in both 0xc4 and 0xe0, so a new view model re-reads and re-registers
            // both flows.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than ORing it, since 0x80 is in every mask. Each included
                // binding is invalidated on its own.
                mDirtyFlags = 0x80;
        }
        actionsView.invalidateAll();
        legalView.invalidateAll();
        featuresView.invalidateAll();
        plansView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 match the count of 6 passed to the base constructor. Ids 2 and 5
        // are the flows registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIapCtaViewModel((app.databinding2.FourLabelBinding) object, fieldId);
            case 1 :
                return onChangeMarketingViewModel((app.databinding2.DualTextBinding) object, fieldId);
            case 2 :
                return onChangeLoadingLiveData((StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFooterViewModel((app.databinding2.ButtonPanelBinding) object, fieldId);
            case 4 :
                return onChangePromotionViewModel((app.databinding2.QuadSlotBinding) object, fieldId);
            case 5 :
                return onChangePlanLiveData((StateFlow<SubscriptionPromotedProduct>) object, fieldId);
        }
        return false;
    }

    private TryPremiumBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (app.databinding2.FourLabelBinding) bindings[5]
            , (app.databinding2.ButtonPanelBinding) bindings[4]
            , (app.databinding2.QuadSlotBinding) bindings[2]
            , (app.databinding2.DualTextBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the two layouts.
        this.rootLayout.setTag(null);
        // All four included bindings are attached as children before the first pass.
        setContainedBinding(this.plansView);
        setContainedBinding(this.featuresView);
        setContainedBinding(this.actionsView);
        setContainedBinding(this.legalView);
        setRootTag(root);
        // The callbacks are created before invalidateAll requests the first pass, which hands them
        // to featuresView under bit 0x80.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

}
