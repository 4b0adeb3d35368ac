/*
 * Binds a premium trial screen built from four included bindings and a SubscriptionViewModelTv,
 * and handles one click. Setting the view model marks bit 32. executeBindings then subscribes to
 * the model's promotion StateFlow and copies the promoted product's billing period, discount
 * description and formatted price into fourthItem. Later emissions of that flow return through
 * onFieldChange as local id 4 and repeat the copy. A ClickHandler created in the constructor is
 * given to thirdItem on full rebinds, and its callback calls setIapEnabled(false) on the current
 * model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import callback.ClickHandler;
import app.profile2.SubscriptionPromotedProduct;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public class SubscriptionTryPremiumBinding2 extends SubscriptionTvBinding8 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private final ConstraintLayout container;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        // Eight slots: 0 and 1 are the two ConstraintLayouts, 2 to 5 the included blocks, and 6
        // and 7 the title and subtitle text views found by id.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // Included blocks per parent view: layout tags, binding indexes and layout ids
        includes.setIncludes(0, new String[]{"include_try_premium_no_iap_cta_block", "include_try_premium_footer_block"}, new int[]{4, 5}, new int[]{AppResourceIds.include_try_premium_no_iap_cta_block, AppResourceIds.include_try_premium_footer_block});
        includes.setIncludes(1, new String[]{"include_try_premium_marketing_block", "include_try_premium_promotion_block"}, new int[]{2, 3}, new int[]{AppResourceIds.include_try_premium_marketing_block, AppResourceIds.include_try_premium_promotion_block});
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.title_text, 6);
        viewIds.put(ResourceIds.subtitle_text, 7);
    }

    public SubscriptionTryPremiumBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array in one walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private SubscriptionTryPremiumBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes to the base class and bindings[0] is kept here as container. Local
        // field count 5 covers ids 0 to 3 for the included blocks and 4 for the price flow.
        super(bindingComponent, root, 5, (MaterialTextView) bindings[6], (MaterialTextView) bindings[7],
                (ConstraintLayout) bindings[1], (FourLabelBinding) bindings[5],
                (QuadSlotBinding) bindings[2], (TextButtonBinding) bindings[4],
                (DualTextBinding) bindings[3]);
        this.dirtyFlags = -1;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setRootTag(root);
        // Callback id 1 is what _internalCallbackOnClick receives; the handler is created once and
        // reused across rebinds.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 64, the full-rebind bit; bits 1, 2, 4 and 8 are
            // included-block changes, 16 is the price flow and 32 is setViewModel.
            this.dirtyFlags = 64;
        }
        this.secondItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each include in turn; the first pending one makes this
        // return true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the included bindings and 4 is the flow registered in executeBindings.
        // Each case sets its bit only when the change field id is CharCodes.CHAR_0; any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeFooterBlock((FourLabelBinding) object, fieldId);
            case 1:
                return onChangePromotionBlock((DualTextBinding) object, fieldId);
            case 2:
                return onChangeMarketingBlock((QuadSlotBinding) object, fieldId);
            case 3:
                return onChangeNoIapCtaBlock((TextButtonBinding) object, fieldId);
            case 4:
                return onChangeSubscriptionPrice((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFooterBlock(FourLabelBinding footerBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotionBlock(DualTextBinding promotionBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketingBlock(QuadSlotBinding marketingBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoIapCtaBlock(TextButtonBinding noIapCtaBlock, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubscriptionPrice(StateFlow<SubscriptionPromotedProduct> subscriptionPrice, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only CharCodes.CHAR_176 is accepted; any other id returns false.
        if (CharCodes.CHAR_176 == variableId) {
            setViewModel((SubscriptionViewModelTv) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionViewModelTv viewModel) {
        // Stores the model, marks bit 32, notifies observers of CHAR_176, then requests a rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String billingPeriod = null;
        String formattedPrice;
        String discountDescription;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionViewModelTv viewModel = this.viewModel;
        // 112 is bits 16, 32 and 64: a price emission, a new model or a full rebind. Example: when
        // the flow emits, the flags become 16 and 16 & 112 is 16, so the price block runs again,
        // while 16 & 64 is 0 and the click listener is not set again.
        long promotionDirty = 112 & j;
        if (promotionDirty != 0) {
            StateFlow<SubscriptionPromotedProduct> observableValue;
            if (viewModel != null) {
                observableValue = viewModel.getPromotionFlow();
            } else {
                observableValue = null;
            }
            // Re-registers local id 4 with the current flow, replacing any earlier registration;
            // with no model nothing is registered and all three strings stay null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, observableValue);
            SubscriptionPromotedProduct promotedProduct = null;
            if (observableValue != null) {
                promotedProduct = observableValue.getValue();
            }
            // A null product also leaves billingPeriod at its initial null, so fourthItem receives
            // three nulls.
            if (promotedProduct != null) {
                formattedPrice = promotedProduct.getFormattedPrice();
                discountDescription = promotedProduct.getDiscountDescription();
                billingPeriod = promotedProduct.getBillingPeriod();
            } else {
                formattedPrice = null;
                discountDescription = null;
            }
        } else {
            formattedPrice = null;
            discountDescription = null;
        }
        // The listener is a final field, so setting it only on a full rebind is enough.
        if ((j & 64) != 0) {
            this.thirdItem.setClickListener(this.clickListener);
        }
        // Skipped when only an included block changed (bits 1 to 8), because none of these values
        // depend on those blocks.
        if (promotionDirty != 0) {
            this.fourthItem.setTitle(billingPeriod);
            this.fourthItem.setSubtitle(discountDescription);
            this.fourthItem.setBody(formattedPrice);
        }
        // Each include then runs its own pending bindings; changes inside them need no other work
        // here.
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.firstItem);
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        SubscriptionViewModelTv viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setIapEnabled(false);
        }
    }
}
