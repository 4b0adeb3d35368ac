/*
 * Hosts two included panels, the main options panel and the video quality panel, and sets their
 * visibility from the view model's menu state flow. The player settings view model set here is
 * handed down to both children in executeBindings, after which the children's bindings run in the
 * same pass. invalidateAll and hasPendingBindings also reach into both children. Dirty bits: 1
 * main panel, 2 menu state flow, 4 quality panel, 8 view model, 16 full invalidation.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.converters.VisibilityUtils;
import playback.model.PlayerMenuState;
import playback.model.PlayerSettingsViewModel;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;

public class VideoPanelOptionsBinding extends PanelBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsPanelSettings;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Three binding slots; setIncludes at slot 0 declares that the root holds the two included
        // layouts, mapped into slots 1 and 2 as child bindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        String[] layouts = new String[]{"video_panel_options_main", "video_panel_options_video_quality"};
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{LayoutIds.video_panel_options_main, LayoutIds.video_panel_options_video_quality};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        // No views are looked up by id.
        sViewsPanelSettings = null;
    }

    public VideoPanelOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsPanelSettings));
    }

    private VideoPanelOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 main panel binding, slot 1 menu state flow, slot 2 quality
        // panel binding.
        super(bindingComponent, root, 3, ((VideoPanelOptionsMainBinding) bindings[1]), ((VideoActionButtonsBinding) bindings[2]));
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding makes this binding the container of each child, so a child's rebind
        // requests are routed through this one.
        this.setContainedBinding(this.mainPanel);
        this.setContainedBinding(this.qualityPanel);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeMainPanel(VideoPanelOptionsMainBinding mainPanel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeQualityPanel(VideoActionButtonsBinding qualityPanel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    /**
     * Fires for the menu state flow in slot 1; only a whole-flow change marks bit 2.
     */
    private boolean onChangeSelectedPanel(StateFlow<PlayerMenuState> menuState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during this pass are kept.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlayerSettingsViewModel viewModel = this.viewModel;
        // Mask 26 is menu state, view model or full invalidation; bits 1 and 4 alone never reach
        // the visibility code.
        long menuStateFlags = dirtyFlags & 26L;
        int mainVisibility;
        int qualityVisibility;
        if (menuStateFlags != 0L) {
            StateFlow<PlayerMenuState> menuStateValue;
            if (viewModel != null) {
                menuStateValue = viewModel.getMenuState();
            } else {
                menuStateValue = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, menuStateValue);
            PlayerMenuState menuState = null;
            if (menuStateValue != null) {
                menuState = menuStateValue.getValue();
            }

            // A null view model or flow leaves menuState null, so both comparisons are false; any
            // state other than these two also makes both false.
            boolean isMain = menuState == PlayerMenuState.MAIN;
            boolean isVideoQuality = menuState == PlayerMenuState.VIDEO_QUALITY;
            // The two panels get their visibility from different helpers, visibilityIfVisible for
            // main and invisibleIfNotVisible for quality.
            mainVisibility = VisibilityUtils.visibilityIfVisible(isMain);
            qualityVisibility = VisibilityUtils.invisibleIfNotVisible(isVideoQuality);
        } else {
            // Placeholders only: they are read solely under the same menuStateFlags check below.
            mainVisibility = 0;
            qualityVisibility = 0;
        }

        if (menuStateFlags != 0L) {
            this.mainPanel.getRoot().setVisibility(mainVisibility);
            this.qualityPanel.getRoot().setVisibility(qualityVisibility);
        }

        // Mask 24 is view model or full invalidation; both children receive the same view model,
        // null included.
        if ((dirtyFlags & 24L) != 0L) {
            this.mainPanel.setPanelViewModel(viewModel);
            this.qualityPanel.setViewModel(viewModel);
        }

        // Children run after the parent has pushed the view model and visibility, so they bind
        // against the new item in the same pass.
        ViewDataBinding.executeBindingsOn(this.mainPanel);
        ViewDataBinding.executeBindingsOn(this.qualityPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child has pending work; the own bits are checked first
        // under the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mainPanel.hasPendingBindings()) {
            return true;
        }

        if (this.qualityPanel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        // Children are invalidated too, so a full refresh reaches their views.
        this.mainPanel.invalidateAll();
        this.qualityPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration order: 0 main panel, 1 menu state, 2 quality panel; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeMainPanel(((VideoPanelOptionsMainBinding) object), fieldId);
            }
            case 1: {
                return this.onChangeSelectedPanel(((StateFlow) object), fieldId);
            }
            case 2: {
                return this.onChangeQualityPanel(((VideoActionButtonsBinding) object), fieldId);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The viewModel variable is routed to setPanelViewModel; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            this.setPanelViewModel((PlayerSettingsViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public void setPanelViewModel(PlayerSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 24 and 26, so the next pass re-reads the menu state and pushes the
            // new model to both children.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
