/*
 * Concrete binding for an account confirmation screen that pushes a click listener, a shared
 * placeholder view model and an account view model into its views. Setters store their variable,
 * set that variable's dirty bit and request a rebind. The two observed state flows and the two
 * included objects report changes through onFieldChange, which sets their own bits.
 * executeBindings takes and clears the bits under the lock, updates only the views whose masks
 * match, and then runs the two included bindings. The three button listeners send clicks back to
 * _internalCallbackOnClick, tagged with a source id.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.AlertViewModel;
import alerts.AlertLayout;
import app.ui.converters.VisibilityUtils;
import emailtext.EmailTextFormatter;
import listeners.ClickHandler;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel;

public class SubscriptionAccountConfirmationBinding extends SubscriptionAccountConfirmationBinding3 implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Each wraps a ClickHandler whose source id (11 uses 1, 12 uses 2, 13 uses 3) selects the case
     * in _internalCallbackOnClick: resend email, change email address, or continue.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    /**
     * Guarded by synchronized(this). The constructor sets it to -1, then invalidateAll overwrites
     * it with 0x80.
     */
    private long mDirtyFlags;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The 15 slots cover indexes 0 to 14. Slot 0 includes the app bar layout at slot 7, slot 1
        // includes the alert layout at slot 8, and viewIdMap puts the id-found views at slots 9 to
        // 14.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[]{"app_bar_subscription_dialog"}, new int[]{7}, new int[]{AppResourceIds.app_bar_subscription_dialog});
        includes.setIncludes(1, new String[]{"auxiliary_alert"}, new int[]{8}, new int[]{AlertLayout.auxiliaryAlert});
        viewIdMap.put(ResourceIds.confirmationScrollView, 9);
        viewIdMap.put(ResourceIds.confirmationEndGuideline, 10);
        viewIdMap.put(ResourceIds.confirmationStartGuideline, 11);
        viewIdMap.put(ResourceIds.confirmationTopGuideline, 12);
        viewIdMap.put(ResourceIds.confirmationDetailsText, 13);
        viewIdMap.put(ResourceIds.confirmationTitleText, 14);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed. Ids 1 and 3 match the ids passed
        // to updateStateFlowRegistration in executeBindings, while 0 and 2 are the alert and app
        // bar objects; any other id returns false.
        switch (localFieldId) {
        case 0:
            return this.onChangeAuxiliaryAlert((AlertViewModel) object, fieldId);
        case 1:
            return this.onChangeAccountFlagA((StateFlow) object, fieldId);
        case 2:
            return this.onChangeAppBarDialog((ToolbarBinding3) object, fieldId);
        case 3: {
            return this.onChangeAccountFlagB((StateFlow) object, fieldId);
        }
        }
        return false;
    }

    public SubscriptionAccountConfirmationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, SubscriptionAccountConfirmationBinding.includes, SubscriptionAccountConfirmationBinding.viewIdMap));
    }

    private boolean onChangeAuxiliaryAlert(AlertViewModel alertViewModel, int resId) {
        // Only a whole-object change (CharCodes.all) marks the binding dirty; any other field id
        // returns false and triggers no rebind.
        if (resId == CharCodes.all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarDialog(ToolbarBinding3 appBarDialog, int resId) {
        if (resId == CharCodes.all) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is part of mask 200 (0xC8) but not 192, so a new resending value reruns the content
     * visibility without rebuilding the email text.
     */
    private boolean onChangeAccountFlagB(StateFlow<Boolean> flag, int resId) {
        if (resId == CharCodes.all) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is part of mask 194 (0xC2), which recomputes only the header visibility from the
     * checking flag.
     */
    private boolean onChangeAccountFlagA(StateFlow<Boolean> flag, int resId) {
        if (resId == CharCodes.all) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 1 alert, 2 checking flag, 4 app bar, 8 resending flag,
        // 0x10 click listener, 0x20 shared view model, 0x40 account view model, 0x80 full rebind.
        int contentVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        PlaceholderViewModel sharedViewModel = this.sharedViewModel;
        SubscriptionAccountConfirmationViewModel accountViewModel = this.accountViewModel;
        // 0x90 is the click-listener bit 0x10 plus the full-rebind bit, so the toolbar's cancel
        // listener is reapplied on either.
        long dirtyFlags2 = dirtyFlags & 0x90L;
        // 160 is 0xA0, the shared view model bit 0x20 plus the full-rebind bit.
        long dirtyFlags3 = dirtyFlags & 160L;
        String email = null;
        int headerVisibility = 0;
        // 202 (0xCA) is the union of the three inner masks, so the account view model is read only
        // when one of its derived values may have changed.
        if ((dirtyFlags & 202L) != 0L) {
            if ((dirtyFlags & 192L) != 0L) {
                if (accountViewModel != null) {
                    email = accountViewModel.getEmail();
                }
            }
            if ((dirtyFlags & 194L) != 0L) {
                StateFlow<Boolean> checkingConfirmation = null;
                if (accountViewModel != null) {
                    checkingConfirmation = accountViewModel.getCheckingConfirmation();
                }
                // Registering under local id 1 routes this flow's later emissions to
                // onChangeAccountFlagA through onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, checkingConfirmation);
                // safeUnbox turns a missing flow or a null value into false before it reaches the
                // visibility converter.
                headerVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox((checkingConfirmation != null ? checkingConfirmation.getValue() : null)));
            }
            if ((dirtyFlags & 200L) != 0L) {
                StateFlow<Boolean> resending = null;
                if (accountViewModel != null) {
                    resending = accountViewModel.getResending();
                }
                // Local id 3 ties the resending flow to onChangeAccountFlagB in the same way.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, resending);
                contentVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox((resending != null ? resending.getValue() : null)));
            }
        }
        // Uses the same 200 mask as the block that computes contentVisibility, and 202 contains
        // 200, so the view only ever receives a computed value.
        if ((dirtyFlags & 200L) != 0L) {
            contentLayout.setVisibility(contentVisibility);
        }
        // Listeners are attached only on a full rebind, which invalidateAll requests. The callback
        // objects are final and never need reattaching after that.
        if ((dirtyFlags & 128L) != 0L) {
            primaryButton.setOnClickListener(mCallback12);
            secondaryButton.setOnClickListener(mCallback11);
            closeButton.setOnClickListener(mCallback13);
        }
        // email stays null when there is no account view model, and it is passed on as null.
        if ((dirtyFlags & 192L) != 0L) {
            TextView messageText = this.messageText;
            EmailTextFormatter.appendStyledEmail(messageText,
                messageText.getResources().getString(StringIds.accountConfirmationMessage), email);
        }
        if ((dirtyFlags & 194L) != 0L) {
            // The included header binding's root, not a view of this layout, is shown or hidden by
            // the checking flag.
            headerBinding.getRoot().setVisibility(headerVisibility);
        }
        if (dirtyFlags3 != 0L) {
            this.headerBinding.setViewModel(sharedViewModel);
        }
        if (dirtyFlags2 != 0L) {
            this.toolbar.setCancelClickListener(clickListener);
        }
        // The included bindings run after this one, so the cancel listener and header view model
        // set above take effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 instead of ORing it is enough, because every mask tested in
            // executeBindings (0x90, 0xA0, 0xC0, 0xC2, 0xC8, 0x80) includes it.
            this.mDirtyFlags = 128;
        }
        // The included bindings are invalidated too, so a full rebind reaches them.
        this.toolbar.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a parent sees nested updates
        // that are still waiting.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner parentLifecycleOwner) {
        super.setLifecycleOwner(parentLifecycleOwner);
        // Both included bindings get the same owner, so they observe under the same lifecycle as
        // this binding.
        this.toolbar.setLifecycleOwner(parentLifecycleOwner);
        this.headerBinding.setLifecycleOwner(parentLifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (CharCodes.clickListener == variableId) {
            this.setClickListener((View.OnClickListener)variable);
            variableSet = true;
        }
        else if (CharCodes.sharedViewModel == variableId) {
            this.setSharedViewModel((PlaceholderViewModel)variable);
            variableSet = true;
        }
        else if (CharCodes.viewModel == variableId) {
            this.setAccountViewModel((SubscriptionAccountConfirmationViewModel)variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setSharedViewModel(PlaceholderViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(CharCodes.sharedViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
    }

    @Override
    public void setAccountViewModel(SubscriptionAccountConfirmationViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
        case 1: {
            SubscriptionAccountConfirmationViewModel accountViewModel = this.accountViewModel;
            if(accountViewModel != null) {
                accountViewModel.onResendEmailClicked();
            }
            break;
        }
        case 2: {
            SubscriptionAccountConfirmationViewModel accountViewModel = this.accountViewModel;
            if(accountViewModel != null) {
                accountViewModel.requestChangeEmailAddress();
            }
            break;
        }
        case 3: {
            SubscriptionAccountConfirmationViewModel accountViewModel = this.accountViewModel;
            if (accountViewModel != null) {
                accountViewModel.onContinueClicked();
            }
            break;
        }
        }
    }

    private SubscriptionAccountConfirmationBinding(DataBindingComponent bindingComponent, View view, Object[] array) {
        // Slot 0 is the root CoordinatorLayout, slots 7 and 8 hold the included objects, and slots
        // 9 to 14 come from viewIdMap. The count 4 covers observed local ids 0 to 3.
        super(bindingComponent, view, 4, (Guideline) array[12], (FrameLayout) array[6], (Guideline) array[11],
                (UnderlineButton) array[4], (TextView) array[14], (ConstraintLayout) array[1], (TextView) array[2],
                (AlertViewModel) array[8], (UnderlineButton) array[3], (NestedScrollView) array[9],
                (TextView) array[13], (ToolbarBinding3) array[7], (CoordinatorLayout) array[0], (Button) array[5],
                (Guideline) array[10]);
        // This brief all-ones value is replaced by 0x80 when invalidateAll runs at the end.
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        // Registers the included bindings as children of this one.
        this.setContainedBinding(this.headerBinding);
        this.secondaryButton.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.coordinatorLayout.setTag(null);
        this.closeButton.setTag(null);
        this.setRootTag(view);
        // The callbacks must exist before invalidateAll, so the full rebind it requests attaches
        // non-null listeners.
        this.mCallback12 = new ClickHandler(this, 2);
        this.mCallback13 = new ClickHandler(this, 3);
        this.mCallback11 = new ClickHandler(this, 1);
        this.invalidateAll();
    }
}
