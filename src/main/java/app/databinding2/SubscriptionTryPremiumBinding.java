/*
 * Binds a try-premium subscription screen built from four included block layouts, a header image
 * and a text view. The view model's logged-in and promotion StateFlows are registered as observed
 * fields, and their emissions set dirty bits. executeBindings then pushes the logged-in value and
 * its negation into one included block and the promotion strings into another. A full rebind loads
 * the image from a URL string resource and installs three ClickHandler listeners; their ids route
 * to _internalCallbackOnClick, which calls restore, enables in-app purchase or subscribes.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to every included
 * binding.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import callback.ClickHandler;
import image.ImageLoader;
import app.profile2.SubscriptionPromotedProduct;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public class SubscriptionTryPremiumBinding extends SubscriptionTryPremiumBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final ImageView mImage;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 1, 2, 4 and 8 for the included blocks, 16 the logged-in flow, 32 the promotion flow,
     * 64 the view model, 128 full rebind.
     */
    private long mDirtyFlags = -1L;

    // included block layouts and the binding indexes of views with ids
    static {
        // Nine slots; the four layouts included under the root (index 0) fill slots 2 to 5, in the
        // same order as the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_try_premium_footer_block", "include_try_premium_marketing_block", "include_try_premium_promotion_block", "include_try_premium_iap_cta_block"}, new int[]{2, 3, 4, 5}, new int[]{AppResourceIds.include_try_premium_footer_block, AppResourceIds.include_try_premium_marketing_block, AppResourceIds.include_try_premium_promotion_block, AppResourceIds.include_try_premium_iap_cta_block});
        sViewsWithIds = new SparseIntArray();
        // Two guidelines fill slots 6 and 7, and a text view fills slot 8.
        sViewsWithIds.put(ResourceIds.resId2131428234, 6);
        sViewsWithIds.put(ResourceIds.resId2131428235, 7);
        sViewsWithIds.put(ResourceIds.resId2131429231, 8);
    }

    public SubscriptionTryPremiumBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private SubscriptionTryPremiumBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 6 local fields: 0 to 3 for the included blocks and 4 and 5 for the two flows, matching
        // onFieldChange.
        super(component, view, 6, (Guideline) bindings[6], (Guideline) bindings[7], (FourLabelBinding) bindings[2], (MaterialTextView) bindings[8], (ButtonPanelBinding) bindings[5], (QuadSlotBinding) bindings[3], (DualTextBinding) bindings[4]);
        // Every included block is registered as a contained binding, so the forwarding methods
        // below reach it.
        setContainedBinding(this.headerBinding);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag((Object) null);
        setContainedBinding(this.subtitleBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.actionBinding);
        setRootTag(view);
        // Ids 1 to 3 are the sourceIds that _internalCallbackOnClick tests; the field names are
        // not in id order.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0L) return true; }
        // Stops at the first binding that is still pending.
        if (this.headerBinding.hasPendingBindings()) return true;
        if (this.footerBinding.hasPendingBindings()) return true;
        if (this.actionBinding.hasPendingBindings()) return true;
        return this.subtitleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // 128 is in every mask that executeBindings tests (240, 208, 224 and 128), so each branch
        // runs after this.
        synchronized (this) { this.mDirtyFlags = 128L; }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.actionBinding.invalidateAll();
        this.subtitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
        this.subtitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return onChangePromotionBlock((ButtonPanelBinding) object, fieldId);
        if (localFieldId == 1) return onChangeMarketingBlock((QuadSlotBinding) object, fieldId);
        if (localFieldId == 2) return onChangeFooterBlock((FourLabelBinding) object, fieldId);
        if (localFieldId == 3) return onChangeIapCtaBlock((DualTextBinding) object, fieldId);
        if (localFieldId == 4) return onChangeCtaVisible((StateFlow) object, fieldId);
        if (localFieldId == 5) return onChangePromotionData((StateFlow) object, fieldId);
        return false;
    }

    private boolean onChangePromotionBlock(ButtonPanelBinding promotionBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 1L; return true; }
        return false;
    }

    private boolean onChangeMarketingBlock(QuadSlotBinding marketingBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 2L; return true; }
        return false;
    }

    private boolean onChangeFooterBlock(FourLabelBinding footerBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 4L; return true; }
        return false;
    }

    private boolean onChangeIapCtaBlock(DualTextBinding iapCtaBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 8L; return true; }
        return false;
    }

    /**
     * Field 4 holds whatever the view model's getIsLoggedInFlow returns.
     */
    private boolean onChangeCtaVisible(StateFlow<Boolean> ctaVisible, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 16L; return true; }
        return false;
    }

    private boolean onChangePromotionData(StateFlow<SubscriptionPromotedProduct> promotionData, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 32L; return true; }
        return false;
    }

    @Override
    public void setViewModel(SubscriptionViewModelTv viewModel) {
        this.mViewModel = viewModel;
        // 64 is in both 208 and 224, so a new model re-reads and re-registers both flows.
        synchronized (this) { this.mDirtyFlags |= 64L; }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so emissions during this pass set fresh
        // bits for the next pass.
        synchronized (this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        SubscriptionViewModelTv model = this.mViewModel;
        boolean isLoggedIn = false;
        Boolean isLoggedInValue = null;
        String promoPrice = null;
        String promoFrequency = null;
        String promoDiscount = null;
        // 240 is 16|32|64|128; the inner masks split the logged-in work (208 = 16|64|128) from the
        // promotion work (224 = 32|64|128).
        if ((dirtyFlags & 240L) != 0L) {
            if ((dirtyFlags & 208L) != 0L) {
                StateFlow<Boolean> loggedInFlow;
                if (model != null) loggedInFlow = model.getIsLoggedInFlow(); else loggedInFlow = null;
                // Moves field 4 to the current model's flow; passes null when there is no model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loggedInFlow);
                if (loggedInFlow != null) isLoggedInValue = loggedInFlow.getValue();
                // Example: with no model the value is null, safeUnbox gives false, and isLoggedIn
                // becomes true. A flow value of true gives false.
                isLoggedIn = !ViewDataBinding.safeUnbox(isLoggedInValue);
            }
            if ((dirtyFlags & 224L) != 0L) {
                StateFlow<SubscriptionPromotedProduct> promotionFlow;
                SubscriptionPromotedProduct promotionProduct;
                if (model != null) promotionFlow = model.getPromotionFlow(); else promotionFlow = null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, promotionFlow);
                // A null promotion leaves all three strings null, so the action block's text is
                // set to null.
                if (promotionFlow != null) promotionProduct = promotionFlow.getValue(); else promotionProduct = null;
                if (promotionProduct != null) {
                    promoPrice = promotionProduct.getFormattedPrice();
                    promoFrequency = promotionProduct.getDiscountDescription();
                    // The getters feed the variables as written: the price goes to setBody, the
                    // discount description to setSubtitle and the billing period to setTitle.
                    promoDiscount = promotionProduct.getBillingPeriod();
                }
            }
        }
        // bit 0x80 is only set by invalidateAll: one-time setup of image and click listeners
        if ((dirtyFlags & 128L) != 0L) {
            Resources resources = this.mImage.getResources();
            String imageUrl = resources.getString(StringIds.try_premium_image_url);
            // Runs only on a full rebind; a new view model does not reload the image or replace
            // the listeners.
            ImageLoader.loadImage(this.mImage, imageUrl, 0, null, null, null);
            this.subtitleBinding.setFirstClickListener(this.mCallback1);
            this.subtitleBinding.setSecondClickListener(this.mCallback2);
            this.subtitleBinding.setThirdClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 208L) != 0L) {
            // The first flag gets the raw Boolean, which may be null; the second gets the negated
            // primitive.
            this.subtitleBinding.setFirstFlag(isLoggedInValue);
            this.subtitleBinding.setSecondFlag(isLoggedIn);
        }
        if ((dirtyFlags & 224L) != 0L) {
            this.actionBinding.setTitle(promoDiscount);
            this.actionBinding.setSubtitle(promoFrequency);
            this.actionBinding.setBody(promoPrice);
        }
        // The included blocks run after their variables are set above, so the new values apply in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.actionBinding);
        ViewDataBinding.executeBindingsOn(this.subtitleBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // Each branch reads mViewModel at click time and does nothing when it is null: 1 restore,
        // 2 setIapEnabled(true), 3 subscribe.
        if (sourceId == 1) {
            BaseSubscriptionBillingViewModel restoreModel = this.mViewModel;
            if (restoreModel != null) restoreModel.onRestoreButtonClicked();
        } else if (sourceId == 2) {
            SubscriptionViewModelTv enableModel = this.mViewModel;
            if (enableModel != null) enableModel.setIapEnabled(true);
        } else if (sourceId == 3) {
            BaseSubscriptionBillingViewModel billingModel = this.mViewModel;
            if (billingModel != null) billingModel.onSubscribeButtonClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the view-model id is recognised; every other id returns false.
        if (CharCodes.CHAR_176 == variableId) {
            setViewModel((SubscriptionViewModelTv) value);
            return true;
        }
        return false;
    }
}
