/*
 * Binds the subscription marketing screen to two view models, a marketing model and a billing
 * model, and routes five button clicks back to them. Each model getter read in executeBindings
 * returns a StateFlow, which is registered under a local field index from 0 to 9. When one emits,
 * onFieldChange passes it to a handler that sets one bit from 0x1 to 0x200. setBillingViewModel
 * and setViewModel set 0x400 and 0x800, and invalidateAll sets 0x1000, which every mask contains.
 * executeBindings snapshots the flags, reads only the flows whose masks match, writes only the
 * matching views, and rebinds the included pricing block last.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.ViewBindingsKt;
import callback.ClickHandler;
import image.ImageLoader;
import ott.android.component.shared.ui.button.UnderlineButton;

import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingBillingViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingViewModel;

public class SubscriptionMarketingBinding3 extends SubscriptionMarketingBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mBillingClickListener;
    @Nullable
    private final View.OnClickListener mCancelClickListener;
    @Nullable
    private final View.OnClickListener mManageClickListener;
    @Nullable
    private final View.OnClickListener mPlanClickListener;
    @Nullable
    private final View.OnClickListener mRestoreClickListener;
    // Bits 0x1-0x200 track the observed fields, 0x400/0x800 the view models, 0x1000 a full rebind
    private long mDirtyFlags;

    static {
        // There are nineteen slots. Slot 2, contentLayout, hosts include_marketing_block, whose
        // ButtonGroupBinding lands in slot 12 and reaches the superclass from there.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, new String[]{"include_marketing_block"}, new int[]{12}, new int[]{AppResourceIds.layoutIncludeMarketingBlock});
        // Views with ids but no expressions take slots 13 to 18: three guidelines, the options
        // flow and two texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.guidelineTop, 13);
        sViewsWithIds.put(ResourceIds.guidelineStart, 14);
        sViewsWithIds.put(ResourceIds.guidelineEnd, 15);
        sViewsWithIds.put(ResourceIds.optionsFlow, 16);
        sViewsWithIds.put(ResourceIds.subtitleText, 17);
        sViewsWithIds.put(ResourceIds.headerText, 18);
    }

    public SubscriptionMarketingBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SubscriptionMarketingBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Ten local fields are declared, matching the indices 0 to 9 that onFieldChange accepts
        // and that executeBindings registers.
        super(bindingComponent, root, 10, (TextView) bindings[18], (Guideline) bindings[14], (Guideline) bindings[15], (FrameLayout) bindings[11], (UnderlineButton) bindings[6], (UnderlineButton) bindings[7], null, (Guideline) bindings[13], (Button) bindings[5], (Button) bindings[1], (Flow) bindings[16], (TextView) bindings[17], null, (TextView) bindings[3], (TextView) bindings[9], (ImageView) bindings[8], (ButtonGroupBinding) bindings[12], (TextView) bindings[4], null, (Button) bindings[10]);
        // -1 leaves every bit set until invalidateAll, at the end of the constructor, narrows the
        // flags to 0x1000.
        mDirtyFlags = -1L;

        contentFrame.setTag(null);
        primaryButton.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        contentLayout = (ConstraintLayout) bindings[2];
        contentLayout.setTag(null);

        secondaryButton.setTag(null);
        firstOptionButton.setTag(null);
        secondOptionButton.setTag(null);
        savingsText.setTag(null);
        footerText.setTag(null);
        heroImage.setTag(null);

        setContainedBinding(includedPricing);
        disclaimerText.setTag(null);
        retryButton.setTag(null);
        setRootTag(root);

        // Each ClickHandler carries the source id that _internalCallbackOnClick switches on. Under
        // bit 0x1000 they are wired as: 3 to the primary button, 4 to the secondary, 5 to the
        // retry button, 2 to the first option and 1 to the second option.
        mBillingClickListener = new ClickHandler(this, 3);
        mRestoreClickListener = new ClickHandler(this, 4);
        mManageClickListener = new ClickHandler(this, 5);
        mPlanClickListener = new ClickHandler(this, 1);
        mCancelClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    /**
     * Every onChange handler uses one pattern: only fieldId CHAR_0 sets the handler's bit and
     * returns true, and any other id returns false. This one serves local field 8, getPricingText.
     * Its bit 0x100 selects the 0x1900 mask, which sets the disclaimer text.
     */
    private boolean onChangeMarketingSubtitle(@NonNull final StateFlow<String> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 0, getErrorMessage. Bit 0x1 selects the 0x1801 mask, which sets the
     * savings text and the footer visibility.
     */
    private boolean onChangeHeadline(@NonNull final StateFlow<String> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 2, the billing model's getPurchaseInProgress. Bit 0x4 lies in the 0x1c24
     * mask, so the loading flow is reread and the content frame visibility is recomputed.
     */
    private boolean onChangeTrialEnabled(@NonNull final StateFlow<Boolean> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 3, getButtonsEnabled. Bit 0x8 passes only the 0x1408 mask and lies
     * outside 0x1f77, so it touches nothing but the first option button's enabled state.
     */
    private boolean onChangeRestoreVisible(@NonNull final StateFlow<Boolean> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 7, the included block. Bit 0x80 is tested by no mask in executeBindings,
     * but the pass it triggers still ends with executeBindingsOn for the include.
     */
    private boolean onChangeMarketingBlock(@NonNull final ButtonGroupBinding buttonGroupBinding, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 1, getFreeTrialDurationVisible. Bit 0x2 selects the 0x1802 mask.
     */
    private boolean onChangeLoading(@NonNull final StateFlow<Boolean> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 5, getLoadingFlow. Bit 0x20 selects the 0x1c24 mask.
     */
    private boolean onChangeAvailable(@NonNull final StateFlow<Boolean> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 9, getSubscriptionPriceVisible. Bit 0x200 selects the 0x1a00 mask, which
     * sets the disclaimer visibility.
     */
    private boolean onChangeCanRestore(@NonNull final StateFlow<Boolean> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 4, getLoggedIn. Bit 0x10 selects the 0x1810 mask, which sets the primary
     * and secondary button visibility.
     */
    private boolean onChangeSubscribed(@NonNull final StateFlow<Boolean> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 6, getPricingContentDescription. Bit 0x40 selects the 0x1840 mask, which
     * sets the disclaimer content description.
     */
    private boolean onChangeDescription(@NonNull final StateFlow<String> observableValue, final int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a flow emission during the pass sets bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        @Nullable
        final BaseSubscriptionBillingViewModel baseSubscriptionBillingViewModel = billingViewModel;
        @Nullable
        final SubscriptionMarketingViewModel subscriptionMarketingViewModel = viewModel;
        boolean enabledBooleanValue;
        // 0x1408 means getButtonsEnabled changed, a new billing model arrived, or a full rebind.
        // Re-registering local field 3 moves the observer to the current model's flow. With no
        // billing model the flow is null and safeUnbox gives false.
        if ((dirtyFlags & 0x1408L) != 0L) {
            @Nullable
            StateFlow<Boolean> enabledField;
            if (baseSubscriptionBillingViewModel != null) {
                enabledField = baseSubscriptionBillingViewModel.getButtonsEnabled();
            } else {
                enabledField = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, enabledField);
            enabledBooleanValue = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.getValue() : null);
        } else {
            enabledBooleanValue = false;
        }
        @Nullable
        String savingsLabel;
        int savingsFormatLabel;
        int trialVisibility;
        @Nullable
        String freeTrialLabel;
        int subscribedGone;
        boolean loadingBooleanValue;
        @Nullable
        String subscriptionMarketingDescription;
        @Nullable
        String subscriptionMarketingCopy;
        int restoreVisibility;
        int subscribedVisibility;
        // 0x1f77 is the union of the marketing-model masks below and leaves out 0x8 and 0x80. A
        // pass with only those bits skips the block, and every result keeps its default.
        if ((dirtyFlags & 0x1f77L) != 0L) {
            if ((dirtyFlags & 0x1801L) != 0L) {
                @Nullable
                StateFlow<String> headlineField;
                if (subscriptionMarketingViewModel != null) {
                    headlineField = subscriptionMarketingViewModel.getErrorMessage();
                } else {
                    headlineField = null;
                }
                // Registering null when there is no marketing model leaves local field 0
                // unobserved, and headline stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, headlineField);
                @Nullable
                String headline;
                if (headlineField != null) {
                    headline = headlineField.getValue();
                } else {
                    headline = null;
                }
                // The free-trial text is passed as the format argument of the savings string.
                savingsLabel = savingsText.getResources().getString(StringIds.savingsFormat, headline);
                // The same headline gives both the savings text argument and the footer visibility
                // through visibleIfNotEmpty. A null headline is still passed to getString
                // unchanged.
                savingsFormatLabel = VisibilityUtils.visibleIfNotEmpty(headline);
            } else {
                savingsFormatLabel = 0;
                savingsLabel = null;
            }
            // 0x1802 is bit 0x2 from local field 1 (getFreeTrialDurationVisible), a new marketing model, or a full
            // rebind.
            final long trialDirtyFlags = dirtyFlags & 0x1802L;
            if (trialDirtyFlags != 0L) {
                @Nullable
                StateFlow<Boolean> loadingField;
                if (subscriptionMarketingViewModel != null) {
                    loadingField = subscriptionMarketingViewModel.getFreeTrialDurationVisible();
                } else {
                    loadingField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingField);
                final boolean trialEnabledBooleanValue = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.getValue() : null);
                if (trialDirtyFlags != 0L) {
                    // The branch taken is recorded as 0x10000 or 0x8000, only in the local copy of
                    // the flags.
                    dirtyFlags |= trialEnabledBooleanValue ? 0x10000L : 0x8000L;
                }
                trialVisibility = VisibilityUtils.visibilityIfVisible(trialEnabledBooleanValue);
                Resources textResources;
                int textId;
                // The first option button's text switches between freeTrialText and
                // noFreeTrialText. The savings text visibility follows the same flag.
                if (trialEnabledBooleanValue) {
                    textResources = firstOptionButton.getResources();
                    textId = StringIds.freeTrialText;
                } else {
                    textResources = firstOptionButton.getResources();
                    textId = StringIds.noFreeTrialText;
                }
                freeTrialLabel = textResources.getString(textId);
            } else {
                trialVisibility = 0;
                freeTrialLabel = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                @Nullable
                StateFlow<Boolean> subscribedField;
                if (subscriptionMarketingViewModel != null) {
                    subscribedField = subscriptionMarketingViewModel.getLoggedIn();
                } else {
                    subscribedField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, subscribedField);
                // One logged-in value drives two views: the secondary button gets
                // visibilityIfVisible of it and the primary button gets visibilityIfGone.
                final boolean loggedIn = ViewDataBinding.safeUnbox(subscribedField != null ? subscribedField.getValue() : null);
                subscribedVisibility = VisibilityUtils.visibilityIfVisible(loggedIn);
                subscribedGone = VisibilityUtils.visibilityIfGone(loggedIn);
            } else {
                subscribedGone = 0;
                subscribedVisibility = 0;
            }
            // 0x1c24 means the loading flow changed (0x20), the purchase flag changed (0x4),
            // either model was replaced, or a full rebind. The billing bits are included because
            // the purchase flag, read later, comes from the billing model.
            final long loadingDirtyFlags = dirtyFlags & 0x1c24L;
            if (loadingDirtyFlags != 0L) {
                @Nullable
                StateFlow<Boolean> loadingFlowField;
                if (subscriptionMarketingViewModel != null) {
                    loadingFlowField = subscriptionMarketingViewModel.getLoadingFlow();
                } else {
                    loadingFlowField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, loadingFlowField);
                loadingBooleanValue = ViewDataBinding.safeUnbox(loadingFlowField != null ? loadingFlowField.getValue() : null);
                if (loadingDirtyFlags != 0L) {
                    // 0x2000 marks that loading is false and is the only bit that lets the
                    // purchase flag be read below. For example, loading false sets 0x2000, so a
                    // purchase in progress can still show the content frame.
                    if (loadingBooleanValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                loadingBooleanValue = false;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                @Nullable
                StateFlow<String> descriptionField;
                if (subscriptionMarketingViewModel != null) {
                    descriptionField = subscriptionMarketingViewModel.getPricingContentDescription();
                } else {
                    descriptionField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, descriptionField);
                if (descriptionField != null) {
                    subscriptionMarketingDescription = descriptionField.getValue();
                } else {
                    subscriptionMarketingDescription = null;
                }
            } else {
                subscriptionMarketingDescription = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                @Nullable
                StateFlow<String> pricingTextField;
                if (subscriptionMarketingViewModel != null) {
                    pricingTextField = subscriptionMarketingViewModel.getPricingText();
                } else {
                    pricingTextField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, pricingTextField);
                if (pricingTextField != null) {
                    subscriptionMarketingCopy = pricingTextField.getValue();
                } else {
                    subscriptionMarketingCopy = null;
                }
            } else {
                subscriptionMarketingCopy = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                @Nullable
                StateFlow<Boolean> canRestoreField;
                if (subscriptionMarketingViewModel != null) {
                    canRestoreField = subscriptionMarketingViewModel.getSubscriptionPriceVisible();
                } else {
                    canRestoreField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, canRestoreField);
                // getSubscriptionPriceVisible drives the disclaimer's visibility, through
                // restoreVisibility.
                restoreVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(canRestoreField != null ? canRestoreField.getValue() : null));
            } else {
                restoreVisibility = 0;
            }
        } else {
            // These are defaults for a pass with no marketing-model bits. Every view write that
            // uses them is guarded by a mask inside 0x1f77, so they are never applied.
            subscriptionMarketingDescription = null;
            subscriptionMarketingCopy = null;
            restoreVisibility = 0;
            loadingBooleanValue = false;
            savingsFormatLabel = 0;
            savingsLabel = null;
            subscribedVisibility = 0;
            trialVisibility = 0;
            freeTrialLabel = null;
            subscribedGone = 0;
        }
        // The purchase flag is only read while not loading
        boolean purchaseInProgressBooleanValue;
        // If the loading block did not run, 0x2000 is unset, the flag stays false, and local field
        // 2 keeps its earlier registration.
        if ((dirtyFlags & 0x2000L) != 0L) {
            @Nullable
            StateFlow<Boolean> purchaseInProgressField;
            if (baseSubscriptionBillingViewModel != null) {
                purchaseInProgressField = baseSubscriptionBillingViewModel.getPurchaseInProgress();
            } else {
                purchaseInProgressField = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, purchaseInProgressField);
            purchaseInProgressBooleanValue = ViewDataBinding.safeUnbox(purchaseInProgressField != null ? purchaseInProgressField.getValue() : null);
        } else {
            purchaseInProgressBooleanValue = false;
        }
        final long contentDirtyFlags = dirtyFlags & 0x1c24L;
        // Loading true gives visibilityIfVisible(true) without consulting the purchase flag.
        // Loading false falls back to the purchase flag.
        final int contentFrameVisibility = contentDirtyFlags != 0L ? VisibilityUtils.visibilityIfVisible(loadingBooleanValue ? true : purchaseInProgressBooleanValue) : 0;
        if (contentDirtyFlags != 0L) {
            contentFrame.setVisibility(contentFrameVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Listeners and the hero image are set only on a full rebind. A model swap needs no
            // rewiring, because each click reads the current model field when it fires.
            primaryButton.setOnClickListener(mBillingClickListener);
            secondaryButton.setOnClickListener(mRestoreClickListener);
            firstOptionButton.setOnClickListener(mCancelClickListener);
            secondOptionButton.setOnClickListener(mPlanClickListener);
            final ImageView heroImageView = heroImage;
            ImageLoader.loadImage(heroImageView, heroImageView.getResources().getString(StringIds.heroImageDescription), 0, null, null, null);
            retryButton.setOnClickListener(mManageClickListener);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            primaryButton.setVisibility(subscribedGone);
            secondaryButton.setVisibility(subscribedVisibility);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            // Applies the getButtonsEnabled value to the first option button through
            // ViewBindingsKt.setButtonEnabled.
            ViewBindingsKt.setButtonEnabled(firstOptionButton, enabledBooleanValue);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(firstOptionButton, freeTrialLabel);
            savingsText.setVisibility(trialVisibility);
        }
        // The savingsText text and the footerText visibility share the free-trial text.
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(savingsText, savingsLabel);
            footerText.setVisibility(savingsFormatLabel);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // The content description is written only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                disclaimerText.setContentDescription(subscriptionMarketingDescription);
            }
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(disclaimerText, subscriptionMarketingCopy);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            disclaimerText.setVisibility(restoreVisibility);
        }
        // Runs on every pass, after this binding's own views, so the include flushes its pending
        // work.
        executeBindingsOn(includedPricing);
    }

    @Override
    public void setLifecycleOwner(@NonNull final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's flows are collected under the same lifecycle.
        includedPricing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding has pending work if either it or the include has unflushed bits.
        return includedPricing.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // CHAR_21 takes a SubscriptionMarketingBillingViewModel and CHAR_176 a
        // SubscriptionMarketingViewModel. A value of another type throws ClassCastException, and
        // any other id returns false.
        if (CharCodes.CHAR_21 == variableId) {
            setBillingViewModel((SubscriptionMarketingBillingViewModel) variable);
        } else {
            if (CharCodes.CHAR_176 == variableId) {
                setViewModel((SubscriptionMarketingViewModel) variable);
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setBillingViewModel(@Nullable final SubscriptionMarketingBillingViewModel billingViewModel) {
        this.billingViewModel = billingViewModel;
        synchronized (this) {
            // 0x400 appears in the masks that read the billing model, 0x1408 and 0x1c24, and
            // through 0x2000 it also reaches the purchase flag.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(CharCodes.CHAR_21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final SubscriptionMarketingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 appears in all seven marketing-model masks, so a new model re-registers and
            // rereads each of its flows.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x1000, which every mask contains, and then invalidates the
            // include too.
            mDirtyFlags = 0x1000L;
        }
        includedPricing.invalidateAll();
        requestRebind();
    }

    /**
     * A true return makes the superclass schedule a rebind. Unknown indices return false at once,
     * and a known index returns its handler's result.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changePurchaseInProgressField;
        // Each case number is a local field index. Cases 0 to 6, 8 and 9 receive StateFlow
        // instances, and case 7 receives a ButtonGroupBinding.
        switch (localFieldId) {
            case 0:
                changePurchaseInProgressField = onChangeHeadline((StateFlow) object, fieldId);
                break;
            case 1:
                changePurchaseInProgressField = onChangeLoading((StateFlow) object, fieldId);
                break;
            case 2:
                changePurchaseInProgressField = onChangeTrialEnabled((StateFlow) object, fieldId);
                break;
            case 3:
                changePurchaseInProgressField = onChangeRestoreVisible((StateFlow) object, fieldId);
                break;
            case 4:
                changePurchaseInProgressField = onChangeSubscribed((StateFlow) object, fieldId);
                break;
            case 5:
                changePurchaseInProgressField = onChangeAvailable((StateFlow) object, fieldId);
                break;
            case 6:
                changePurchaseInProgressField = onChangeDescription((StateFlow) object, fieldId);
                break;
            case 7:
                changePurchaseInProgressField = onChangeMarketingBlock((ButtonGroupBinding) object, fieldId);
                break;
            case 8:
                changePurchaseInProgressField = onChangeMarketingSubtitle((StateFlow) object, fieldId);
                break;
            case 9:
                changePurchaseInProgressField = onChangeCanRestore((StateFlow) object, fieldId);
                break;
            default:
                return false;
        }
        return changePurchaseInProgressField;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg0) {
        // Each case reads the model field at click time and does nothing when it is null. Cases 2
        // and 4 call BaseSubscriptionBillingViewModel methods, and case 3 calls the
        // SubscriptionMarketingBillingViewModel method.
        switch (sourceId) {
            // Source 1 comes from the second option button.
            case 1: {
                @Nullable final SubscriptionMarketingViewModel marketingViewModel = viewModel;
                if (marketingViewModel != null) {
                    marketingViewModel.emitAction();
                }
                break;
            }
            // Source 2 comes from the first option button.
            case 2: {
                @Nullable final BaseSubscriptionBillingViewModel billingModel = billingViewModel;
                if (billingModel != null) {
                    billingModel.onSubscribeButtonClicked();
                }
                break;
            }
            // Source 3 comes from the primary button.
            case 3: {
                @Nullable final SubscriptionMarketingBillingViewModel billingModel = billingViewModel;
                if (billingModel != null) {
                    billingModel.onSubscribeClicked();
                }
                break;
            }
            // Source 4 comes from the secondary button.
            case 4: {
                @Nullable final BaseSubscriptionBillingViewModel billingModel = billingViewModel;
                if (billingModel != null) {
                    billingModel.onRestoreButtonClicked();
                }
                break;
            }
            // Source 5 comes from the retry button.
            case 5: {
                @Nullable final SubscriptionMarketingViewModel marketingViewModel = viewModel;
                if (marketingViewModel != null) {
                    marketingViewModel.openTermsAndConditions();
                }
                break;
            }
            default:
                break;
        }
    }
}
