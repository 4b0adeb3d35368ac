/*
 * Binds a subscription dialog's connected-account screen: user name, email, avatar, account-button
 * label, confirm and account buttons, a loading container, an included app bar and an included
 * auxiliary alert. Setters OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears them and re-applies only the views whose masks intersect, deriving texts,
 * visibilities and app-bar enabled states from SubscriptionConnectedAccountViewModel. The view
 * model's loading StateFlow is registered in slot 1 so its changes come back through
 * onFieldChange, and the account button's click reaches onAccountChangeContinueClicked through
 * _internalCallbackOnClick.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.binding.AlertViewModel;
import sharedlayouts.AlertLayout;
import app.backdrop.BackdropMode;
import callbacks.ClickHandler;
import common.CommonStrings;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.converters.VisibilityUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import image.ImageLoader;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import resources.DrawableIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel;

public class SubscriptionDialogBinding extends SubscriptionConnectedAccountBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built in the constructor with id 1 and attached to the account button on each full
     * invalidation.
     */
    private final View.OnClickListener mCallback63;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 256.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0, the app bar include; only whole-object changes (CharCodes._all) are recorded, as bit
     * 1.
     */
    private boolean onChangeAppBarState(ToolbarBinding3 toolbarBinding3, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the view model's loading flow; bit 2 is in mask 386, which re-reads the flow and
     * updates the loading container.
     */
    private boolean onChangeLoadingState(StateFlow<Boolean> observableValue, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the auxiliary alert include; whole-object changes set bit 4.
     */
    private boolean setAuxiliaryStateChanged(AlertViewModel auxiliaryAlertViewModel, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 1 app bar, 2 loading, 4 alert, 8 dismiss listener, 16 cancel listener, 32 confirm
     * listener, 64 view state, 128 account view model, 256 full invalidation. Each mask below is
     * 256 plus the bits of its inputs, e.g. 386 = 256+128+2.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mCancelClickListener;
        View.OnClickListener onClickListener2 = this.mDismissClickListener;
        View.OnClickListener onClickListener3 = this.mConfirmClickListener;
        PlaceholderViewModel placeholderViewModel2 = this.accountViewModel;
        SubscriptionConnectedAccountViewModel connectedAccountViewModel2 = this.connectedAccountViewModel;
        // Stays false unless the account branch runs, and it is only applied under mask 384, the
        // same test that runs that branch.
        boolean deleteEnabled = false;
        boolean cancelEnabled;
        int userNameVisibility;
        String accountButtonLabel;
        int userEmailVisibility;
        int alertVisibility;
        String userEmail;
        int loadingVisibility;
        String userName;
        String avatarUrl;
        // 386 covers a new account view model, a loading-flow change or full invalidation; the
        // account-derived values inside need only 384.
        if ((dirtyFlags & 386L) != 0L) {
            long accountFlags = dirtyFlags & 384L;
            if (accountFlags != 0L) {
                boolean signedIn = false;
                boolean alertVisible;
                boolean deleteEnabledValue;
                // With a null view model every string is null and every flag false, so the label
                // falls back to the signed-out text.
                if (connectedAccountViewModel2 != null) {
                    userName = connectedAccountViewModel2.getUserName();
                    // Alert visibility follows isPremiumAccount, delete enablement follows
                    // isNotPremium, and cancel enablement follows isPremiumUser.
                    alertVisible = connectedAccountViewModel2.isPremiumAccount();
                    deleteEnabledValue = connectedAccountViewModel2.isNotPremium();
                    signedIn = connectedAccountViewModel2.isSignedIn();
                    userEmail = connectedAccountViewModel2.getUserEmail();
                    // The avatar source passed to the image loader is the value of getUserId.
                    avatarUrl = connectedAccountViewModel2.getUserId();
                    cancelEnabled = connectedAccountViewModel2.isPremiumUser();
                } else {
                    alertVisible = false;
                    deleteEnabledValue = false;
                    cancelEnabled = false;
                    userName = null;
                    userEmail = null;
                    avatarUrl = null;
                }
                if (accountFlags != 0L) {
                    dirtyFlags |= signedIn ? 1024L : 512L;
                }
                userNameVisibility = VisibilityUtils.visibleIfNotEmpty(userName);
                alertVisibility = VisibilityUtils.visibilityIfVisible(alertVisible);
                // Example: isSignedIn true picks StringIds.signedInLabel, otherwise
                // CommonStrings.signedOutLabel, both resolved through the account button's
                // resources.
                accountButtonLabel = signedIn
                        ? this.accountButton.getResources().getString(StringIds.signedInLabel)
                        : this.accountButton.getResources().getString(CommonStrings.signedOutLabel);
                userEmailVisibility = VisibilityUtils.visibleIfNotEmpty(userEmail);
                deleteEnabled = deleteEnabledValue;
            } else {
                userNameVisibility = 0;
                userEmailVisibility = 0;
                alertVisibility = 0;
                cancelEnabled = false;
                accountButtonLabel = null;
                userName = null;
                userEmail = null;
                avatarUrl = null;
            }
            // The loading flow is fetched and registered on every 386 pass, so a replaced view
            // model swaps the observed flow; a null flow or null value unboxes to false.
            StateFlow<Boolean> loadingState;
            if (connectedAccountViewModel2 != null) {
                loadingState = connectedAccountViewModel2.getLoading();
            } else {
                loadingState = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingState);
            loadingVisibility = VisibilityUtils.visibilityIfVisible(
                    ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null));
        } else {
            userEmailVisibility = 0;
            userNameVisibility = 0;
            loadingVisibility = 0;
            alertVisibility = 0;
            cancelEnabled = false;
            userName = null;
            userEmail = null;
            accountButtonLabel = null;
            avatarUrl = null;
        }
        // The loading container follows the flow on each pass matching 386.
        if ((386L & dirtyFlags) != 0L) {
            this.loadingContainer.setVisibility(loadingVisibility);
        }
        // Only account changes or full invalidation touch the account views, the alert root's
        // visibility and the app bar's enabled states.
        if ((384L & dirtyFlags) != 0L) {
            this.auxiliaryAlert.getRoot().setVisibility(alertVisibility);
            this.appBar.setDeleteEnabled(deleteEnabled);
            this.appBar.setCancelEnabled(cancelEnabled);
            TextViewBindingAdapter.setText(this.accountButton, accountButtonLabel);
            TextViewBindingAdapter.setText(this.userNameText, userName);
            this.userNameText.setVisibility(userNameVisibility);
            TextViewBindingAdapter.setText(this.userEmailText, userEmail);
            this.userEmailText.setVisibility(userEmailVisibility);
            CircleImageView avatar = this.avatarImage;
            // Loads the avatar source into the circular image with the placeholder avatar drawable
            // and BackdropMode.LOADING.
            ImageLoader.loadImage(avatar, avatarUrl, 0,
                    AppCompatResources.getDrawable(avatar.getContext(), DrawableIds.placeholderAvatar),
                    BackdropMode.LOADING, null);
        }
        // 320 = 256+64: the placeholder model set through setViewState is handed to the auxiliary
        // alert include.
        if ((320L & dirtyFlags) != 0L) {
            this.auxiliaryAlert.setViewModel(placeholderViewModel2);
        }
        // 272 = 256+16: the cancel listener goes to the app bar.
        if ((272L & dirtyFlags) != 0L) {
            this.appBar.setCancelClickListener(onClickListener);
        }
        // 264 = 256+8: the listener stored by setDismissClickListener becomes the app bar's delete
        // click listener.
        if ((264L & dirtyFlags) != 0L) {
            this.appBar.setDeleteClickListener(onClickListener2);
        }
        // 288 = 256+32: the confirm listener goes to the confirm button.
        if ((288L & dirtyFlags) != 0L) {
            this.confirmButton.setOnClickListener(onClickListener3);
        }
        // Bit 256 comes only from invalidateAll, so the account button's handler is attached once
        // per full invalidation.
        if ((dirtyFlags & 256L) != 0L) {
            this.accountButton.setOnClickListener(this.mCallback63);
        }
        // Both includes are executed on every pass.
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.auxiliaryAlert);
    }

    /**
     * Pending if this binding or either include has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.auxiliaryAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 256, which every mask contains, so the next pass re-applies
     * everything; both includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.appBar.invalidateAll();
        this.auxiliaryAlert.invalidateAll();
        requestRebind();
    }

    /**
     * Slots: 0 app bar, 1 loading flow, 2 auxiliary alert; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeAppBarState((ToolbarBinding3) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeLoadingState((StateFlow) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return setAuxiliaryStateChanged((AlertViewModel) object, fieldId);
    }

    /**
     * Maps variable ids: clickListener goes to setDismissClickListener, viewState to setViewState
     * and viewModel to setAccountViewModel; ids this layout does not declare return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.clickListener == variableId) {
            setDismissClickListener((View.OnClickListener) variable);
        } else if (CharCodes.cancelClickListener == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        } else if (CharCodes.confirmClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        } else if (CharCodes.viewState == variableId) {
            setViewState((PlaceholderViewModel) variable);
        } else {
            if (CharCodes.viewModel != variableId) {
                return false;
            }
            setAccountViewModel((SubscriptionConnectedAccountViewModel) variable);
        }
        return true;
    }

    /**
     * Bit 128 is in masks 386 and 384, so both the account views and the loading flow are
     * recomputed.
     */
    public void setAccountViewModel(SubscriptionConnectedAccountViewModel subscriptionConnectedAccountViewModel) {
        this.connectedAccountViewModel = subscriptionConnectedAccountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 16, mask 272.
     */
    public void setCancelClickListener(View.OnClickListener onClickListener) {
        this.mCancelClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(CharCodes.cancelClickListener);
        super.requestRebind();
    }

    /**
     * Bit 32, mask 288.
     */
    public void setConfirmClickListener(View.OnClickListener onClickListener) {
        this.mConfirmClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(CharCodes.confirmClickListener);
        super.requestRebind();
    }

    /**
     * Bit 8, mask 264.
     */
    public void setDismissClickListener(View.OnClickListener onClickListener) {
        this.mDismissClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
    }

    /**
     * Stores the placeholder model in accountViewModel; bit 64, mask 320.
     */
    public void setViewState(PlaceholderViewModel placeholderViewModel) {
        this.accountViewModel = placeholderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(CharCodes.viewState);
        super.requestRebind();
    }

    /**
     * sourceId and view are ignored; mCallback63 is the only ClickHandler in this class, and the
     * call goes to the view model only when one is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SubscriptionConnectedAccountViewModel connectedAccountViewModel = this.connectedAccountViewModel;
        if (connectedAccountViewModel != null) {
            connectedAccountViewModel.onAccountChangeContinueClicked();
        }
    }

    static {
        // 17 bound slots; the app bar and auxiliary alert layouts are included under the root view
        // (slot 0) at slots 8 and 9.
        ViewDataBinding.IncludedLayouts includedComp = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includedComp;
        includedComp.setIncludes(0, new String[]{"app_bar_subscription_dialog"}, new int[]{8}, new int[]{AppResourceIds.layoutAppBarSubscriptionDialog});
        includedComp.setIncludes(1, new String[]{"auxiliary_alert"}, new int[]{9}, new int[]{AlertLayout.AUXILIARY_ALERT});
        // Views found by resource id rather than binding tag fill slots 10 to 16.
        SparseIntArray keyedViews = new SparseIntArray();
        keyedViews.put(ResourceIds.scrollView, 10);
        keyedViews.put(ResourceIds.startGuideline, 11);
        keyedViews.put(ResourceIds.endGuideline, 12);
        keyedViews.put(ResourceIds.headerGuideline, 13);
        keyedViews.put(ResourceIds.subtitle, 14);
        keyedViews.put(ResourceIds.status, 15);
        keyedViews.put(ResourceIds.statusBarrier, 16);
        sViewsWithIds = keyedViews;
    }

    private SubscriptionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 7 are the tagged views and 8 to 16 the includes and id-only views; 3 is the
        // number of observable slots onFieldChange handles.
        super(bindingComponent, root, 3, (Guideline) bindings[13], (FrameLayout) bindings[7], (Guideline) bindings[12],
                (AlertViewModel) bindings[9], (ToolbarBinding3) bindings[8], (Barrier) bindings[16],
                (UnderlineButton) bindings[5], (Button) bindings[6], (CoordinatorLayout) bindings[0],
                (TextView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[15],
                (TextView) bindings[4], (CircleImageView) bindings[2], (NestedScrollView) bindings[10],
                (TextView) bindings[14], (Guideline) bindings[11]);
        this.loadingContainer.setTag(null);
        // Both includes are registered as children before the first invalidateAll.
        setContainedBinding(this.auxiliaryAlert);
        setContainedBinding(this.appBar);
        this.confirmButton.setTag(null);
        this.accountButton.setTag(null);
        this.coordinator.setTag(null);
        this.userNameText.setTag(null);
        this.contentLayout.setTag(null);
        this.userEmailText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to the account button.
        this.mCallback63 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
