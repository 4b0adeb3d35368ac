/*
 * Binds a subscription-success screen to a SubscriptionSuccessViewModel that exposes seven
 * StateFlows, plus an included toolbar binding, and routes four click listeners back to the view
 * model. Each flow occupies an observer slot and has its own dirty bit. setViewModel sets bit
 * 0x100 and invalidateAll sets bit 0x200, and every per-flow mask includes both bits, so a new
 * view model or a full invalidation recomputes everything while a single emission recomputes only
 * its own views. executeBindings reads and clears the bits under the lock, computes values, writes
 * them to views, and finally runs the toolbar binding. The listeners are ClickHandler objects that
 * call back into _internalCallbackOnClick with a fixed id.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;
import emailtext.EmailTextFormatter;
import ott.android.component.shared.ui.button.UnderlineButton;

import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel;

public class SubscriptionSuccessBinding2 extends SubscriptionSuccessBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Callback ids: 1 is the toolbar delete action, 2 the footer button, 3 the close button and 4
     * the primary button. Each id selects one view-model method in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bits 0x1 through 0x80 follow observer slots 0 through 7, with 0x40 belonging to the toolbar
     * binding. 0x100 marks a new view model and 0x200 a full invalidation.
     */
    private long mDirtyFlags;

    public SubscriptionSuccessBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelFlagSix(ToolbarBinding3 toolbarBinding, int fieldId) {
        // Handles slot 6, the included toolbar binding, by setting bit 0x40. The toolbar binding
        // itself is executed at the end of every pass through executeBindingsOn.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(StateFlow<String> observableValue, int fieldId) {
        // Handles slot 4, the button-label flow, by setting bit 0x10; other field ids return
        // false.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(StateFlow<String> observableValue, int fieldId) {
        // Handles slot 0, the subscription-id flow, by setting bit 0x1.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonVisible(StateFlow<Boolean> observableValue, int fieldId) {
        // Handles slot 3, the loading flow, by setting bit 0x8.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagFive(StateFlow<Boolean> observableValue, int fieldId) {
        // Handles slot 5, the subscription-flag flow, by setting bit 0x20.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagTwo(StateFlow<Boolean> observableValue, int fieldId) {
        // Handles slot 1, the subscription-enabled flow, by setting bit 0x2.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagEight(StateFlow<Boolean> observableValue, int fieldId) {
        // Handles slot 7, the subscription-active flow, by setting bit 0x80.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(StateFlow<String> observableValue, int fieldId) {
        // Handles slot 2, the subscription-title flow, by setting bit 0x4.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubscriptionSuccessViewModel viewModel = this.viewModel;
        int backButtonVisibility;
        int statusButtonVisibility;
        int emailTextVisibility;
        String subscriptionId;
        int resendEmailButtonVisibility;
        int containerVisibility;
        String subscriptionTitle;
        String continueText;
        // 0x3bf is the union of every per-flow mask, meaning every bit except 0x40. When it
        // misses, the defaults in the else branch are never written, because each write block
        // below uses a mask inside 0x3bf.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // Each mask is the flow's own bit OR 0x300. For example, a subscription-id emission
            // gives 0x1, so only this read and the footer text update run. setViewModel gives
            // 0x100, so every read runs.
            if ((dirtyFlags & 0x301L) != 0) {
                StateFlow<String> subscriptionIdFlow;
                if (viewModel != null) {
                    subscriptionIdFlow = viewModel.getSubscriptionId();
                } else {
                    subscriptionIdFlow = null;
                }
                // Registering again on each matching pass keeps slot 0 attached to the current
                // view model's flow. The slot numbers used here must match the cases in
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, subscriptionIdFlow);
                subscriptionId = subscriptionIdFlow != null ? subscriptionIdFlow.getValue() : null;
            } else {
                subscriptionId = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                StateFlow<Boolean> resendVisibleFlow;
                if (viewModel != null) {
                    resendVisibleFlow = viewModel.getSubscriptionEnabled();
                } else {
                    resendVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, resendVisibleFlow);
                // safeUnbox turns a null Boolean into false before the visibility converter runs.
                resendEmailButtonVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(resendVisibleFlow != null ? resendVisibleFlow.getValue() : null));
            } else {
                resendEmailButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                StateFlow<String> subscriptionTitleFlow;
                if (viewModel != null) {
                    subscriptionTitleFlow = viewModel.getSubscriptionTitle();
                } else {
                    subscriptionTitleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, subscriptionTitleFlow);
                subscriptionTitle = subscriptionTitleFlow != null ? subscriptionTitleFlow.getValue() : null;
            } else {
                subscriptionTitle = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                StateFlow<Boolean> loadingStateFlow;
                if (viewModel != null) {
                    loadingStateFlow = viewModel.isLoading();
                } else {
                    loadingStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loadingStateFlow);
                // The loading flow sets the visibility of the container frame.
                containerVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(loadingStateFlow != null ? loadingStateFlow.getValue() : null));
            } else {
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                StateFlow<String> continueTextFlow;
                if (viewModel != null) {
                    continueTextFlow = viewModel.getButtonLabel();
                } else {
                    continueTextFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, continueTextFlow);
                continueText = continueTextFlow != null ? continueTextFlow.getValue() : null;
            } else {
                continueText = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                StateFlow<Boolean> subscriptionFlagFlow;
                if (viewModel != null) {
                    subscriptionFlagFlow = viewModel.getSubscriptionFlag();
                } else {
                    subscriptionFlagFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, subscriptionFlagFlow);
                // The subscription-flag flow decides the close button's visibility.
                backButtonVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(subscriptionFlagFlow != null ? subscriptionFlagFlow.getValue() : null));
            } else {
                backButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                StateFlow<Boolean> subscriptionActiveFlow;
                if (viewModel != null) {
                    subscriptionActiveFlow = viewModel.getSubscriptionActive();
                } else {
                    subscriptionActiveFlow = null;
                }
                // This flow uses slot 7, not 6, because slot 6 belongs to the toolbar binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, subscriptionActiveFlow);
                boolean subscriptionActive = ViewDataBinding.safeUnbox(subscriptionActiveFlow != null ? subscriptionActiveFlow.getValue() : null);
                // One boolean feeds two converters: visibilityIfGone for the title text and
                // visibilityIfVisible for the footer text.
                statusButtonVisibility = VisibilityUtils.visibilityIfGone(subscriptionActive);
                emailTextVisibility = VisibilityUtils.visibilityIfVisible(subscriptionActive);
            } else {
                emailTextVisibility = 0;
                statusButtonVisibility = 0;
            }
        } else {
            emailTextVisibility = 0;
            resendEmailButtonVisibility = 0;
            containerVisibility = 0;
            continueText = null;
            backButtonVisibility = 0;
            statusButtonVisibility = 0;
            subscriptionTitle = null;
            subscriptionId = null;
        }
        // Each view is written only when its mask matched, so values left at their defaults above
        // never reach a view.
        if ((dirtyFlags & 0x308L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        // Constant bindings, applied only after a full invalidation
        if ((dirtyFlags & 0x200L) != 0) {
            this.toolbarBinding.setDeleteClickListener(this.mCallback1);
            this.toolbarBinding.setDeleteEnabled(Boolean.FALSE);
            this.toolbarBinding.setCancelEnabled(Boolean.TRUE);
            this.closeButton.setOnClickListener(this.mCallback3);
            this.primaryButton.setOnClickListener(this.mCallback4);
            this.footerButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The close button's visibility is rewritten only for a subscription-flag emission, a
            // new view model or a full invalidation.
            this.closeButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.titleText.setVisibility(statusButtonVisibility);
            this.footerText.setVisibility(emailTextVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.primaryButton, continueText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.footerButton.setVisibility(resendEmailButtonVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, subscriptionTitle);
        }
        // The footer text is rewritten only when slot 0 emitted, the view model changed or after a
        // full invalidation.
        if ((dirtyFlags & 0x301L) != 0) {
            TextView textView = this.footerText;
            // The notice string resource and the subscription id are passed to
            // EmailTextFormatter.appendStyledEmail for the footer text view.
            EmailTextFormatter.appendStyledEmail(textView, textView.getResources().getString(StringIds.subscriptionEmailNotice), subscriptionId);
        }
        // The toolbar's pending work runs after its listener and flags were set above in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding's observers follow the same lifecycle as this binding's
        // observers.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (CharCodes.viewModel != variableId) {
            return false;
        }
        setViewModel((SubscriptionSuccessViewModel) variable);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Each id matches the number given to a ClickHandler in the constructor. A null view model
        // or an unknown id makes the click do nothing.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId == 4) {
                        SubscriptionSuccessViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.onContinueClick();
                            return;
                        }
                        return;
                    }
                    return;
                }
                SubscriptionSuccessViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
                    return;
                }
                return;
            }
            SubscriptionSuccessViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onResendEmailClicked();
                return;
            }
            return;
        }
        // Id 1 comes from the toolbar delete listener and calls onCloseClick.
        SubscriptionSuccessViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCloseClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, because it runs inside this binding's
        // pass.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setViewModel(SubscriptionSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every per-flow mask, so all seven flows are read and registered
            // again against the new view model. A null view model yields null texts and
            // visibilities derived from false.
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x200 alone. Every per-flow mask and the constant
            // listener block include this bit.
            this.mDirtyFlags = 0x200L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot to the handler that ORs that slot's bit. These cases must stay
        // in step with the updateStateFlowRegistration slot numbers.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelFlagTwo((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((StateFlow) object, fieldId);
            case 3:
                return onChangeViewModelButtonVisible((StateFlow) object, fieldId);
            case 4:
                return onChangeViewModelMessage((StateFlow) object, fieldId);
            case 5:
                return onChangeViewModelFlagFive((StateFlow) object, fieldId);
            case 6:
                return onChangeViewModelFlagSix((ToolbarBinding3) object, fieldId);
            case 7:
                return onChangeViewModelFlagEight((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // The toolbar layout is included inside view 0 and mapped to bindings index 8.
        includedLayouts.setIncludes(0, new String[]{"app_bar_subscription_dialog"}, new int[]{8}, new int[]{AppResourceIds.app_bar_subscription_dialog});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no bindings take indices 9 through 13.
        sparseIntArray.put(ResourceIds.scrollView, 9);
        sparseIntArray.put(ResourceIds.scrollContent, 10);
        sparseIntArray.put(ResourceIds.endGuideline, 11);
        sparseIntArray.put(ResourceIds.middleGuideline, 12);
        sparseIntArray.put(ResourceIds.startGuideline, 13);
    }

    private SubscriptionSuccessBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 is the observable slot count, covering slots 0 through 7. The bindings indices
        // match those fixed in the static block.
        super(bindingComponent, view, 8, (Guideline) bindings[13], (FrameLayout) bindings[7], (Guideline) bindings[12], (ToolbarBinding3) bindings[8], (UnderlineButton) bindings[5], (TextView) bindings[2], (Button) bindings[6], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[10], (UnderlineButton) bindings[4], (NestedScrollView) bindings[9], (TextView) bindings[1], (TextView) bindings[3], (Guideline) bindings[11]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        // Attaches the toolbar as a contained binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.footerButton.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll requests the first pass, and that pass's
        // 0x200 block installs them.
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }
}
