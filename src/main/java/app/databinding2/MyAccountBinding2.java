/*
 * Binds an account screen: a root layout holding one include and an inner layout with five more
 * includes plus one plain view. Six setters store variables and set one dirty bit each. Two
 * StateFlows, a displayed message and a loading state, are registered as observed fields whose
 * emissions also set bits. executeBindings derives visibilities from the profile, the subscription
 * details, the flags and the flows, pushes values into the included bindings and then runs their
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded
 * to all six included bindings.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import account.ui.OttMyAccountProfileUiState;
import account.ui.SubscriptionDetails;
import alert.AlertLayout;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.binding.AlertViewModel;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public class MyAccountBinding2 extends ViewDataBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots. The root (slot 0) includes one layout into slot 3, and the view in
        // slot 1 includes five layouts into slots 4 to 8. Each entry pairs an include tag with its
        // slot and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"ott_error_tv"}, new int[]{3}, new int[]{AppResourceIds.ott_error_tv});
        sIncludes.setIncludes(1, new String[]{"auxiliary_alert", "ott_my_account_profile_tv", "include_try_premium_my_account", "include_try_premium_my_account_iap_enabled", "ott_my_account_subscription_tv"}, new int[]{4, 5, 6, 7, 8}, new int[]{AlertLayout.auxiliary_alert, AppResourceIds.ott_my_account_profile_tv, AppResourceIds.include_try_premium_my_account, AppResourceIds.include_try_premium_my_account_iap_enabled, AppResourceIds.ott_my_account_subscription_tv});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the only plain view located by id, and the superclass receives it as its
        // single bare View.
        sViewsWithIds.put(ResourceIds.resId2131428461, 2);
    }

    /**
     * Bits 1 to 128 are the eight observed fields, in onFieldChange order. Bits 256 to 8192 are
     * the six variables: flagTwo, subscription view model, profile, flagOne, details and view
     * model. Bit 16384 is a full invalidation. Higher bits are set only inside executeBindings.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout contentLayout;
    private final View.OnClickListener clickListener;

    public MyAccountBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The 8 is the number of observed local fields, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8, (ConstraintLayout) objArr[0], (ImageTextBinding3) objArr[3], (View) objArr[2], (AlertViewModel) objArr[4], (MyAccountBinding3) objArr[8], (SubscriptionBinding2) objArr[6], (SubscriptionTvBinding2) objArr[7], (ProfileHeaderBinding) objArr[5]);
        this.rootLayout.setTag(null);
        // setContainedBinding links each included binding to this one, so a rebind requested by a
        // child is scheduled through this binding.
        setContainedBinding(this.includedBlock);
        this.contentLayout = (ConstraintLayout) objArr[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.loadingIndicator);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        // A single listener with source id 1 is created here; it is attached to includedBlock
        // during the first full pass.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts. The children are checked in the
        // same order in which they are invalidated.
        if (this.includedBlock.hasPendingBindings()) {
            return true;
        } else if (this.loadingIndicator.hasPendingBindings()) {
            return true;
        } else if (this.errorBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384;
        }
        // The children are invalidated before requestRebind, so the single scheduled pass still
        // finds them dirty when executeBindingsOn runs at its end.
        this.includedBlock.invalidateAll();
        this.loadingIndicator.invalidateAll();
        this.errorBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets each included binding observe lifecycle-aware sources with the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBlock.setLifecycleOwner(lifecycleOwner);
        this.loadingIndicator.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 4 receive emissions from the two StateFlows registered in executeBindings.
        // Each handler sets the bit for its field index; for example, field 4 sets 16.
        switch (localFieldId) {
            case 0:
                return onChangeErrorState((StateFlow) object, fieldId);
            case 1:
                return onChangeProfileViewModel((SubscriptionBinding2) object, fieldId);
            case 2:
                return onChangeAuxiliaryAlert((AlertViewModel) object, fieldId);
            case 3:
                return onChangeSubscriptionFlag((SubscriptionTvBinding2) object, fieldId);
            case 4:
                return onChangeLoadingState((StateFlow) object, fieldId);
            case 5:
                return onChangeIapState((ImageTextBinding3) object, fieldId);
            case 6:
                return onChangeTrialViewModel((ProfileHeaderBinding) object, fieldId);
            case 7:
                return onChangeSubscriptionTvState((MyAccountBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeErrorState(StateFlow<PlaceholderViewModel> observableValue, int fieldId) {
        // Only a whole-object change (CharCodes.ALL) marks the field dirty. Property-specific
        // notifications return false and request no rebind.
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeProfileViewModel(SubscriptionBinding2 subscriptionBinding2, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAuxiliaryAlert(AlertViewModel alertViewModel, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSubscriptionFlag(SubscriptionTvBinding2 subscriptionTvBinding2, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLoadingState(StateFlow<Boolean> observableValue, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeIapState(ImageTextBinding3 imageTextBinding3, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeTrialViewModel(ProfileHeaderBinding profileHeaderBinding, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSubscriptionTvState(MyAccountBinding3 myAccountBinding3, int fieldId) {
        if (fieldId != CharCodes.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id calls its setter and returns true; an unrecognised id returns false.
        if (CharCodes.CHAR_77 == variableId) {
            setFlagTwo((Boolean) variable);
        } else if (CharCodes.CHAR_163 == variableId) {
            setSubscriptionViewModel((SubscriptionViewModelTv) variable);
        } else if (CharCodes.CHAR_146 == variableId) {
            setDataHolder((OttMyAccountProfileUiState) variable);
        } else if (CharCodes.CHAR_76 == variableId) {
            setFlagOne((Boolean) variable);
        } else if (CharCodes.CHAR_162 == variableId) {
            setDataHolderTwo((SubscriptionDetails) variable);
        } else if (CharCodes.VIEW_MODEL != variableId) {
            return false;
        } else {
            setViewModel((OttMyAccountViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFlagOne(Boolean bool) {
        this.mFlagOne = bool;
        synchronized (this) {
            // Bit 2048 appears only in mask 0x4800, so a new flagOne just re-passes the value to
            // the footer and header bindings.
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(CharCodes.CHAR_76);
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(Boolean bool) {
        this.mFlagTwo = bool;
        synchronized (this) {
            // Bit 256 falls in the 0x5500 group but not in 0x5610 or 0x5400, so only the header
            // and footer visibilities are recomputed.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(CharCodes.CHAR_77);
        super.requestRebind();
    }

    @Override
    public void setDataHolder(OttMyAccountProfileUiState ottMyAccountProfileUiState) {
        this.dataHolder = ottMyAccountProfileUiState;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(CharCodes.CHAR_146);
        super.requestRebind();
    }

    @Override
    public void setDataHolderTwo(SubscriptionDetails subscriptionDetails) {
        this.dataHolderTwo = subscriptionDetails;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(CharCodes.CHAR_162);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionViewModel(SubscriptionViewModelTv subscriptionViewModelTv) {
        this.subscriptionViewModel = subscriptionViewModelTv;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(CharCodes.CHAR_163);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OttMyAccountViewModel ottMyAccountViewModel) {
        this.mViewModel = ottMyAccountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(CharCodes.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values.
        Boolean flagTwo = this.mFlagTwo;
        SubscriptionViewModelTv subscriptionViewModelTv = this.subscriptionViewModel;
        OttMyAccountProfileUiState ottMyAccountProfileUiState = this.dataHolder;
        Boolean flagOne = this.mFlagOne;
        SubscriptionDetails subscriptionDetails = this.dataHolderTwo;
        OttMyAccountViewModel ottMyAccountViewModel = this.mViewModel;
        int contentVisibility = 0;
        boolean hasProfile;
        int profileVisibility;
        // Bits from 0x8000 upwards record which branch of each null check and condition was taken.
        if ((0x5710L & flags) != 0L) {
            // The group masks are: 0x5500 for invalidation, details, profile and flagTwo; 0x5610,
            // which swaps flagTwo for the subscription view model and the loading flow; and
            // 0x5400, which keeps only invalidation, details and profile.
            hasProfile = ottMyAccountProfileUiState != null;
            if ((flags & 0x5500L) != 0L) {
                if (hasProfile) {
                    flags |= 0x10000L;
                } else {
                    flags |= 0x8000L;
                }
            }
            if ((flags & 0x5610L) != 0L) {
                if (hasProfile) {
                    flags |= 0x100000L;
                } else {
                    flags |= 0x80000L;
                }
            }
            if ((flags & 0x5400L) != 0L) {
                flags |= hasProfile ? 16777216L : 8388608L;
            }
            if ((flags & 0x4400L) != 0L) {
                // This is recomputed only for a new profile or a full invalidation (0x4400), and
                // the result goes to errorBinding's root.
                profileVisibility = VisibilityUtils.visibilityIfGone(ottMyAccountProfileUiState == null);
            } else {
                profileVisibility = 0;
            }
        } else {
            hasProfile = false;
            profileVisibility = 0;
        }
        PlaceholderViewModel activeMessage;
        int errorVisibility;
        // This runs for a new view model, a full pass or an emission from field 0. Re-registering
        // moves the observation to the current view model's flow, and a null view model passes
        // null, which unregisters it.
        if ((flags & 0x6001L) != 0L) {
            StateFlow<PlaceholderViewModel> activeMessageFlow;
            if (ottMyAccountViewModel != null) {
                activeMessageFlow = ottMyAccountViewModel.getDisplayedMessage();
            } else {
                activeMessageFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, activeMessageFlow);
            activeMessage = activeMessageFlow != null ? activeMessageFlow.getValue() : null;
            // hasUserLoadFailed is not observed, so errorVisibility is recomputed only under
            // 0x6000, not when the message flow alone emits.
            errorVisibility = (flags & 0x6000L) != 0L ? VisibilityUtils.visibilityIfVisible(ottMyAccountViewModel != null ? ottMyAccountViewModel.hasUserLoadFailed() : false) : 0;
        } else {
            errorVisibility = 0;
            activeMessage = null;
        }
        boolean hasSubscription;
        boolean subscriptionActive;
        boolean subscriptionInactive;
        if ((flags & 0x1110000L) != 0L) {
            // hasSubscription needs both the profile-present marker of the 0x5610 group and
            // non-null details; for example, a profile with null details gives false.
            if ((flags & 0x100000L) != 0L && subscriptionDetails != null) {
                hasSubscription = true;
            } else {
                hasSubscription = false;
            }
            if ((flags & 0x1010000L) != 0L) {
                if (subscriptionDetails != null) {
                    // Null details count as a subscriber who is not active.
                    subscriptionActive = subscriptionDetails.isActiveSubscriber();
                } else {
                    subscriptionActive = false;
                }
                if ((flags & 0x10000L) != 0L) {
                    subscriptionInactive = !subscriptionActive;
                } else {
                    subscriptionInactive = false;
                }
            } else {
                subscriptionInactive = false;
                subscriptionActive = false;
            }
        } else {
            subscriptionInactive = false;
            hasSubscription = false;
            subscriptionActive = false;
        }
        long premiumFlags = flags & 0x5500L;
        if (premiumFlags != 0L) {
            // Without a profile the inactive state is forced to false, so neither the header nor
            // the footer can show. The branch bit chosen below gates the flagTwo unboxing.
            if (!hasProfile) {
                subscriptionInactive = false;
            }
            if (premiumFlags != 0L) {
                if (subscriptionInactive) {
                    flags |= 0x440000L;
                } else {
                    flags |= 0x220000L;
                }
            }
        } else {
            subscriptionInactive = false;
        }
        long subscriptionFlags = flags & 0x5610L;
        if (subscriptionFlags != 0L) {
            if (!hasProfile) {
                hasSubscription = false;
            }
            if (subscriptionFlags != 0L) {
                if (hasSubscription) {
                    flags |= 0x4000000L;
                } else {
                    flags |= 0x2000000L;
                }
            }
            if ((flags & 0x5400L) != 0L) {
                // contentVisibility follows hasSubscription but only under 0x5400, so a change to
                // the loading flow or the subscription view model alone leaves the content layout
                // untouched.
                contentVisibility = VisibilityUtils.visibilityIfVisible(hasSubscription);
            }
        } else {
            hasSubscription = false;
        }
        long profileFlags = flags & 0x5400L;
        // Content is shown only when there is a profile and an active subscriber; for example, a
        // profile with isActiveSubscriber() true gives visibilityIfVisible(true).
        int subscriptionVisibility = profileFlags != 0L ? VisibilityUtils.visibilityIfVisible(!hasProfile ? false : subscriptionActive) : 0;
        boolean flagTwoValue;
        boolean flagTwoUnset;
        if ((flags & 0x440000L) != 0L) {
            // safeUnbox maps a null flagTwo to false, which then makes flagTwoUnset true.
            flagTwoValue = ViewDataBinding.safeUnbox(flagTwo);
            if ((flags & 0x40000L) != 0L) {
                flagTwoUnset = !flagTwoValue;
            } else {
                flagTwoUnset = false;
            }
        } else {
            flagTwoValue = false;
            flagTwoUnset = false;
        }
        boolean notLoading;
        // The loading flow is read and registered as field 4 only when there is a subscription.
        // Its emissions set bit 16, which falls in 0x5610 and re-runs the divider computation.
        if ((flags & 0x4000000L) != 0L) {
            StateFlow<Boolean> loadingFlow;
            if (subscriptionViewModelTv != null) {
                loadingFlow = subscriptionViewModelTv.getLoadingFlow();
            } else {
                loadingFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow);
            // A null flow or a null value unboxes to false, so notLoading is then true.
            notLoading = !ViewDataBinding.safeUnbox(loadingFlow != null ? loadingFlow.getValue() : null);
        } else {
            notLoading = false;
        }
        long trialFlags = flags & 0x5500L;
        int headerVisibility;
        int footerVisibility;
        if (trialFlags != 0L) {
            // The header shows for an inactive subscriber with flagTwo true, and the footer for
            // one with flagTwo false or null. An active subscriber or a missing profile passes
            // false to both.
            boolean showHeader = !subscriptionInactive ? false : flagTwoValue;
            footerVisibility = VisibilityUtils.visibilityIfVisible(!subscriptionInactive ? false : flagTwoUnset);
            headerVisibility = VisibilityUtils.visibilityIfVisible(showHeader);
        } else {
            headerVisibility = 0;
            footerVisibility = 0;
        }
        long loadingFlags = flags & 0x5610L;
        int loadingVisibility;
        if (loadingFlags != 0L) {
            // The divider receives visibilityIfGone(true) only when there is a subscription that
            // is not loading.
            loadingVisibility = VisibilityUtils.visibilityIfGone(!hasSubscription ? false : notLoading);
        } else {
            loadingVisibility = 0;
        }
        // From here each view or child is touched only when one of its inputs is dirty, using the
        // same masks as the computations above.
        if ((flags & 0x6000L) != 0L) {
            this.includedBlock.getRoot().setVisibility(errorVisibility);
            this.contentBinding.setMyAccountViewModel(ottMyAccountViewModel);
        }
        if ((flags & 0x4000L) != 0L) {
            // The listener is set only on a full invalidation, since it never changes afterwards.
            this.includedBlock.setClickListener(this.clickListener);
        }
        if (loadingFlags != 0L) {
            this.divider.setVisibility(loadingVisibility);
        }
        if (profileFlags != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            this.contentBinding.getRoot().setVisibility(subscriptionVisibility);
        }
        if ((flags & 0x6001L) != 0L) {
            this.loadingIndicator.setViewModel(activeMessage);
        }
        if ((0x5000L & flags) != 0L) {
            this.contentBinding.setAccountItem(subscriptionDetails);
            this.headerBinding.setPlanInfo(subscriptionDetails);
        }
        if (trialFlags != 0L) {
            this.footerBinding.getRoot().setVisibility(footerVisibility);
            this.headerBinding.getRoot().setVisibility(headerVisibility);
        }
        if ((0x4200L & flags) != 0L) {
            this.footerBinding.setSubscriptionViewModel(subscriptionViewModelTv);
            this.headerBinding.setViewModel(subscriptionViewModelTv);
        }
        if ((0x4800L & flags) != 0L) {
            this.footerBinding.setAvailability(flagOne);
            this.headerBinding.setIsLoading(flagOne);
        }
        if ((flags & 0x4400L) != 0L) {
            this.errorBinding.getRoot().setVisibility(profileVisibility);
            this.errorBinding.setItem(ottMyAccountProfileUiState);
        }
        // Running the children last lets them apply the values pushed above within this same pass,
        // instead of waiting for their own scheduled rebind.
        executeBindingsOn(this.includedBlock);
        executeBindingsOn(this.loadingIndicator);
        executeBindingsOn(this.errorBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OttMyAccountViewModel ottMyAccountViewModel = this.mViewModel;
        if (ottMyAccountViewModel != null) {
            ottMyAccountViewModel.refresh();
        }
    }
}
