/*
 * Binds an account billing screen to three inputs: a subscription-details object, a billing view
 * model and an account view model. The subscription details set the purchase button text and the
 * text of two labels, and one active-subscriber visibility is shared by all three. The billing
 * view model's buttons-enabled flow enables the purchase button, and seven account StateFlows feed
 * the text and visibility of labels 3, 4 and 6. Setters and flow callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * recomputes only the sections whose mask meets them.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.ui.SubscriptionDetails;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.ClickHandler;
import app.ui4.ViewBindingsKt;
import ott.android.component.shared.ui.button.UnderlineButton;
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionOfferViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public class AccountBillingBinding2 extends AccountBillingBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps two view ids to binding slots 9 and 10, so mapBindings fills those slots by id lookup
     * rather than by binding tag.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * Guarded by this object's monitor. Bits 0x1 to 0x40 are the observed flows, bit 1 << local
     * id. 0x80 is the subscription details, 0x100 the billing view model, 0x200 the account view
     * model and 0x400 a full invalidation. It starts with every bit set, but the constructor's
     * invalidateAll assigns 0x400 before any pass runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout root;
    // Listener Stub Implementations
    private final View.OnClickListener manageClickListener;
    /**
     * Each listener is a ClickHandler carrying a source id (manage 3, purchase 1, restore 2) that
     * comes back through _internalCallbackOnClick.
     */
    private final View.OnClickListener purchaseClickListener;
    private final View.OnClickListener restoreClickListener;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.resId2131429178, 9);
        VIEW_IDS.put(ResourceIds.resId2131429225, 10);
    }

    public AccountBillingBinding2(DataBindingComponent bindingComponent, View root) {
        // Delegates to the private constructor with the 11-slot view array that mapBindings builds
        // from the inflated root. Slot 0 is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock the setters use. A change that arrives
        // during the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each input is read once into a local, so a setter on another thread cannot swap the
        // object between a null check and its use.
        SubscriptionDetails viewModel = this.viewModel;
        BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
        SubscriptionOfferViewModel myAccountViewModel = this.myAccountViewModel;
        // 0x480 means the subscription details changed (0x80) or a full invalidation (0x400).
        // Every value in this branch derives from that one object.
        long viewModelFlags = dirtyFlags & 0x480L;
        int textGone;
        java.lang.String label7Text;
        java.lang.String label5Text;
        java.lang.String purchaseButtonTextText;
        if (viewModelFlags != 0) {
            java.lang.Boolean hasInThePast;
            boolean isActive;
            if (viewModel != null) {
                // read viewModel.hasInThePast
                hasInThePast = viewModel.getHasInThePast();
                // read viewModel.isActive
                isActive = viewModel.isActiveSubscriber();
            } else {
                // With no subscription details, hasInThePast is null and safeUnbox makes
                // hadSubscription false. That picks the strings CHAR_051, CHAR_039 and CHAR_054.
                isActive = false;
                hasInThePast = null;
            }
            boolean hadSubscription = ViewDataBinding.safeUnbox(hasInThePast);
            // read VisibilityUtils.visibilityIfGone(viewModel.isActive)
            textGone = VisibilityUtils.visibilityIfGone(isActive);
            if (viewModelFlags != 0) {
                dirtyFlags |= hadSubscription ? 86016L : 43008L;
            }
            // One flag picks both strings. hadSubscription true gives CHAR_050 for label7,
            // CHAR_053 for label5 and CHAR_052 for the purchase button; false gives CHAR_051,
            // CHAR_039 and CHAR_054.
            label7Text = label7.getResources().getString(hadSubscription ? StringIds.CHAR_050 : StringIds.CHAR_051);
            label5Text = label5.getResources().getString(hadSubscription ? StringIds.CHAR_053 : StringIds.CHAR_039);
            Resources resources;
            int purchaseTextId;
            if (hadSubscription) {
                resources = materialButton.getResources();
                purchaseTextId = StringIds.CHAR_052;
            } else {
                resources = materialButton.getResources();
                purchaseTextId = StringIds.CHAR_054;
            }
            purchaseButtonTextText = resources.getString(purchaseTextId);
        } else {
            // These defaults never reach a view, because the writes below test the same 0x480
            // mask.
            textGone = 0;
            label7Text = null;
            purchaseButtonTextText = null;
            label5Text = null;
        }

        // 0x504 covers an emission of the flow under local id 2 (0x4), a new billing view model
        // (0x100) or a full invalidation.
        long subscribeFlags = 0x504L & dirtyFlags;
        boolean buttonsEnabled;
        if (subscribeFlags != 0) {
            StateFlow<java.lang.Boolean> buttonsEnabledValue;
            if (billingViewModel != null) {
                // read billingViewModel.buttonsEnabled
                buttonsEnabledValue = billingViewModel.getButtonsEnabled();
            } else {
                buttonsEnabledValue = null;
            }
            // Observes the flow under local id 2, so each emission reaches onFieldChange case 2
            // and sets 0x4. Re-registering on every such pass moves observation to the flow of the
            // current billing view model.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, buttonsEnabledValue);
            // read ViewDataBinding.safeUnbox(billingViewModel.buttonsEnabled)
            buttonsEnabled = ViewDataBinding.safeUnbox(buttonsEnabledValue != null ? buttonsEnabledValue.getValue() : null);
        } else {
            // Unused default; the enabled state is only written when subscribeFlags is non-zero.
            buttonsEnabled = false;
        }

        java.lang.String label6DescriptionLabel61;
        java.lang.String label6Text;
        int label4Visibility;
        int label3Visibility;
        java.lang.String label4DescriptionLabel41;
        int label6Visibility;
        // 0x67b is the union of the five inner masks 0x601, 0x602, 0x608, 0x630 and 0x640. When
        // none of their bits is set, all five account sections are skipped with one test.
        if ((dirtyFlags & 0x67bL) != 0) {
            // 0x1 is the flow under local id 0, here the error-message flow. 0x200 is a new
            // account view model.
            if ((dirtyFlags & 0x601L) != 0) {
                StateFlow<java.lang.String> errorMessage;
                if (myAccountViewModel != null) {
                    // read myAccountViewModel.errorMessage
                    errorMessage = myAccountViewModel.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                // Emissions of this flow arrive at onFieldChange case 0, which sets 0x1 and so
                // reruns this block.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorMessage);
                java.lang.String errorMessageValue = errorMessage != null ? errorMessage.getValue() : null;
                // The current flow value is the format argument of ERROR_MESSAGE_TEXT. With no
                // account view model, the argument is null.
                label4DescriptionLabel41 = label4.getResources().getString(StringIds.ERROR_MESSAGE_TEXT, errorMessageValue);
            } else {
                label4DescriptionLabel41 = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                StateFlow<java.lang.Boolean> freeTrialDurationVisible;
                if (myAccountViewModel != null) {
                    freeTrialDurationVisible = myAccountViewModel.getFreeTrialDurationVisible();
                } else {
                    freeTrialDurationVisible = null;
                }
                // Local id 1: an emission sets 0x2 and recomputes label4's visibility.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, freeTrialDurationVisible);
                // A missing flow or a null value unboxes to false before it is turned into a
                // visibility.
                label4Visibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(
                        freeTrialDurationVisible != null ? freeTrialDurationVisible.getValue() : null));
            } else {
                label4Visibility = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                StateFlow<java.lang.Boolean> subscriptionPriceVisible;
                if (myAccountViewModel != null) {
                    subscriptionPriceVisible = myAccountViewModel.getSubscriptionPriceVisible();
                } else {
                    subscriptionPriceVisible = null;
                }
                // Local id 3: an emission sets 0x8 and recomputes label3's visibility.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, subscriptionPriceVisible);
                label3Visibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(
                        subscriptionPriceVisible != null ? subscriptionPriceVisible.getValue() : null));
            } else {
                label3Visibility = 0;
            }
            // Bits 0x10 and 0x20 both lead here. The text and the description of label6 each
            // combine the trial text (local id 4) and the price (local id 5), so a change to
            // either one rebuilds both strings.
            if ((dirtyFlags & 0x630L) != 0) {
                StateFlow<java.lang.String> trialText;
                StateFlow<java.lang.String> price;
                if (myAccountViewModel != null) {
                    // read myAccountViewModel.trialText
                    trialText = myAccountViewModel.getTrialText();
                    // read myAccountViewModel.price
                    price = myAccountViewModel.getPrice();
                } else {
                    price = null;
                    trialText = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, trialText);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, price);
                java.lang.String trialTextValue;
                if (trialText != null) {
                    trialTextValue = trialText.getValue();
                } else {
                    trialTextValue = null;
                }
                java.lang.String priceValue;
                if (price != null) {
                    priceValue = price.getValue();
                } else {
                    priceValue = null;
                }
                // The content description and the visible text use separate format resources with
                // the same two arguments, in the same order.
                label6DescriptionLabel61 = label6.getResources().getString(StringIds.PRICE_CONTENT_DESCRIPTION, trialTextValue, priceValue);
                label6Text = label6.getResources().getString(StringIds.PRICE_TEXT, trialTextValue, priceValue);
            } else {
                label6Text = null;
                label6DescriptionLabel61 = null;
            }
            // 0x40 is local id 6. Its flow comes from getErrorVisible and sets label6's
            // visibility.
            if ((dirtyFlags & 0x640L) != 0) {
                StateFlow<java.lang.Boolean> priceDescriptionVisible;
                if (myAccountViewModel != null) {
                    priceDescriptionVisible = myAccountViewModel.getErrorVisible();
                } else {
                    priceDescriptionVisible = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, priceDescriptionVisible);
                label6Visibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(
                        priceDescriptionVisible != null ? priceDescriptionVisible.getValue() : null));
            } else {
                label6Visibility = 0;
            }
        } else {
            label4Visibility = 0;
            label6Visibility = 0;
            label6Text = null;
            label6DescriptionLabel61 = null;
            label3Visibility = 0;
            label4DescriptionLabel41 = null;
        }
        // Listeners are attached only on a full invalidation. The constructor triggers one, and
        // later passes without 0x400 leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            this.underlineButton.setOnClickListener(manageClickListener);
            this.button.setOnClickListener(restoreClickListener);
            this.materialButton.setOnClickListener(purchaseClickListener);
        }
        // View writes come after every value is computed, and each is guarded by the mask that
        // computed its value. A section's defaults are therefore never written.
        if ((dirtyFlags & 0x608L) != 0) {
            this.label3.setVisibility(label3Visibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.label4, label4DescriptionLabel41);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.label4.setVisibility(label4Visibility);
        }
        // Reuses the mask taken before the account section, so the button's enabled state changes
        // only for billing-side bits or a full invalidation.
        if ((subscribeFlags) != 0) {
            ViewBindingsKt.setButtonEnabled(this.materialButton, buttonsEnabled);
        }
        // The purchase button, label5 and label7 share the single visibility derived from
        // isActive.
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.materialButton, purchaseButtonTextText);
            this.materialButton.setVisibility(textGone);
            TextViewBindingAdapter.setText(this.label5, label5Text);
            this.label5.setVisibility(textGone);
            TextViewBindingAdapter.setText(this.label7, label7Text);
            this.label7.setVisibility(textGone);
        }
        if ((dirtyFlags & 0x630L) != 0) {
            // content descriptions need API level 4
            if (getBuildSdkInt() >= 4) {
                this.label6.setContentDescription(label6DescriptionLabel61);
            }
            TextViewBindingAdapter.setText(this.label6, label6Text);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.label6.setVisibility(label6Visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a data binding variable id to its typed setter. An object of the wrong type
        // fails the cast with a ClassCastException, and an unknown id returns false to mark it as
        // not handled here.
        if (CharCodes.CHAR_162 == variableId) {
            setViewModel((SubscriptionDetails) variable);
        } else if (CharCodes.CHAR_21 == variableId) {
            setBillingViewModel((AccountBillingViewModel) variable);
        } else if (CharCodes.CHAR_176 == variableId) {
            setMyAccountViewModel((OttMyAccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBillingViewModel(AccountBillingViewModel billingViewModel) {
        // Marking 0x100 makes the next pass read the buttons-enabled flow from the new object. It
        // then notifies property observers and schedules that pass.
        this.billingViewModel = billingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(CharCodes.CHAR_21);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Source ids match the ClickHandlers made in the constructor: 1 is the purchase button, 2
        // the button and 3 the underline button. A click while the relevant view model is null
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
                if (billingViewModel != null) {
                    billingViewModel.onSubscribeButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
                if (billingViewModel != null) {
                    billingViewModel.onRestoreButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OttMyAccountViewModel myAccountViewModel = this.myAccountViewModel;
                if (myAccountViewModel != null) {
                    myAccountViewModel.navigateToSubscriptionTerms();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(SubscriptionDetails viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 reruns only the subscription-details section: the purchase button text and the
            // texts and shared visibility of label5 and label7.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(CharCodes.CHAR_162);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMyAccountViewModel(OttMyAccountViewModel myAccountViewModel) {
        this.myAccountViewModel = myAccountViewModel;
        synchronized (this) {
            // 0x200 is in all five account masks, so the next pass reads every account flow again
            // and re-registers observation on the new object's flows.
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 on its own is enough because every mask in
            // executeBindings contains it, so any pending bits are covered.
            dirtyFlags = 0x400;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration, and each case sets bit 1 <<
        // localFieldId. For example, the flow registered as id 5 (price) reaches case 5 and sets
        // 0x20, which rebuilds label6. The helper names do not follow the flows registered under
        // those ids.
        switch (localFieldId) {
            case 0:
                return onChangePrice((StateFlow<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIsSubscribed((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeCanRestore((StateFlow<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeIsLoading((StateFlow<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeTitle((StateFlow<java.lang.String>) object, fieldId);
            case 5:
                return onChangeAccountName((StateFlow<java.lang.String>) object, fieldId);
            case 6:
                return onChangeHasOffer((StateFlow<java.lang.Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Like each helper below, it marks the binding dirty and returns true only for fieldId
     * CharCodes.CHAR_0. Any other fieldId is reported as not handled and changes nothing.
     */
    private boolean onChangeCanRestore(StateFlow<java.lang.Boolean> CanRestore, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountName(StateFlow<java.lang.String> AccountName, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(StateFlow<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSubscribed(StateFlow<java.lang.Boolean> IsSubscribed, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasOffer(StateFlow<java.lang.Boolean> HasOffer, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(StateFlow<java.lang.String> Price, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(StateFlow<java.lang.String> Title, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private AccountBillingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids, 0 to 6, used by the StateFlow registrations.
        // Each cast takes the slot mapBindings assigned to that view.
        super(bindingComponent, root, 7
            , (UnderlineButton) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Button) bindings[6]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the binding tags left on the bound views after inflation, then tags the root with
        // this binding so it can be found from the view.
        this.underlineButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.button.setTag(null);
        this.materialButton.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        setRootTag(root);
        // listeners
        manageClickListener = new ClickHandler(this, 3);
        purchaseClickListener = new ClickHandler(this, 1);
        restoreClickListener = new ClickHandler(this, 2);
        // Sets 0x400 and schedules the first full pass.
        invalidateAll();
    }

}
