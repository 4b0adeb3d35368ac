/*
 * Binds a subscription email screen, which includes an app-bar binding, to its view model and an
 * optional click listener. Setters and observed changes each set a bit in mDirtyFlags and request
 * a rebind. executeBindings snapshots the bits, updates only the views whose inputs changed, and
 * then runs the included binding's pending work. The view model's loading StateFlow is registered
 * as observed field 1, so a change reaches onFieldChange, sets bit 0x2 and triggers another pass.
 * Clicks on the cancel and next controls go through ClickHandler callbacks that call the view
 * model at click time.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ott.android.component.shared.ui.button.UnderlineButton;

import tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.backdrop.BackdropMode;
import app.resources3.AdDrawables;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import androidx.appcompat.content.res.AppCompatResources;
import image.ImageLoader;
import listeners.ClickHandler;

public class SubscriptionChangeEmailBinding extends SubscriptionEmailBinding implements ClickHandler.Listener {

    /**
     * Observed fields:
     * FIELD 0 : appBar -> included app bar binding
     * FIELD 1 : viewModel.loadingState -> observable boolean value
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seventeen slots; the app bar layout is included from the root at index 0 into slot 7,
        // which the constructor passes on as the included binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[] {"app_bar_subscription_dialog"}, new int[] {7}, new int[] {AppResourceIds.APP_BAR_SUBSCRIPTION_DIALOG_LAYOUT});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.scrollView, 8);
        VIEW_IDS.put(ResourceIds.scrollContent, 9);
        VIEW_IDS.put(ResourceIds.topGuideline, 10);
        VIEW_IDS.put(ResourceIds.startGuideline, 11);
        VIEW_IDS.put(ResourceIds.endGuideline, 12);
        VIEW_IDS.put(ResourceIds.headerText, 13);
        VIEW_IDS.put(ResourceIds.bodyText, 14);
        VIEW_IDS.put(ResourceIds.footerText, 15);
        VIEW_IDS.put(ResourceIds.textBarrier, 16);
    }

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public SubscriptionChangeEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    private SubscriptionChangeEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 reserves local field ids 0 (the included app bar) and 1 (the loading
        // flow) for onFieldChange.
        super(bindingComponent, root, 2
                , (Guideline) bindings[12]
                , (FrameLayout) bindings[6]
                , (Guideline) bindings[11]
                , (ToolbarBinding3) bindings[7]
                , (Barrier) bindings[16]
                , (UnderlineButton) bindings[4]
                , (TextView) bindings[15]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (CircleImageView) bindings[1]
                , (Button) bindings[5]
                , (NestedScrollView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (Guideline) bindings[10]
        );
        this.contentLayout.setTag(null);
        // Registers the included binding as a child, so its dirty state and bindings are driven
        // from this binding.
        setContainedBinding(this.emailInput);
        this.submitButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.logoImage.setTag(null);
        this.nextButton.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // invalidate all to set up bindings.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (CharCodes.viewModel == variableId) {
            setViewModel((SubscriptionChangeEmailAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener _clickListener) {
        this.clickListener = _clickListener;
        synchronized(this) {
            // Bit 0x4 only feeds the submit button's listener in executeBindings.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
    }

    public void setViewModel(SubscriptionChangeEmailAddressViewModel _viewModel) {
        this.viewModel = _viewModel;
        synchronized(this) {
            // Bit 0x8 reruns the view-model text, image and visibility work and registers the
            // loading flow of the new view model.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentLayoutVisibility = 0;
        int emailTextVisibility = 0;
        int accountNameTextVisibility = 0;
        int submitButtonVisibility = 0;
        java.lang.String viewModelEmail = null;
        StateFlow<java.lang.Boolean> viewModelLoadingState = null;
        java.lang.String viewModelUserIconUrl = null;
        View.OnClickListener clickListener = this.clickListener;
        SubscriptionChangeEmailAddressViewModel viewModel = this.viewModel;
        boolean viewModelLoadingStateGetValue = false;
        java.lang.String viewModelAccountName = null;
        boolean isViewModelNotPremiumMember = false;
        Boolean viewModelLoadingStateValue = null;
        // 0x10: initial bind, 0x4: clickListener, 0x8: viewModel, 0x2: loading state
        long dirtyFlagsAnd0x14 = dirtyFlags & 0x14L;
        // Example: a loading change sets only 0x2; 0x1a & 0x2 is nonzero but 0x18 & 0x2 is 0, so
        // only the content layout's visibility changes. A new view model (0x8) hits both masks, so
        // the texts, the image and the flow registration are all redone.
        long dirtyFlagsAnd0x1a = (dirtyFlags & 0x1aL);
        long dirtyFlagsAnd0x18 = (dirtyFlags & 0x18L);
        if (dirtyFlagsAnd0x1a != 0) {
            if (dirtyFlagsAnd0x18 != 0) {
                // With no view model the strings stay null and the premium flag stays false, and
                // those defaults are what the visibility helpers and text setters receive.
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                    viewModelAccountName = viewModel.getAccountName();
                    isViewModelNotPremiumMember = viewModel.isNotPremiumMember();
                    viewModelUserIconUrl = viewModel.getUserId();
                }
                emailTextVisibility = VisibilityUtils.visibleIfNotEmpty(viewModelEmail);
                accountNameTextVisibility = VisibilityUtils.visibleIfNotEmpty(viewModelAccountName);
                submitButtonVisibility = VisibilityUtils.invisibleIfNotVisible(isViewModelNotPremiumMember);
            }
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // Registering on every pass keeps local field 1 pointed at the current view model's
            // flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLoadingState);
            if (viewModelLoadingState != null) {
                viewModelLoadingStateValue = viewModelLoadingState.getValue();
            }
            // safeUnbox turns a missing view model, flow or value into false before the visibility
            // is chosen.
            viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingStateValue);
            contentLayoutVisibility = VisibilityUtils.visibilityIfVisible(viewModelLoadingStateGetValue);
        }
        if ((dirtyFlagsAnd0x1a) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 is set only by invalidateAll, so the fixed callbacks are attached once per
            // full invalidation.
            this.emailInput.setCancelClickListener(this.mCallback1);
            this.nextButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlagsAnd0x14) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAnd0x18 != 0) {
            this.submitButton.setVisibility(submitButtonVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelAccountName);
            this.descriptionText.setVisibility(accountNameTextVisibility);
            CircleImageView circleImageView = this.logoImage;
            // The user image gets an avatar placeholder drawable taken from the image view's own
            // context.
            ImageLoader.loadImage(circleImageView, viewModelUserIconUrl, 0, AppCompatResources.getDrawable(circleImageView.getContext(), AdDrawables.AVATAR_PLACEHOLDER), BackdropMode.LOADING, null);
            TextViewBindingAdapter.setText(this.errorText, viewModelEmail);
            this.errorText.setVisibility(emailTextVisibility);
        }

        // Runs after this binding's own work so the included binding applies its pending changes
        // in the same pass; it is reached even when none of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.emailInput);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The included binding is invalidated too, so a full rebind reaches both.
                mDirtyFlags = 0x10L;
        }
        this.emailInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (this.emailInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onFieldChange = false;
        // Local id 0 is the included app bar and id 1 is the loading flow; any other id is
        // ignored.
        if (localFieldId != 0){
            if (localFieldId != 1){
                onFieldChange = false;
            } else {
                onFieldChange = onChangeViewModelLoadingState((StateFlow<Boolean>) object, fieldId);
            }
        } else {
            onFieldChange = onChangeAppBar((ToolbarBinding3) object, fieldId);
        }
        return onFieldChange;
    }

    private boolean onChangeAppBar(ToolbarBinding3 appBar, int fieldId) {
        boolean onChange = false;
        // Only a change reported with the all-fields id counts; bit 0x1 makes this binding dirty,
        // so the next pass runs the included binding.
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            onChange = true;
        }
        return onChange;
    }

    private boolean onChangeViewModelLoadingState(StateFlow<Boolean> loadingState, int fieldId) {
        boolean onChange = false;
        // A change reported with the all-fields id sets bit 0x2, which the 0x1a mask in
        // executeBindings picks up.
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            onChange = true;
        }
        return onChange;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View singleClickEventHandler){
    // Both ids end in onBackClicked; the view model is read at click time, so clicks before
    // setViewModel do nothing.
    switch(sourceId) {
        case 1: {
            // app bar cancel
            SubscriptionChangeEmailAddressViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onBackClicked();
            }
            break;
        }
        case 2: {
            // back button
            SubscriptionChangeEmailAddressViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onBackClicked();
            }
            break;
        }
    }
    }

}
