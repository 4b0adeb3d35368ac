/*
 * Binds a TV subscription screen to a SubscriptionViewModelTv by observing two of its StateFlows.
 * The logged-in flag sets the visibility of cardView's root, and the promoted product fills
 * imageView's title, subtitle and body with billing period, discount and price. Four included
 * layouts are contained bindings, so they share this binding's lifecycle owner, invalidation and
 * pending checks, and they are executed at the end of each pass. A ClickHandler built with this
 * class as its listener becomes cardView's click listener, and the listener method,
 * _internalCallbackOnClick, turns in-app purchase off on the view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

import app.ui.converters.VisibilityUtils;
import app.profile2.SubscriptionPromotedProduct;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import image.ImageLoader;
import callback.ClickHandler;

public class SubscriptionTvBinding7 extends SubscriptionTvBinding6 implements ClickHandler.Listener {

    /**
     * Declares four layouts included in the root at slot 0, bound into array slots 2 to 5 in the
     * order footer, marketing, promotion and no-IAP CTA block.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views without bindings are mapped to slots 6 to 9; slot 1 is the icon and slot 0 the root.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    private final ImageView iconView;

    private final View.OnClickListener clickListener;

    /**
     * Bits: 1 footer block, 2 promotion block, 4 logged-in flow, 8 marketing block, 16 no-IAP CTA
     * block, 32 promotion flow, 64 view model, 128 full invalidation.
     */
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_try_premium_footer_block", "include_try_premium_marketing_block", "include_try_premium_promotion_block", "include_try_premium_no_iap_cta_block"}, new int[]{2, 3, 4, 5}, new int[]{AppResourceIds.include_try_premium_footer_block, AppResourceIds.include_try_premium_marketing_block, AppResourceIds.include_try_premium_promotion_block, AppResourceIds.include_try_premium_no_iap_cta_block});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.button_guide_end, 6);
        sparseIntArray.put(ResourceIds.button_guide_start, 7);
        sparseIntArray.put(ResourceIds.price_text_view, 8);
        sparseIntArray.put(ResourceIds.title_text_view, 9);
    }

    public SubscriptionTvBinding7(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    /**
     * Each onChange handler accepts only the field id CharCodes.CHAR_0 and ORs in its own bit;
     * returning true makes the base class schedule a rebind.
     */
    private boolean onChangeFooterBlock(FourLabelBinding fourLabelBinding, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketingBlock(QuadSlotBinding quadSlotBinding, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoIapCtaBlock(TextButtonBinding textButtonBinding, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotionBlock(DualTextBinding dualTextBinding, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotionFlow(StateFlow<SubscriptionPromotedProduct> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoggedInFlow(StateFlow<Boolean> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SubscriptionViewModelTv subscriptionViewModelTv = this.viewModel;
        if (subscriptionViewModelTv != null) {
            subscriptionViewModelTv.setIapEnabled(false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String discountDescription;
        String formattedPrice;
        long flags;
        Integer loggedInVisibility;
        SubscriptionPromotedProduct subscriptionPromotedProduct;
        String promotedPrice;
        String promotedDiscount;
        String promotedBillingPeriod;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // are kept for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionViewModelTv subscriptionViewModelTv = this.viewModel;
        // 228 is 4 + 32 + 64 + 128, meaning the logged-in flow, the promotion flow, the view model
        // or a full invalidation. Example: a promotion emission alone gives flags 32, so 228 and
        // 224 match but 196 does not, and only the promotion texts are re-read.
        long viewModelFlags = flags & 228;
        String billingPeriod = null;
        // 196 is 4 + 64 + 128, meaning a logged-in emission, a new view model or a full
        // invalidation.
        long loggedInMask = 196;
        if (viewModelFlags != 0) {
            if ((flags & loggedInMask) != 0) {
                StateFlow<Boolean> observableValue;
                Boolean bool;
                if (subscriptionViewModelTv != null) {
                    observableValue = subscriptionViewModelTv.getIsLoggedInFlow();
                } else {
                    observableValue = null;
                }
                // Moves the observer for local field 2 to the current logged-in flow; a null view
                // model just drops it.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observableValue);
                if (observableValue != null) {
                    bool = observableValue.getValue();
                } else {
                    bool = null;
                }
                // A missing view model or flow gives null, which safeUnbox turns into false before
                // the visibility is picked.
                loggedInVisibility = Integer.valueOf(VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(bool)));
            } else {
                loggedInVisibility = null;
            }
            // 224 is 32 + 64 + 128, so a logged-in emission alone, with flags 4, skips the
            // promotion lookup.
            if ((flags & 224) != 0) {
                StateFlow<SubscriptionPromotedProduct> promotionFlow;
                if (subscriptionViewModelTv != null) {
                    promotionFlow = subscriptionViewModelTv.getPromotionFlow();
                } else {
                    promotionFlow = null;
                }
                // Observes the promotion flow as local field 5; its value is read once here for
                // this pass.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, promotionFlow);
                if (promotionFlow != null) {
                    subscriptionPromotedProduct = promotionFlow.getValue();
                } else {
                    subscriptionPromotedProduct = null;
                }
                // A null product clears all three texts, because the nulls are still passed to the
                // setters below.
                if (subscriptionPromotedProduct != null) {
                    promotedPrice = subscriptionPromotedProduct.getFormattedPrice();
                    promotedDiscount = subscriptionPromotedProduct.getDiscountDescription();
                    promotedBillingPeriod = subscriptionPromotedProduct.getBillingPeriod();
                } else {
                    promotedPrice = null;
                    promotedDiscount = null;
                    promotedBillingPeriod = null;
                }
            } else {
                promotedPrice = null;
                promotedDiscount = null;
                promotedBillingPeriod = null;
            }
            formattedPrice = promotedPrice;
            billingPeriod = promotedBillingPeriod;
            discountDescription = promotedDiscount;
        } else {
            loggedInVisibility = null;
            discountDescription = null;
            formattedPrice = null;
        }
        // Bit 128 comes only from invalidateAll, so the icon load and the click listener wiring
        // happen on the first pass and after each full invalidation.
        if ((flags & 128) != 0) {
            ImageView iconView = this.iconView;
            ImageLoader.load(iconView, iconView.getResources().getString(StringIds.ICON_CONTENT_DESCRIPTION), 0, null, null, null);
            this.cardView.setClickListener(this.clickListener);
        }
        if ((flags & loggedInMask) != 0) {
            // loggedInVisibility is never null here, because 196 lies inside 228, so the branch
            // that computes it has run.
            this.cardView.getRoot().setVisibility(loggedInVisibility.intValue());
        }
        if ((flags & 224) != 0) {
            this.imageView.setTitle(billingPeriod);
            this.imageView.setSubtitle(discountDescription);
            this.imageView.setBody(formattedPrice);
        }
        // The included bindings run after their inputs were set above, so this pass covers them as
        // well.
        ViewDataBinding.executeBindingsOn(this.progressHolder);
        ViewDataBinding.executeBindingsOn(this.progressBar);
        ViewDataBinding.executeBindingsOn(this.imageView);
        ViewDataBinding.executeBindingsOn(this.cardView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four contained bindings also counts as pending here.
        if (this.progressHolder.hasPendingBindings() || this.progressBar.hasPendingBindings() || this.imageView.hasPendingBindings() || this.cardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 128 makes all three masks in executeBindings match, and each
            // contained binding is invalidated as well.
            this.dirtyFlags = 128L;
        }
        this.progressHolder.invalidateAll();
        this.progressBar.invalidateAll();
        this.imageView.invalidateAll();
        this.cardView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches local field ids 0 to 5 in the order footer, promotion block, logged-in flow,
        // marketing, no-IAP CTA and promotion flow; any other id is ignored.
        if (localFieldId == 0) {
            return onChangeFooterBlock((FourLabelBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangePromotionBlock((DualTextBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeLoggedInFlow((StateFlow) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeMarketingBlock((QuadSlotBinding) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeNoIapCtaBlock((TextButtonBinding) object, fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        return onChangePromotionFlow((StateFlow) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressHolder.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
        this.imageView.setLifecycleOwner(lifecycleOwner);
        this.cardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only CharCodes.CHAR_176 is accepted, and the value is cast to SubscriptionViewModelTv;
        // any other id returns false and stores nothing.
        boolean handled = false;
        if (CharCodes.CHAR_176 == variableId) {
            handled = true;
            setViewModel((SubscriptionViewModelTv) variable);
        }
        return handled;
    }

    @Override // app.databinding2.SubscriptionTvBinding6
    public void setViewModel(SubscriptionViewModelTv subscriptionViewModelTv) {
        this.viewModel = subscriptionViewModelTv;
        synchronized (this) {
            // Bit 64 is in 228, 196 and 224, so a new view model re-registers both flows and
            // rebinds both the visibility and the texts.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    private SubscriptionTvBinding7(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of six covers the six observed slots; the included bindings come
        // from array slots 2 to 5.
        super(bindingComponent, view, 6, (Guideline) bindings[6], (Guideline) bindings[7], (FourLabelBinding) bindings[2], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (QuadSlotBinding) bindings[3], (TextButtonBinding) bindings[5], (DualTextBinding) bindings[4]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.progressHolder);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.cardView);
        setContainedBinding(this.imageView);
        setRootTag(view);
        // Built with source id 1, which the callback method ignores.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
