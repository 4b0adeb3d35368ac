/*
 * Binds an EpisodeListViewModel to a panel that contains two included layouts. It switches which
 * one is shown according to the view model's panel mode flow and forwards the view model to both.
 * The parent's dirty bits drive its own pass, and every executeBindings ends by running the
 * included bindings' pending passes, so one rebind of the parent updates the whole panel.
 * invalidateAll and hasPendingBindings likewise cascade to both included bindings.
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

import episodes.EpisodeListViewModel;
import episodes.ShowPanelMode;


import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;

import player.ui.ViewExtensionsKt;

public class VideoPanelShowListsBindingImpl extends VideoPanelShowListsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private ShowPanelMode oldVmModeGetValue;
    /**
     * Bits: 1 mode flow emitted, 2 and 4 an included binding reported a change, 8 view model set,
     * 16 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Registers two included layouts under the root at index 0, taking binding slots 1 and 2
        // of the three that mapBindings fills.
        sIncludes.setIncludes(0, new String[]{"video_panel_show_season_list", "video_panel_show_episode_list"}, new int[]{1, 2}, new int[]{LayoutIds.seasonListPanel, LayoutIds.episodeListPanel});
    }

    public VideoPanelShowListsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoPanelShowListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ChannelListBaseBinding) bindings[2], (ViewModelBaseBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks both included bindings as contained, so their rebind requests go through this
        // parent instead of being scheduled on their own.
        setContainedBinding(this.seasonListPanel);
        setContainedBinding(this.episodeListPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.episodeListPanel.invalidateAll();
        this.seasonListPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.episodeListPanel.hasPendingBindings()) {
            return true;
        }
        if (this.seasonListPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMode((StateFlow<ShowPanelMode>) object, fieldId);
            case 1:
                return onChangeEpisodeListPanel((ViewModelBaseBinding) object, fieldId);
            case 2:
                return onChangeSeasonListPanel((ChannelListBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMode(StateFlow<ShowPanelMode> vmMode, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEpisodeListPanel(ViewModelBaseBinding episodeListPanel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeasonListPanel(ChannelListBaseBinding seasonListPanel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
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
        EpisodeListViewModel viewModel = this.viewModel;
        boolean bVmModeGetValueIsEpisodes = false;
        boolean bVmModeGetValueIsSeasons = false;
        ShowPanelMode vmModeGetValue = null;
        int seasonListPanelVisibility = 0;
        StateFlow<ShowPanelMode> vmMode = null;
        int episodeListPanelVisibility = 0;


        // 0x19 is bits 1, 8 and 16. For example, setViewModel leaves flags 8, which matches both
        // this mask and 0x18, so the mode is re-read and the model is also pushed to both panels.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                vmMode = viewModel.getPanelMode();
            }
            // Moves the slot 0 observer to the current mode flow, or removes it when there is no
            // view model, so the old model's emissions stop setting bit 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmMode);


            if (vmMode != null) {
                vmModeGetValue = vmMode.getValue();
            }


            // A null mode, from a missing view model or flow, makes both comparisons false, so
            // both panels receive the visibility VisibilityUtils gives for false.
            bVmModeGetValueIsSeasons = vmModeGetValue == ShowPanelMode.SEASONS;
            bVmModeGetValueIsEpisodes = vmModeGetValue == ShowPanelMode.EPISODES;

            seasonListPanelVisibility = VisibilityUtils.visibilityIfVisible(bVmModeGetValueIsSeasons);
            episodeListPanelVisibility = VisibilityUtils.visibilityIfVisible(bVmModeGetValueIsEpisodes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The transition receives the mode bound by the previous pass and the new one.
            // oldVmModeGetValue starts as null and is overwritten only after this call.
            ViewExtensionsKt.animatePanelTransition(this.rootLayout, oldVmModeGetValue, vmModeGetValue);
            this.seasonListPanel.getRoot().setVisibility(episodeListPanelVisibility);
            this.episodeListPanel.getRoot().setVisibility(seasonListPanelVisibility);
        }
        // Bits 2 and 4 are tested by no mask here. Setting them only makes a pass pending, and
        // that pass reaches the included bindings through the calls at the end.
        if ((dirtyFlags & 0x18L) != 0) {
            this.seasonListPanel.setViewModel(viewModel);
            this.episodeListPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.oldVmModeGetValue = vmModeGetValue;
        }
        // Runs after setViewModel above, so included bindings with pending work bind against the
        // newly passed model in this same pass.
        ViewDataBinding.executeBindingsOn(this.episodeListPanel);
        ViewDataBinding.executeBindingsOn(this.seasonListPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EpisodeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EpisodeListViewModel viewModel) {
        // Only bit 8 is set here; the mode flow is re-registered during the next executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
