/*
 * Binds the billing section of a my-account screen. Four setters store a messages state, a billing
 * view model, subscription details and a my-account view model, and each marks one dirty bit.
 * executeBindings turns them into text, visibility and child-model updates for two auxiliary alert
 * includes, an inactive-subscription include, and the plan and account views. The alert includes
 * report their own changes through onFieldChange, and lifecycle owner, invalidation and pending
 * checks are forwarded to all three includes. Two click handlers, attached on a full invalidate,
 * open an upgrade deep link or subscription management through the my-account view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.AlertViewModel;
import account.ui.MessageUiState;
import account.ui.OttMyAccountMessagesUiState;
import account.ui.SubscriptionDetails;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.alerts.AlertLayout;
import app.binding.ViewBindingAdapters;
import app.callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.design.DrawableIds;
import app.profile2.Discount;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.binding.AuxiliaryAlertBinding;
import app.ui.converters.VisibilityUtils;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;
import ui.text.labels.LabelViewsKt;

import java.util.List;

public class MyAccountBillingBinding extends MyAccountBinding4 implements ClickHandler.Listener {

    /**
     * Root slot 0 hosts three includes, at slots 11, 12 and 13 of the sixteen-entry bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener upgradeClickListener;
    private final View.OnClickListener manageClickListener;
    /**
     * Bit values: 1 and 2 are local fields 0 and 1, 4 the messages state, 8 the billing view
     * model, 16 the subscription details, 32 the my-account view model and 64 a full invalidate.
     * Each executeBindings mask is a setter bit OR 64; for example, 80 = 16|64.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    /**
     * Binding of the inactive-subscription include; it receives the subscription details and both
     * view models.
     */
    private final AccountBillingBinding includedAlertBinding;
    private final Button billingButton;

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        // Names, target slots and layout ids are parallel arrays: entry i places
        // layoutNames[i]/layoutIds[i] into slot viewIndexes[i].
        String[] layoutNames = {"auxiliary_alert", "auxiliary_alert", "include_my_account_inactive_subscription"};
        int[] viewIndexes = {11, 12, 13};
        int[] layoutIds = new int[3];
        // Both alert slots reuse the same auxiliary alert layout.
        layoutIds[1] = layoutIds[0] = AlertLayout.layoutAuxiliaryAlert;
        layoutIds[2] = AppResourceIds.layoutInactiveSubscription;
        MyAccountBillingBinding.includes.setIncludes(0, layoutNames, viewIndexes, layoutIds);
        viewsWithIds = new SparseIntArray();
        // The content container and divider have no bindings but are exposed by id in slots 14 and
        // 15.
        MyAccountBillingBinding.viewsWithIds.put(ResourceIds.subscriptionContent, 14);
        MyAccountBillingBinding.viewsWithIds.put(ResourceIds.subscriptionDivider, 15);
    }

    public MyAccountBillingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, MyAccountBillingBinding.includes, MyAccountBillingBinding.viewsWithIds));
    }

    private MyAccountBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, which onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2, (View) bindings[15], (AuxiliaryAlertBinding) bindings[12], (TextView) bindings[1], (ConstraintLayout) bindings[14], (TextView) bindings[4], (TextView) bindings[5], (AuxiliaryAlertBinding) bindings[11], (TextView) bindings[10], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This include lives in a private field of this class, so each forwarding method below
        // lists it next to the two alerts held by the superclass.
        this.includedAlertBinding = (AccountBillingBinding) bindings[13];
        setContainedBinding(this.includedAlertBinding);
        this.billingButton = (Button) bindings[9];
        this.billingButton.setTag(null);
        setContainedBinding(this.planAlert);
        this.planTitle.setTag(null);
        this.planPrice.setTag(null);
        this.planDescription.setTag(null);
        setContainedBinding(this.accountAlert);
        this.accountTitle.setTag(null);
        this.accountLayout.setTag(null);
        this.accountPrice.setTag(null);
        this.accountSubtitle.setTag(null);
        this.accountFooter.setTag(null);
        this.accountAction.setTag(null);
        setRootTag(root);
        // Id 1 handles the upgrade link on accountPrice and id 2 the manage action on
        // billingButton; both are attached in executeBindings under bit 64.
        this.upgradeClickListener = new ClickHandler(this, 1);
        this.manageClickListener = new ClickHandler(this, 2);
        // Replaces the initial -1 with bit 64, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any of the three includes has unflushed work; the
        // checks stop at the first hit.
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        if (this.accountAlert.hasPendingBindings()) return true;
        if (this.planAlert.hasPendingBindings()) return true;
        if (this.includedAlertBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone satisfies every mask in executeBindings.
            this.dirtyFlags = 64L;
        }
        this.accountAlert.invalidateAll();
        this.planAlert.invalidateAll();
        this.includedAlertBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 sets bit 1 and id 1 sets bit 2; any other id is not observed and returns false.
        if (localFieldId == 0) {
            return onAlertFieldChanged((AuxiliaryAlertBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onBillingFieldChanged((AuxiliaryAlertBinding) object, fieldId);
    }

    private boolean onBillingFieldChanged(AuxiliaryAlertBinding binding, int fieldId) {
        // Only the CharCodes.CHAR_0 field id counts as a change; other ids return false and leave
        // the flags untouched.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onAlertFieldChanged(AuxiliaryAlertBinding binding, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner as this binding, so they observe with it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.accountAlert.setLifecycleOwner(lifecycleOwner);
        this.planAlert.setLifecycleOwner(lifecycleOwner);
        this.includedAlertBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Maps a variable id to its setter; unknown ids return false. A value of the wrong type
        // makes the cast throw ClassCastException, while null passes through.
        if (CharCodes.ACCOUNT_MESSAGES == variableId) {
            setPlanSummary((OttMyAccountMessagesUiState) value);
        } else if (CharCodes.BILLING_VIEW_MODEL == variableId) {
            setBillingViewModel((AccountBillingViewModel) value);
        } else if (CharCodes.SUBSCRIPTION_DETAILS == variableId) {
            setAccountSummary((SubscriptionDetails) value);
        } else {
            if (CharCodes.MY_ACCOUNT_VIEW_MODEL != variableId) {
                return false;
            }
            setMyAccountViewModel((OttMyAccountViewModel) value);
        }
        return true;
    }

    @Override
    public void setBillingViewModel(AccountBillingViewModel viewModel) {
        // Bit 8 selects mask 72, whose only effect is passing this model to the
        // inactive-subscription include.
        this.mBillingViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.BILLING_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setPlanSummary(OttMyAccountMessagesUiState summary) {
        // Stored in mPlanSummary; under mask 68 executeBindings reads the subscription and payment
        // messages from it.
        this.mPlanSummary = summary;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.ACCOUNT_MESSAGES);
        super.requestRebind();
    }

    @Override
    public void setAccountSummary(SubscriptionDetails detail) {
        // Stored in mAccountSummary; under mask 80 it drives the plan views, the account views and
        // the inactive-subscription include.
        this.mAccountSummary = detail;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.SUBSCRIPTION_DETAILS);
        super.requestRebind();
    }

    @Override
    public void setMyAccountViewModel(OttMyAccountViewModel model) {
        // Bit 32 selects mask 96. Both click handlers also read this model directly, and their
        // clicks do nothing while it is null.
        this.mMyAccountViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(CharCodes.MY_ACCOUNT_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int listenerId, View v) {
        if (listenerId == 1) {
            OttBaseViewModel baseModel = this.mMyAccountViewModel;
            if (baseModel != null) {
                baseModel.navigateToDeepLink(this.accountPrice.getResources().getString(StringIds.upgradeDeepLink));
            }
        } else if (listenerId == 2) {
            OttMyAccountViewModel model = this.mMyAccountViewModel;
            if (model != null) {
                model.showManageSubscription();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this pass schedules another
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OttMyAccountMessagesUiState accountSummary1 = this.mPlanSummary;
        AccountBillingViewModel billingViewModel = this.mBillingViewModel;
        SubscriptionDetails planSummary1 = this.mAccountSummary;
        OttMyAccountViewModel myAccountViewModel = this.mMyAccountViewModel;
        String planName = null;
        String discountText = null;
        String discountEndText = null;
        List<String> planFeatures = null;
        int planVisibility = 0;
        int googlePaidVisibility = 0;
        int nonGoogleVisibility = 0;
        int discountVisibility = 0;
        int activeVisibility = 0;
        int inactiveVisibility = 0;
        int subscriptionMessageVisibility = 0;
        int paymentMessageVisibility = 0;
        // With a null messages state both messages are null. Each alert's visibility comes from
        // whether its own message is null.
        if ((dirtyFlags & 68) != 0L) {
            MessageUiState subscriptionAlertMess;
            MessageUiState paymentAlertMess;
            if (accountSummary1 != null) {
                subscriptionAlertMess = accountSummary1.getSubscriptionMessageState();
                paymentAlertMess = accountSummary1.getPaymentMessageState();
            } else {
                paymentAlertMess = null;
                subscriptionAlertMess = null;
            }
            subscriptionMessageVisibility = VisibilityUtils.visibleIfNotNull(subscriptionAlertMess);
            paymentMessageVisibility = VisibilityUtils.visibleIfNotNull(paymentAlertMess);
        }
        // With null details every flag is false, and the texts, features and discount are null.
        // The same active flag feeds visibilityIfVisible for the active-only views and
        // visibilityIfGone for the inactive include and the account title.
        if ((dirtyFlags & 80) != 0L) {
            boolean googlePaid;
            Discount discount;
            boolean nonGoogleBill;
            boolean active;
            planVisibility = VisibilityUtils.visibleIfNotNull(planSummary1);
            if (planSummary1 != null) {
                googlePaid = planSummary1.isGooglePaidSubscriber();
                // formatDiscountEndDate receives the localized discount label and returns the
                // end-date text shown in planDescription.
                discountEndText = planSummary1.formatDiscountEndDate(this.planDescription.getResources().getString(StringIds.discountLabel));
                nonGoogleBill = planSummary1.isNonGooglePaidSubscriber();
                planName = planSummary1.getPlanName();
                discount = planSummary1.getDiscount();
                planFeatures = planSummary1.getFeatures();
                active = planSummary1.isActiveSubscriber();
            } else {
                googlePaid = false;
                nonGoogleBill = false;
                discount = null;
                active = false;
            }
            googlePaidVisibility = VisibilityUtils.visibilityIfVisible(googlePaid);
            nonGoogleVisibility = VisibilityUtils.visibilityIfVisible(nonGoogleBill);
            // The discount text and the end-date text share this one visibility.
            discountVisibility = VisibilityUtils.visibleIfNotNull(discount);
            activeVisibility = VisibilityUtils.visibilityIfVisible(active);
            inactiveVisibility = VisibilityUtils.visibilityIfGone(active);
            if (discount != null) {
                discountText = discount.getDescription();
            }
        }
        PlaceholderViewModel subscriptionMessageViewModel = null;
        PlaceholderViewModel placeholderViewModel;
        // Both placeholder models stay null when the my-account model is null or bit 32/64 is
        // clear, and the alerts then receive null models.
        if ((dirtyFlags & 96) != 0 && myAccountViewModel != null) {
            subscriptionMessageViewModel = myAccountViewModel.getSubscriptionMessageViewModel();
            placeholderViewModel = myAccountViewModel.getPaymentMessageViewModel();
        } else {
            placeholderViewModel = null;
        }
        if ((dirtyFlags & 80) != 0) {
            // Example: setAccountSummary(details) with active true and no Google payment gives
            // flags 16, and 16 & 80 is nonzero. billingButton takes its visibility from false,
            // accountLayout and accountFooter take theirs from true, and the inactive include
            // takes visibilityIfGone(true).
            this.includedAlertBinding.getRoot().setVisibility(inactiveVisibility);
            this.includedAlertBinding.setViewModel(planSummary1);
            this.billingButton.setVisibility(googlePaidVisibility);
            this.planTitle.setVisibility(planVisibility);
            TextViewBindingAdapter.setText(this.planPrice, discountText);
            this.planPrice.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.planDescription, discountEndText);
            this.planDescription.setVisibility(discountVisibility);
            this.accountTitle.setVisibility(inactiveVisibility);
            this.accountLayout.setVisibility(activeVisibility);
            // addTagsToColumn fills accountLayout from the feature list, which is null when the
            // details are null.
            LabelViewsKt.addTagsToColumn(this.accountLayout, planFeatures);
            this.accountPrice.setVisibility(nonGoogleVisibility);
            this.accountSubtitle.setVisibility(activeVisibility);
            TextViewBindingAdapter.setText(this.accountFooter, planName);
            this.accountFooter.setVisibility(activeVisibility);
            this.accountAction.setVisibility(planVisibility);
        }
        if ((dirtyFlags & 72) != 0) {
            this.includedAlertBinding.setBillingViewModel(billingViewModel);
        }
        if ((dirtyFlags & 96) != 0) {
            this.includedAlertBinding.setMyAccountViewModel(myAccountViewModel);
            // The payment message model goes to planAlert and the subscription message model to
            // accountAlert, matching the visibilities set under mask 68.
            this.planAlert.setViewModel(placeholderViewModel);
            this.accountAlert.setViewModel(subscriptionMessageViewModel);
        }
        // The listeners, the manage label and its icon depend on no variable, so they are set only
        // on a full invalidate.
        if ((64 & dirtyFlags) != 0) {
            this.billingButton.setOnClickListener(this.manageClickListener);
            this.accountPrice.setOnClickListener(this.upgradeClickListener);
            // accountPrice's text is built from the manageButtonLabel string and iconDrawable.
            ViewBindingAdapters.setSpannedText(this.accountPrice, this.accountPrice.getResources().getString(StringIds.manageButtonLabel), AppCompatResources.getDrawable(this.accountPrice.getContext(), DrawableIds.iconDrawable), null, true, true, false);
        }
        if ((dirtyFlags & 68) != 0) {
            this.planAlert.getRoot().setVisibility(paymentMessageVisibility);
            this.accountAlert.getRoot().setVisibility(subscriptionMessageVisibility);
        }
        // The includes are flushed last so they see the models set in this pass.
        ViewDataBinding.executeBindingsOn(this.accountAlert);
        ViewDataBinding.executeBindingsOn(this.planAlert);
        ViewDataBinding.executeBindingsOn(this.includedAlertBinding);
    }
}
