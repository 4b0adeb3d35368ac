/*
 * Binds the account screen. Ten variables (view models, UI states and click listeners) plus
 * StateFlows read from the view models become visibilities and values for the layout's views and
 * its six included bindings. Each setter or observed change sets one bit in dirtyFlags under the
 * lock and schedules a rebind. executeBindings snapshots the bits, derives extra bits locally for
 * the device-model and account-details decisions, and updates only the views whose mask overlaps.
 * Bit 262144 (0x40000), set by invalidateAll, is in every mask, so a full pass applies everything.
 * The included bindings are invalidated, checked, given the lifecycle owner and executed together
 * with this one.
 */
package app.databinding2;

import kotlinx.coroutines.flow.MutableStateFlow;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import account.ui.OttMyAccountMessagesUiState;
import account.ui.OttMyAccountProfileUiState;
import account.ui.SubscriptionDetails;
import alert.AlertLayout;
import app.binding.ViewBindingAdapters;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.binding.AlertViewModel;
import app.ui.converters.VisibilityUtils;
import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import state.ActionState;
import theme.AttrIds;
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.interactors.environment.models.MailingListConfiguration;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public class MyAccountBinding6 extends MyAccountBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final NewsletterBinding newsletterBinding;

    static {
        // Thirteen slots in total. The error-retry include sits in slot 5 inside the view at slot
        // 2. The two alerts and the subscription, profile and communication includes sit in slots
        // 6 to 10 inside the view at slot 3.
        includeBindings = new ViewDataBinding.IncludedLayouts(13);
        includeBindings.setIncludes(2, new String[]{"ott_my_account_error_retry"}, new int[]{5}, new int[]{AppResourceIds.ott_my_account_error_retry});
        includeBindings.setIncludes(3, new String[]{"auxiliary_alert", "auxiliary_alert", "include_my_account_subscription", "include_profile", "include_communication"}, new int[]{6, 7, 8, 9, 10}, new int[]{AlertLayout.auxiliary_alert, AlertLayout.auxiliary_alert, AppResourceIds.include_my_account_subscription, AppResourceIds.include_profile, AppResourceIds.include_communication});
        viewIdsMap = new SparseIntArray();
        // Slots 4, 11 and 12 are found by view id; the remaining tagged slots are located by their
        // binding tags.
        viewIdsMap.put(ResourceIds.communication_separator, 4);
        viewIdsMap.put(ResourceIds.account_header_view, 11);
        viewIdsMap.put(ResourceIds.account_footer_view, 12);
    }

    public MyAccountBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includeBindings, viewIdsMap));
    }

    private MyAccountBinding6(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 8 covers ids 0 to 7, which onFieldChange handles; the slot casts
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 8, (ConstraintLayout) objects[3], (View) objects[11], (View) objects[12], (AlertViewModel) objects[6], (MyAccountBinding) objects[5], (AlertViewModel) objects[7], (View) objects[4], (MyAccountBinding4) objects[8], (SwipeRefreshLayout) objects[1], (PlanCardBinding) objects[9]);
        // All bits are set at first; invalidateAll, called at the end of the constructor, narrows
        // this to the full-refresh bit.
        this.dirtyFlags = -1L;

        this.accountDetailsLayout.setTag(null);
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.includedState);
        this.setContainedBinding(this.footerBinding);

        // The root and content layouts are kept privately and have their binding tags cleared,
        // like the other tagged views.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) objects[2];
        this.contentLayout.setTag(null);
        this.newsletterBinding = (NewsletterBinding) objects[10];
        // The communication include is held here and is registered as contained like the other
        // five, so its rebind requests go through this binding.
        this.setContainedBinding(this.newsletterBinding);
        this.setContainedBinding(this.toolbarBinding);
        this.refreshLayout.setTag(null);
        this.setContainedBinding(this.listView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single full-refresh bit; the includes are invalidated too, so the first pass
            // rebinds all six.
            this.dirtyFlags = 262144L;
        }
        this.includedState.invalidateAll();
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.listView.invalidateAll();
        this.newsletterBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The includes are checked in a fixed order, stopping at the first one with pending work.
        if (this.includedState.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else if (this.listView.hasPendingBindings()) {
            return true;
        } else {
            return this.newsletterBinding.hasPendingBindings();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to all six includes; StateFlow registrations made through ViewDataBindingKtx
        // collect only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedState.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.listView.setLifecycleOwner(lifecycleOwner);
        this.newsletterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 7 map in order to dirty bits 1, 2, 4 up to 128. Ids 1, 3 and 7 are the
        // StateFlows registered in executeBindings: mailing list configuration, action states and
        // email confirmation.
        switch (localFieldId) {
            case 0:
                return this.onChangeCommunicationState((AlertViewModel) object, fieldId);
            case 1:
                return this.onChangeMailingListConfiguration((MutableStateFlow) object, fieldId);
            case 2:
                return this.onChangeAccountDetails((MyAccountBinding4) object, fieldId);
            case 3:
                return this.onChangeBillingNotices((StateFlow) object, fieldId);
            case 4:
                return this.onChangeProfileViewModel((PlanCardBinding) object, fieldId);
            case 5:
                return this.onChangeSubscriptionState((MyAccountBinding) object, fieldId);
            case 6:
                return this.onChangeProfileState((AlertViewModel) object, fieldId);
            case 7:
                return this.onChangeLoading((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCommunicationState(AlertViewModel object, int fieldId) {
        // Only a whole-object change counts; a change to a single property id returns false and
        // leaves the flags alone.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMailingListConfiguration(MutableStateFlow<MailingListConfiguration> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                // Set when the newsletter model's mailing list configuration flow emits. Bit 2 is
                // in mask 0x43202, so the separator decision is recomputed.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountDetails(MyAccountBinding4 object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBillingNotices(StateFlow<List<ActionState<Object>>> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                // Bit 8 is in mask 0x50008, so an emission of the action-state list is re-read and
                // updates the refresh indicator.
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileViewModel(PlanCardBinding object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubscriptionState(MyAccountBinding object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileState(AlertViewModel object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                // Bit 128 is in mask 0x50080, so an email-confirmation emission recomputes the
                // header include's visibility.
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Ids are compared in a fixed order. An id matching none returns false, and a value of the
        // wrong type throws ClassCastException.
        if (CharCodes.billingDetailsViewModel == variableId) {
            this.setBillingDetailsViewModel((OttMyAccountMessagesUiState) object);
        } else if (CharCodes.deviceViewModel == variableId) {
            this.setDeviceViewModel((OttMyAccountProfileUiState) object);
        } else if (CharCodes.billingClickListener == variableId) {
            this.setBillingClickListener((View.OnClickListener) object);
        } else if (CharCodes.accountClickListener == variableId) {
            this.setAccountClickListener((View.OnClickListener) object);
        } else if (CharCodes.profileViewModel == variableId) {
            this.setProfileViewModel((SubscriptionDetails) object);
        } else if (CharCodes.newsletterViewModel == variableId) {
            this.setNewsletterViewModel((NewsletterViewModel) object);
        } else if (CharCodes.newsletterClickListener == variableId) {
            this.setNewsletterClickListener((View.OnClickListener) object);
        } else if (CharCodes.accountBillingViewModel == variableId) {
            this.setAccountBillingViewModel((AccountBillingViewModel) object);
        } else if (CharCodes.myAccountViewModel == variableId) {
            this.setMyAccountViewModel((OttMyAccountViewModel) object);
        } else if (CharCodes.logoutClickListener == variableId) {
            this.setLogoutClickListener((View.OnClickListener) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBillingDetailsViewModel(@Nullable OttMyAccountMessagesUiState object) {
        this.billingDetailsViewModel = object;
        synchronized (this) {
            // Each setter owns one bit, starting at 256 here and doubling up to 131072 for the
            // logout listener. executeBindings tests these through hex masks; for example, 0x40100
            // is this bit plus the full-refresh bit.
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(CharCodes.billingDetailsViewModel);
        // requestRebind schedules the pass, so setting several variables in a row leads to a
        // single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setDeviceViewModel(@Nullable OttMyAccountProfileUiState object) {
        this.deviceViewModel = object;
        synchronized (this) {
            // Bit 512 feeds masks 0x40200, 0x41200 and 0x43202: the list include, the account
            // details layout and the separator.
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(CharCodes.deviceViewModel);
        super.requestRebind();
    }

    @Override
    public void setBillingClickListener(@Nullable View.OnClickListener object) {
        this.billingClickListener = object;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(CharCodes.billingClickListener);
        super.requestRebind();
    }

    @Override
    public void setAccountClickListener(@Nullable View.OnClickListener object) {
        this.accountClickListener = object;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(CharCodes.accountClickListener);
        super.requestRebind();
    }

    @Override
    public void setProfileViewModel(@Nullable SubscriptionDetails object) {
        this.profileViewModel = object;
        synchronized (this) {
            // Bit 4096 feeds masks 0x41000, 0x41200 and 0x43202, so a new profile model updates
            // the toolbar include, account details and the separator.
            this.dirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(CharCodes.profileViewModel);
        super.requestRebind();
    }

    @Override
    public void setNewsletterViewModel(@Nullable NewsletterViewModel object) {
        this.newsletterViewModel = object;
        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(CharCodes.newsletterViewModel);
        super.requestRebind();
    }

    @Override
    public void setNewsletterClickListener(@Nullable View.OnClickListener object) {
        this.newsletterClickListener = object;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(CharCodes.newsletterClickListener);
        super.requestRebind();
    }

    @Override
    public void setAccountBillingViewModel(@Nullable AccountBillingViewModel object) {
        this.accountBillingViewModel = object;
        synchronized (this) {
            this.dirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(CharCodes.accountBillingViewModel);
        super.requestRebind();
    }

    @Override
    public void setMyAccountViewModel(@Nullable OttMyAccountViewModel object) {
        this.myAccountViewModel = object;
        synchronized (this) {
            // Bit 65536 is in masks 0x50000, 0x50008, 0x50080 and 0x50088. A new account model
            // therefore reruns the whole account-model block, re-registers both of its flows and
            // updates four includes.
            this.dirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(CharCodes.myAccountViewModel);
        super.requestRebind();
    }

    @Override
    public void setLogoutClickListener(@Nullable View.OnClickListener object) {
        this.logoutClickListener = object;
        synchronized (this) {
            this.dirtyFlags |= 131072L;
        }
        this.notifyPropertyChanged(CharCodes.logoutClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock; a setter racing with this pass
            // sets new bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are read once into locals, so every decision in this pass uses the same values.
        OttMyAccountMessagesUiState billingDetailsViewModel = this.billingDetailsViewModel;
        OttMyAccountProfileUiState deviceViewModel = this.deviceViewModel;
        View.OnClickListener billingClickListener = this.billingClickListener;
        View.OnClickListener accountClickListener = this.accountClickListener;
        SubscriptionDetails profileViewModel = this.profileViewModel;
        NewsletterViewModel newsletterViewModel = this.newsletterViewModel;
        View.OnClickListener newsletterClickListener = this.newsletterClickListener;
        AccountBillingViewModel accountBillingViewModel = this.accountBillingViewModel;
        OttMyAccountViewModel myAccountViewModel = this.myAccountViewModel;
        View.OnClickListener logoutClickListener = this.logoutClickListener;

        MailingListConfiguration configuration = null;
        boolean showSeparator = false;
        int separatorVisibility = 0;
        // 0x40100 means a full refresh or a new billing details state. The footer include's
        // visibility follows whether the general message state is present.
        int messagesVisibility = (dirtyFlags & 0x40100L) != 0L
                ? VisibilityUtils.visibleIfNotNull(billingDetailsViewModel != null ? billingDetailsViewModel.getGeneralMessageState() : null)
                : 0;

        // 0x43202 covers a full refresh plus the newsletter model, profile model, device model and
        // mailing list configuration bits, which are all the inputs of the account-details and
        // separator decisions.
        long profileFlags = dirtyFlags & 0x43202L;
        boolean hasDeviceViewModel;
        int profileVisibility;
        if (profileFlags != 0L) {
            hasDeviceViewModel = deviceViewModel != null;
            if (profileFlags != 0L) {
                if (hasDeviceViewModel) {
                    // Bits 0x100000 and 0x80000 exist only in this local copy, never in the field,
                    // and record whether a device model is present for the checks below.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // 0x40200: only a full refresh or a new device model reapplies the list include's
            // visibility.
            profileVisibility = (dirtyFlags & 0x40200L) != 0L ? VisibilityUtils.visibleIfNotNull(deviceViewModel) : 0;
        } else {
            hasDeviceViewModel = false;
            profileVisibility = 0;
        }

        // 0x41000 means a full refresh or a new profile model; it drives the toolbar include's
        // visibility and its account summary.
        int subscriptionVisibility = (dirtyFlags & 0x41000L) != 0L ? VisibilityUtils.visibleIfNotNull(profileViewModel) : 0;

        int loadingAlertVisibility;
        PlaceholderViewModel myAccountViewModelGeneralMessageViewModel;
        int errorVisibility;
        PlaceholderViewModel myAccountViewModelEmailResendViewModel;
        List<ActionState<Object>> myAccountViewModelMailingListsStateFlowGetValue;
        // 0x50088 gathers a full refresh, a new account view model and the two account flows (bits
        // 8 and 128); each sub-block then narrows to its own mask.
        if ((dirtyFlags & 0x50088L) != 0L) {
            if ((dirtyFlags & 0x50000L) != 0L) {
                boolean myAccountViewModelHasError;
                if (myAccountViewModel != null) {
                    myAccountViewModelGeneralMessageViewModel = myAccountViewModel.getGeneralMessageViewModel();
                    myAccountViewModelHasError = myAccountViewModel.hasUserLoadFailed();
                    myAccountViewModelEmailResendViewModel = myAccountViewModel.getEmailResendViewModel();
                } else {
                    myAccountViewModelGeneralMessageViewModel = null;
                    myAccountViewModelEmailResendViewModel = null;
                    myAccountViewModelHasError = false;
                }
                // A failed user load sets the error include's visibility; with no account model,
                // the load counts as not failed.
                errorVisibility = VisibilityUtils.visibilityIfVisible(myAccountViewModelHasError);
            } else {
                myAccountViewModelGeneralMessageViewModel = null;
                myAccountViewModelEmailResendViewModel = null;
                errorVisibility = 0;
            }
            // 0x50008 narrows this block to a full refresh, a new account model or an action-state
            // emission.
            if ((dirtyFlags & 0x50008L) != 0L) {
                StateFlow<List<ActionState<Object>>> myAccountViewModelMailingListsStateFlow;
                if (myAccountViewModel != null) {
                    myAccountViewModelMailingListsStateFlow = myAccountViewModel.getActionStates();
                } else {
                    myAccountViewModelMailingListsStateFlow = null;
                }
                // Registering at local field 3 replaces any earlier flow, so after a new account
                // model only its flow's emissions mark bit 8; a null flow leaves nothing
                // registered there.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, myAccountViewModelMailingListsStateFlow);
                if (myAccountViewModelMailingListsStateFlow != null) {
                    // The current value is read now; later values arrive through
                    // onChangeBillingNotices.
                    myAccountViewModelMailingListsStateFlowGetValue = myAccountViewModelMailingListsStateFlow.getValue();
                } else {
                    myAccountViewModelMailingListsStateFlowGetValue = null;
                }
            } else {
                myAccountViewModelMailingListsStateFlowGetValue = null;
            }
            // 0x50080 narrows this block to a full refresh, a new account model or an
            // email-confirmation emission.
            if ((dirtyFlags & 0x50080L) != 0L) {
                StateFlow<Boolean> myAccountViewModelEmailConfirmedFlow;
                if (myAccountViewModel != null) {
                    myAccountViewModelEmailConfirmedFlow = myAccountViewModel.isEmailConfirmed();
                } else {
                    myAccountViewModelEmailConfirmedFlow = null;
                }
                // Same pattern at local field 7, this time for the email-confirmation flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, myAccountViewModelEmailConfirmedFlow);
                // safeUnbox turns a null Boolean, whether from a missing flow or a missing value,
                // into false before visibilityIfGone sees it.
                loadingAlertVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(
                        myAccountViewModelEmailConfirmedFlow != null ? myAccountViewModelEmailConfirmedFlow.getValue() : null));
            } else {
                loadingAlertVisibility = 0;
            }
        } else {
            myAccountViewModelMailingListsStateFlowGetValue = null;
            myAccountViewModelEmailResendViewModel = null;
            myAccountViewModelGeneralMessageViewModel = null;
            loadingAlertVisibility = 0;
            errorVisibility = 0;
        }

        boolean profileViewModelHasAccountDetails;
        // True only when a device model was seen (bit 0x100000) and a profile model is set.
        if ((dirtyFlags & 0x100000L) != 0L && profileViewModel != null) {
            profileViewModelHasAccountDetails = true;
        } else {
            profileViewModelHasAccountDetails = false;
        }

        long detailsFlags = dirtyFlags & 0x43202L;
        int accountDetailsVisibility;
        if (detailsFlags != 0L) {
            if (!hasDeviceViewModel) {
                profileViewModelHasAccountDetails = false;
            }
            if (detailsFlags != 0L) {
                // For example, with both the device and profile models set the result is true and
                // bit 0x400000 is added. If either model is null, the result is false and bit
                // 0x200000 is added instead.
                if (profileViewModelHasAccountDetails) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x41200L) != 0L) {
                // 0x41200: only a full refresh or a new profile or device model reapplies the
                // account details layout's visibility; a mailing list emission alone does not.
                accountDetailsVisibility = VisibilityUtils.visibilityIfVisible(profileViewModelHasAccountDetails);
            } else {
                accountDetailsVisibility = 0;
            }
        } else {
            accountDetailsVisibility = 0;
            profileViewModelHasAccountDetails = false;
        }

        boolean hasMailingListConfiguration;
        // The mailing list configuration is observed through local field 1 only while account
        // details are shown. Otherwise the registration is left unchanged and the flag is false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            MutableStateFlow<MailingListConfiguration> newsletterViewModelMailingListConfiguration;
            if (newsletterViewModel != null) {
                newsletterViewModelMailingListConfiguration = newsletterViewModel.getMailingListConfiguration();
                hasMailingListConfiguration = true;
            } else {
                newsletterViewModelMailingListConfiguration = null;
                // The flag starts true and drops to false below when the flow or its current value
                // is null, so a missing newsletter model also ends as false.
                hasMailingListConfiguration = true;
            }
            // A new newsletter model swaps the flow observed at local field 1, whose emissions set
            // bit 2 through onChangeMailingListConfiguration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, newsletterViewModelMailingListConfiguration);
            if ((newsletterViewModelMailingListConfiguration != null ? newsletterViewModelMailingListConfiguration.getValue() : configuration) == null) {
                hasMailingListConfiguration = false;
            }
        } else {
            hasMailingListConfiguration = false;
        }

        long separatorFlags = dirtyFlags & 0x43202L;
        if (separatorFlags != 0L) {
            // The separator shows only when account details are shown and a mailing list
            // configuration value exists. For example, with both models set but a null flow value,
            // showSeparator stays false.
            if (profileViewModelHasAccountDetails) {
                showSeparator = hasMailingListConfiguration;
            }
            separatorVisibility = VisibilityUtils.visibilityIfVisible(showSeparator);
        }

        if ((dirtyFlags & 0x41200L) != 0L) {
            this.accountDetailsLayout.setVisibility(accountDetailsVisibility);
        }
        if ((dirtyFlags & 0x50080L) != 0L) {
            this.headerBinding.getRoot().setVisibility(loadingAlertVisibility);
        }
        // 0x50000: a new account model pushes its sub-models to the header, footer, error and
        // toolbar includes, which bind in the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x50000L) != 0L) {
            this.headerBinding.setViewModel(myAccountViewModelEmailResendViewModel);
            this.includedState.getRoot().setVisibility(errorVisibility);
            this.includedState.setViewModel(myAccountViewModel);
            this.footerBinding.setViewModel(myAccountViewModelGeneralMessageViewModel);
            this.toolbarBinding.setMyAccountViewModel(myAccountViewModel);
        }
        if ((0x40100L & dirtyFlags) != 0L) {
            this.footerBinding.getRoot().setVisibility(messagesVisibility);
            this.toolbarBinding.setPlanSummary(billingDetailsViewModel);
        }
        if (separatorFlags != 0L) {
            this.communicationSeparator.setVisibility(separatorVisibility);
        }
        if ((0x42000L & dirtyFlags) != 0L) {
            this.newsletterBinding.setViewModel(newsletterViewModel);
        }
        if ((dirtyFlags & 0x41000L) != 0L) {
            this.toolbarBinding.getRoot().setVisibility(subscriptionVisibility);
            this.toolbarBinding.setAccountSummary(profileViewModel);
        }
        if ((0x48000L & dirtyFlags) != 0L) {
            this.toolbarBinding.setBillingViewModel(accountBillingViewModel);
        }
        if ((0x40000L & dirtyFlags) != 0L) {
            SwipeRefreshLayout layout = this.refreshLayout;
            // The colour scheme depends on no variable, so it is set only on a full refresh.
            ViewBindingAdapters.setColorScheme(layout, ViewDataBinding.getColorFromResource(layout, AttrIds.refresh_indicator));
        }
        if ((dirtyFlags & 0x50008L) != 0L) {
            // The refreshing state is derived from the action-state list, which is null when there
            // is no account model or flow.
            ViewBindingAdapters.setRefreshingFromStates(this.refreshLayout, myAccountViewModelMailingListsStateFlowGetValue);
        }
        if ((dirtyFlags & 0x40200L) != 0L) {
            this.listView.getRoot().setVisibility(profileVisibility);
            this.listView.setPlanModel(deviceViewModel);
        }
        // Each listener is pushed only when its own bit or the full-refresh bit is set; for
        // example, 0x60000 is the logout bit 131072 plus 262144.
        if ((0x60000L & dirtyFlags) != 0L) {
            this.listView.setFirstClickListener(logoutClickListener);
        }
        if ((0x40400L & dirtyFlags) != 0L) {
            this.listView.setSecondClickListener(billingClickListener);
        }
        if ((0x44000L & dirtyFlags) != 0L) {
            this.listView.setThirdClickListener(newsletterClickListener);
        }
        if ((dirtyFlags & 0x40800L) != 0L) {
            this.listView.setFourthClickListener(accountClickListener);
        }
        // The children run after their inputs were set above, so they bind values from this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedState);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.listView);
        ViewDataBinding.executeBindingsOn(this.newsletterBinding);
    }

}
