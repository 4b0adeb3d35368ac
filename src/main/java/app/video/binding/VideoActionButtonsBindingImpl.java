/*
 * Binds a PlayerSettingsViewModel to the action buttons layout: the view model's isEnabled flow
 * controls the primary button's visibility, and clicks on the two buttons are sent back to the
 * view model. The constructor maps the views, creates one ClickHandler per button with source ids
 * 1 and 2, and invalidates so the first executeBindings pass attaches the listeners and computes
 * visibility. Later passes react to dirty bits set by setViewModel and by the flow observer in
 * local slot 0.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

import com.google.android.material.card.MaterialCardView;

import app.ui.converters.VisibilityUtils;


import playback.model.PlayerSettingsViewModel;

import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.ViewIds;

public class VideoActionButtonsBindingImpl extends VideoActionButtonsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 the isEnabled flow emitted, 2 a view model was set, 4 full invalidation. The initial
     * -1 lasts only until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 6. Slots 0 to 2 are the root layout and the two
        // buttons, found through layout tags that the constructor clears afterwards.
        sViewsWithIds.put(ViewIds.cardView, 3);
        sViewsWithIds.put(ViewIds.buttonTitleText, 4);
        sViewsWithIds.put(ViewIds.divider, 5);
        sViewsWithIds.put(ViewIds.actionsRecyclerView, 6);
    }

    public VideoActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes primaryButton and slot 1 becomes secondaryButton. A local field count of
        // 1 reserves the single observed slot for the flow.
        super(bindingComponent, root, 1, (Button) bindings[2], (View) bindings[5], (TextView) bindings[4], (MaterialCardView) bindings[3], (Button) bindings[1], (RecyclerView) bindings[6]);
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick: 1 calls onBack and 2
        // calls close.
        this.secondaryClickListener = new ClickHandler(this, 1);
        this.primaryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Local slot 0 holds the flow from isEnabled registered in executeBindings. Any change
     * there marks bit 1.
     */
    private boolean onChangeViewModelLoading(StateFlow<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerSettingsViewModel viewModel = this.viewModel;
        int visibilityVm = 0;
        Boolean bVmFitScreenGetValue = null;
        StateFlow<Boolean> viewModelFitScreen = null;

        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                viewModelFitScreen = viewModel.isEnabled();
            }
            // Moves the slot 0 observer to the current flow, or drops it when there is no view
            // model, so emissions from a replaced model no longer set bit 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFitScreen);


            if (viewModelFitScreen != null) {
                bVmFitScreenGetValue = viewModelFitScreen.getValue();
            }
            // With no view model or flow the value stays null, and safeUnbox turns it into false
            // before it is converted to a visibility.
            visibilityVm = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(bVmFitScreenGetValue));
        }
        // Only bit 4 reinstalls the click listeners, so they are set on the first pass and after
        // invalidateAll but not when the view model changes. The listeners read the current view
        // model at click time.
        if ((dirtyFlags & 4) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.primaryButton.setVisibility(visibilityVm);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((PlayerSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlayerSettingsViewModel viewModel) {
        // Unlike the flow, the view model itself is not observed. The flow registration is
        // refreshed in executeBindings on the pass that bit 2 triggers.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // An unknown source id does nothing, and a click before any view model is set is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PlayerSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PlayerSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
        }
    }
}
