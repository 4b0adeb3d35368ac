/*
 * Binds a subscription marketing screen to a marketing view model and a billing view model. Their
 * StateFlows set texts, visibilities, the close button's enabled state and a content frame. Each
 * flow is registered in a numbered slot, so its emissions return through onFieldChange as one
 * dirty bit. Setting a view model raises 0x800 or 0x400, and invalidateAll raises 0x1000.
 * executeBindings takes and clears the bits, re-reads and re-registers only the flows whose masks
 * match, writes the matching views, then runs the included block's bindings. Five click listeners
 * forward to view-model actions when pressed.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.ViewBindingsKt;
import image.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

import ott.android.component.shared.ui.button.UnderlineButton;

import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingBillingViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingViewModel;

/**
 * Bits of dirtyFlags: 0x1 to 0x200 are observable slots 0 to 9, each set by its t0 handler as 1 <<
 * slot. 0x400 marks a new billing view model, 0x800 a new view model and 0x1000 a full rebind.
 * 0x2000/0x4000 and 0x8000/0x10000 are only set in G's local copy, where they record the loading
 * and free-trial results.
 */
public class SubscriptionMarketingBinding2 extends SubscriptionMarketingBinding implements ClickHandler.Listener {

    /**
     * One include: the view at index 1 hosts include_marketing_block, whose binding sits at index
     * 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six views found by id, mapped to indices 13 to 18 in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The scroll view at index 0 and the layout at index 1 are kept here because the parent
     * constructor call takes neither index.
     */
    private final ScrollView rootScroll;
    private final ConstraintLayout rootLayout;
    /**
     * Listeners built once in the constructor; each ClickHandler calls _internalCallbackOnClick
     * with its id, so the view model is looked up when clicked.
     */
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private long dirtyFlags;

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner _lifecycleOwner) {
        super.setLifecycleOwner(_lifecycleOwner);
        // The included block is a separate binding and needs the lifecycle owner forwarded too.
        includedPricing.setLifecycleOwner(_lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // CHAR_21 and CHAR_176 select the two view models, and any other id returns false. A value
        // of the wrong type for a known id fails the cast.
        if (CharCodes.CHAR_21 == variableId) {
            setBillingViewModel((SubscriptionMarketingBillingViewModel) variable);
        } else if (CharCodes.CHAR_176 == variableId) {
            setViewModel((SubscriptionMarketingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public SubscriptionMarketingBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 19 is the size of the bindings array and matches the count given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SubscriptionMarketingBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root_, final Object[] bindings) {
        // 10 is the number of observed slots handled by onFieldChange. The three null arguments
        // leave those parent fields null for this layout.
        super(bindingComponent, root_, 10
                , (TextView) bindings[18]
                , null
                , (Guideline) bindings[15]
                , (FrameLayout) bindings[11]
                , (UnderlineButton) bindings[7]
                , (UnderlineButton) bindings[8]
                , (Guideline) bindings[14]
                , (Guideline) bindings[13]
                , null
                , (Button) bindings[2]
                , (Flow) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , null
                , (ImageView) bindings[3]
                , (ButtonGroupBinding) bindings[12]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[10]
        );
        // All bits stay set until invalidateAll at the end replaces them with 0x1000.
        this.dirtyFlags = -1L;
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.contentFrame.setTag(null);
        this.primaryButton.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondOptionButton.setTag(null);
        this.periodText.setTag(null);
        this.savingsText.setTag(null);
        this.heroImage.setTag(null);
        // Registers the included block so its changes arrive at onFieldChange as slot 6.
        setContainedBinding(this.includedPricing);
        this.disclaimerText.setTag(null);
        this.closeButton.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root_);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        // The first pass runs with 0x1000, which is part of every mask below except the 0x2000
        // test, so the views are written and the listeners attached.
        invalidateAll();
    }

    /**
     * Slot 6 is the included binding, not an StateFlow, so the casts must follow the slot
     * numbering. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMarketingTitle((StateFlow) object, fieldId);
            case 1:
                return onChangeLoadingFlag((StateFlow) object, fieldId);
            case 2:
                return onChangeTrialFlag((StateFlow) object, fieldId);
            case 3:
                return onChangePurchaseFlag((StateFlow) object, fieldId);
            case 4:
                return onChangeVisibleFlag((StateFlow) object, fieldId);
            case 5:
                return onChangePriceText((StateFlow) object, fieldId);
            case 6:
                return onChangeMarketingBlock((ButtonGroupBinding) object, fieldId);
            case 7:
                return onChangeBillingFlag((StateFlow) object, fieldId);
            case 8:
                return onChangeDescriptionText((StateFlow) object, fieldId);
            case 9:
                return onChangeEnabledFlag((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId CharCodes.CHAR_0 counts as a change; other ids return false and leave
     * dirtyFlags untouched. The handlers below differ from this one only in their bit.
     */
    private boolean onChangeMarketingTitle(final StateFlow<String> marketingTitle, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(final StateFlow<Boolean> loadingFlag, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrialFlag(final StateFlow<Boolean> trialFlag, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePurchaseFlag(final StateFlow<Boolean> purchaseFlag, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(final StateFlow<Boolean> visibleFlag, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceText(final StateFlow<String> priceText, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is outside every mask tested in executeBindings, so a change here only makes the
     * binding report pending work until the next pass.
     */
    private boolean onChangeMarketingBlock(final ButtonGroupBinding marketingBlock, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBillingFlag(final StateFlow<Boolean> billingFlag, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionText(final StateFlow<String> descriptionText, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(final StateFlow<Boolean> enabledFlag, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits a handler sets during this pass are kept for
        // the next one while the local copy gains its extra bits.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
        SubscriptionMarketingViewModel viewModel = this.viewModel;
        boolean buttonsEnabled;
        // 0x1408 means a full rebind, a new billing view model or slot 3. Re-registering moves
        // slot 3 to the current getButtonsEnabled flow, or clears it when the billing view model
        // is null; safeUnbox turns a null value into false.
        if ((dirtyFlags & 0x1408L) != 0L) {
            StateFlow<Boolean> enabledFlag;
            if (billingViewModel != null) {
                enabledFlag = billingViewModel.getButtonsEnabled();
            } else {
                enabledFlag = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, enabledFlag);
            buttonsEnabled = ViewDataBinding.safeUnbox(enabledFlag != null ? enabledFlag.getValue() : null);
        } else {
            buttonsEnabled = false;
        }
        String savingsTextValue;
        int periodVisibility;
        String closeButtonText;
        boolean loading;
        String pricingContentDescription;
        int primaryButtonVisibility;
        int secondaryButtonVisibility;
        String pricingText;
        int disclaimerVisibility;
        // 0x1fb7 covers every marketing-view-model input plus slot 2 and the billing view model,
        // which feed the loading section. It leaves out slot 3, handled above, and slot 6.
        if ((dirtyFlags & 0x1fb7L) != 0L) {
            // getErrorMessage's current value is formatted into the savingsFormat string to give
            // savingsText its text.
            if ((dirtyFlags & 0x1801L) != 0L) {
                StateFlow<String> marketingTitle;
                if (viewModel != null) {
                    marketingTitle = viewModel.getErrorMessage();
                } else {
                    marketingTitle = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, marketingTitle);
                String title = marketingTitle != null ? marketingTitle.getValue() : null;
                savingsTextValue = this.savingsText.getResources().getString(StringIds.savingsFormat, title);
            } else {
                savingsTextValue = null;
            }
            // One free-trial value drives three things together: the visibility of periodText and
            // savingsText, and the closeButton label.
            long annualPlanFlags = dirtyFlags & 0x1802L;
            if (annualPlanFlags != 0L) {
                StateFlow<Boolean> loadingFlag;
                if (viewModel != null) {
                    loadingFlag = viewModel.getFreeTrialDurationVisible();
                } else {
                    loadingFlag = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingFlag);
                // safeUnbox counts a null flow or null value as false. periodText and savingsText
                // then get visibilityIfVisible(false), and the close button gets the default
                // label.
                boolean annualPlan = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
                if (annualPlanFlags != 0L) {
                    dirtyFlags |= annualPlan ? 65536L : 32768L;
                }
                periodVisibility = VisibilityUtils.visibilityIfVisible(annualPlan);
                closeButtonText = annualPlan
                        ? this.closeButton.getResources().getString(StringIds.annualPlanLabel)
                        : this.closeButton.getResources().getString(StringIds.defaultPlanLabel);
            } else {
                closeButtonText = null;
                periodVisibility = 0;
            }
            // 0x1c14 reruns this section when loading, the purchase flag (0x4), the billing view
            // model (0x400), the view model or a full rebind changes, because contentFrame depends
            // on both flows. Example: a purchase emission sets 0x4, loading is re-read, and if it
            // is false 0x2000 lets the purchase flow be read below.
            long loadingFlags = dirtyFlags & 0x1c14L;
            if (loadingFlags != 0L) {
                StateFlow<Boolean> visibleFlag;
                if (viewModel != null) {
                    visibleFlag = viewModel.getLoadingFlow();
                } else {
                    visibleFlag = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, visibleFlag);
                loading = ViewDataBinding.safeUnbox(visibleFlag != null ? visibleFlag.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        // These bits exist only in the local copy. 0x2000 gates the read of slot 2
                        // below. When loading is true, slot 2 is neither read nor passed to updateStateFlowRegistration
                        // in this pass.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                loading = false;
            }
            // Slot 5: getPricingContentDescription, later used as disclaimerText's content
            // description.
            if ((dirtyFlags & 0x1820L) != 0L) {
                StateFlow<String> priceText;
                if (viewModel != null) {
                    priceText = viewModel.getPricingContentDescription();
                } else {
                    priceText = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, priceText);
                if (priceText != null) {
                    pricingContentDescription = priceText.getValue();
                } else {
                    pricingContentDescription = null;
                }
            } else {
                pricingContentDescription = null;
            }
            // Slot 7: getLoggedIn gives primaryButton visibilityIfGone and secondaryButton
            // visibilityIfVisible from the same value, so the two buttons switch together.
            if ((dirtyFlags & 0x1880L) != 0L) {
                StateFlow<Boolean> billingFlag;
                if (viewModel != null) {
                    billingFlag = viewModel.getLoggedIn();
                } else {
                    billingFlag = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, billingFlag);
                boolean loggedIn = ViewDataBinding.safeUnbox(billingFlag != null ? billingFlag.getValue() : null);
                primaryButtonVisibility = VisibilityUtils.visibilityIfGone(loggedIn);
                secondaryButtonVisibility = VisibilityUtils.visibilityIfVisible(loggedIn);
            } else {
                secondaryButtonVisibility = 0;
                primaryButtonVisibility = 0;
            }
            // Slot 8: getPricingText gives disclaimerText its text.
            if ((dirtyFlags & 0x1900L) != 0L) {
                StateFlow<String> descriptionText;
                if (viewModel != null) {
                    descriptionText = viewModel.getPricingText();
                } else {
                    descriptionText = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, descriptionText);
                if (descriptionText != null) {
                    pricingText = descriptionText.getValue();
                } else {
                    pricingText = null;
                }
            } else {
                pricingText = null;
            }
            // Slot 9: getSubscriptionPriceVisible sets disclaimerText's visibility.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                StateFlow<Boolean> enabledFlag;
                if (viewModel != null) {
                    enabledFlag = viewModel.getSubscriptionPriceVisible();
                } else {
                    enabledFlag = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, enabledFlag);
                disclaimerVisibility = VisibilityUtils.visibilityIfVisible(
                        ViewDataBinding.safeUnbox(enabledFlag != null ? enabledFlag.getValue() : null));
            } else {
                disclaimerVisibility = 0;
            }
        } else {
            // Only slot 3 or slot 6 changed. Every write that uses these defaults is gated by a
            // mask inside 0x1fb7, so they do not reach a view.
            pricingText = null;
            disclaimerVisibility = 0;
            closeButtonText = null;
            savingsTextValue = null;
            periodVisibility = 0;
            secondaryButtonVisibility = 0;
            pricingContentDescription = null;
            loading = false;
            primaryButtonVisibility = 0;
        }
        // the purchase flag is only read when the loading flag is false
        boolean purchaseInProgress;
        // A null billing view model clears slot 2 and leaves purchaseInProgress false.
        if ((dirtyFlags & 0x2000L) != 0L) {
            StateFlow<Boolean> trialFlag;
            if (billingViewModel != null) {
                trialFlag = billingViewModel.getPurchaseInProgress();
            } else {
                trialFlag = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, trialFlag);
            purchaseInProgress = ViewDataBinding.safeUnbox(trialFlag != null ? trialFlag.getValue() : null);
        } else {
            purchaseInProgress = false;
        }
        // contentFrame shows while loading or during a purchase. If loading is true, it is visible
        // without reading the purchase value. If loading is false, purchaseInProgress decides, and
        // it stays false unless 0x2000 was set.
        long contentFrameFlags = dirtyFlags & 0x1c14L;
        int contentFrameVisibility = contentFrameFlags != 0L
                ? VisibilityUtils.visibilityIfVisible(loading ? true : purchaseInProgress) : 0;
        if (contentFrameFlags != 0L) {
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        // Only a full rebind sets the listeners and the hero image; view-model or flow changes
        // leave them alone.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.primaryButton.setOnClickListener(this.clickListener3);
            this.secondaryButton.setOnClickListener(this.clickListener4);
            this.secondOptionButton.setOnClickListener(this.clickListener1);
            // The hero image URL comes from a string resource with fixed arguments, so it is
            // loaded again only on a full rebind.
            ImageLoader.loadImage(this.heroImage, this.heroImage.getResources().getString(StringIds.heroImageUrl), 0, null, null, null);
            this.closeButton.setOnClickListener(this.clickListener2);
            this.retryButton.setOnClickListener(this.clickListener5);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.periodText.setVisibility(periodVisibility);
            this.savingsText.setVisibility(periodVisibility);
            TextViewBindingAdapter.setText(this.closeButton, closeButtonText);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.savingsText, savingsTextValue);
        }
        // Content description calls are limited to API level 4 and later, where
        // View.setContentDescription exists.
        if ((dirtyFlags & 0x1820L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.disclaimerText.setContentDescription(pricingContentDescription);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.disclaimerText, pricingText);
        }
        // disclaimerText gets its text from slot 8 and its visibility from slot 9 under separate
        // masks, so either can update without the other.
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.disclaimerText.setVisibility(disclaimerVisibility);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            // The close button's enabled state follows the billing view model's getButtonsEnabled
            // value, which is false when the flow or its value is missing.
            ViewBindingsKt.setButtonEnabled(this.closeButton, buttonsEnabled);
        }
        // Runs the included block's pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.includedPricing);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if own bits are set or the included block has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedPricing.hasPendingBindings();
    }

    @Override
    public void setBillingViewModel(final SubscriptionMarketingBillingViewModel ViewModel) {
        // 0x400 reruns the buttons-enabled and loading reads, moving slot 3 to the new flow. Slot
        // 2 moves only when loading is read as false.
        this.billingViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(CharCodes.CHAR_21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final SubscriptionMarketingViewModel ViewModel) {
        // 0x800 is in every mask of the outer section, so all of the marketing view model's flows
        // are re-read and re-registered on the next pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x1000 rather than ORing, since 0x1000 already triggers every
            // section.
            this.dirtyFlags = 4096L;
        }
        // The included block is invalidated too, so both bindings redraw.
        this.includedPricing.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Each source forwards to one view-model method and does nothing when that view model is
        // null.
        switch (sourceId) {
            // Source 1, on secondOptionButton, calls emitAction on the marketing view model.
            case 1: {
                final SubscriptionMarketingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitAction();
                    break;
                }
                break;
            }
            // Source 2, on closeButton, calls onSubscribeButtonClicked on the billing view model.
            case 2: {
                final BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
                if (billingViewModel != null) {
                    billingViewModel.onSubscribeButtonClicked();
                    break;
                }
                break;
            }
            // Source 3, on primaryButton, calls onSubscribeClicked on the billing view model.
            case 3: {
                final SubscriptionMarketingBillingViewModel billingViewModel = this.billingViewModel;
                if (billingViewModel != null) {
                    billingViewModel.onSubscribeClicked();
                    break;
                }
                break;
            }
            // Source 4, on secondaryButton, calls onRestoreButtonClicked on the billing view
            // model.
            case 4: {
                final BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
                if (billingViewModel != null) {
                    billingViewModel.onRestoreButtonClicked();
                    break;
                }
                break;
            }
            // Source 5, on retryButton, calls openTermsAndConditions on the marketing view model.
            case 5: {
                final SubscriptionMarketingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openTermsAndConditions();
                    break;
                }
                break;
            }
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // include_marketing_block sits inside index 1, the root ConstraintLayout, and its binding
        // goes to index 12, which the constructor casts to ButtonGroupBinding.
        sIncludes.setIncludes(1, new String[]{"include_marketing_block"}, new int[]{12}, new int[]{AppResourceIds.include_marketing_block});
        sViewsWithIds = new SparseIntArray();
        // These ids let mapBindings fill indices 13 to 18, which the constructor passes to the
        // parent as guidelines, a Flow and text views.
        SubscriptionMarketingBinding2.sViewsWithIds.put(ResourceIds.startGuideline, 13);
        SubscriptionMarketingBinding2.sViewsWithIds.put(ResourceIds.endGuideline, 14);
        SubscriptionMarketingBinding2.sViewsWithIds.put(ResourceIds.centerGuideline, 15);
        SubscriptionMarketingBinding2.sViewsWithIds.put(ResourceIds.featureFlow, 16);
        SubscriptionMarketingBinding2.sViewsWithIds.put(ResourceIds.featureText, 17);
        SubscriptionMarketingBinding2.sViewsWithIds.put(ResourceIds.headerText, 18);
    }
}
