/*
 * Binds the video player skin (a root layout, a subtitle view, a guideline and four included child
 * bindings) to three variables: a VideoOptionsSkinViewModel, a PlayerAnchorController and a
 * VideoViewModel. Setters store a variable and set its dirty bit. executeBindings takes a snapshot
 * of the bits and uses masks to choose what to redo: it feeds the controller's cue-anchor and
 * cue-group StateFlows into the subtitle view, follows the view model's chaining field to its
 * current AutomaticChainingViewModel for two children, and hands the other variables to the
 * remaining children. Observed flows and fields report through onFieldChange, which sets the
 * matching low bit.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.SubtitleView;

import player.ui.SubtitleViewExtensionsKt;
import solrevio.AutomaticChainingViewModel;
import androidx.media3.common.text.CueGroup;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.PlayerAnchorController;
import tv.tou.android.video.VideoOptionsSkinViewModel;
import tv.tou.android.video.VideoScaleMode;
import tv.tou.android.video.ViewIds;
import app.video.viewmodel.VideoViewModel;

public class VideoSkinBinding extends VideoPlayerBindingBase {

    /**
     * Describes four includes placed in slots 2 to 5 of seven; slot 1 is the subtitle view and
     * slot 6 the guideline.
     */
    private static final IncludedLayouts SKIN_INCLUDES;
    private static final SparseIntArray SKIN_VIEWS_WITH_IDS;
    // views
    private final ConstraintLayout rootLayout;
    // bits 0-7: observed fields, bits 8-10: variables, bit 11: full rebind
    private long dirtyFlags = -1L;

    static {
        String[] _includes = new String[]{"video_skin_options", "video_panel_automatic_chaining_tv", "video_panel_recommendation_chaining", "video_error_page"};
        int[] _includesResource = new int[]{LayoutIds.video_skin_options, LayoutIds.video_panel_automatic_chaining_tv, LayoutIds.video_panel_recommendation_chaining, LayoutIds.video_error_page};

        SKIN_INCLUDES = new IncludedLayouts(7);
        // The slots {2, 3, 4, 5} pair with the layout names in order: skin options 2, automatic
        // chaining 3, recommendation chaining 4, error page 5.
        SKIN_INCLUDES.setIncludes(0, _includes, new int[]{2, 3, 4, 5}, _includesResource);

        SKIN_VIEWS_WITH_IDS = new SparseIntArray();
        SKIN_VIEWS_WITH_IDS.put(ViewIds.skin_guideline, 6);
    }

    public VideoSkinBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SKIN_INCLUDES, SKIN_VIEWS_WITH_IDS)
        );
    }

    private VideoSkinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares eight observed local fields, ids 0 to 7; executeBindings registers ids 0, 2, 3
        // and 7. The slot casts must match the static tables.
        super(bindingComponent, root, 8
                , (ControlsBaseBinding) bindings[3]
                , (Guideline) bindings[6]
                , (SeasonListPanelBinding) bindings[4]
                , (PlayerControlsBinding2) bindings[2]
                , (PlayerControlsBinding3) bindings[5]
                , (SubtitleView) bindings[1]
        );

        // Each setContainedBinding call links one of the four children, so that child's
        // invalidations propagate to this binding.
        this.setContainedBinding(this.controlsBase);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.mediaSkin);
        this.setContainedBinding(this.errorPanel);
        this.setContainedBinding(this.recommendationPanel);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to a whole-object notification (_all); any other field id
     * returns false and leaves the bits unchanged.
     */
    private boolean onChangeSkinOptions(ControlsBaseBinding object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChainingPanel(SeasonListPanelBinding object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecommendation(PlayerControlsBinding2 object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 7, the cue-group StateFlow; its bit 0x80 feeds the 0xa80 test.
     */
    private boolean onChangeErrorPage(StateFlow<CueGroup> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, the cue-anchor StateFlow; its bit 0x4 feeds the 0xa04 test.
     */
    private boolean onChangeAutomaticChaining(StateFlow<VideoScaleMode> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorPageState(PlayerControlsBinding3 object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3, the view model's chaining ObservableField; its bit 0x8 feeds the
     * 0xc09 test.
     */
    private boolean onChangePlaybackState(ObservableField<AutomaticChainingViewModel> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, the AutomaticChainingViewModel that field currently holds; its bit
     * 0x1 also feeds 0xc09.
     */
    private boolean onChangeTimeline(AutomaticChainingViewModel object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTimeline((AutomaticChainingViewModel) object, fieldId);
            case 1:
                return onChangeChainingPanel((SeasonListPanelBinding) object, fieldId);
            case 2:
                return onChangeAutomaticChaining((StateFlow<VideoScaleMode>) object, fieldId);
            case 3:
                return onChangePlaybackState((ObservableField<AutomaticChainingViewModel>) object,
                        fieldId
                );
            case 4:
                return onChangeRecommendation((PlayerControlsBinding2) object, fieldId);
            case 5:
                return onChangeErrorPageState((PlayerControlsBinding3) object, fieldId);
            case 6:
                return onChangeSkinOptions((ControlsBaseBinding) object, fieldId);
            case 7:
                return onChangeErrorPage((StateFlow<CueGroup>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        VideoOptionsSkinViewModel optionsSkinViewModel;
        PlayerAnchorController playerViewModel;

        long dirtyFlags;
        // Reading and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        optionsSkinViewModel = this.mOptionsPanel;
        playerViewModel = this.mChainingPanel;
        VideoViewModel viewModel = this.mPlayerPanel;
        ObservableField<AutomaticChainingViewModel> playbackState = null;
        StateFlow<VideoScaleMode> scaleModeFlow = null;
        VideoScaleMode scaleMode = null;
        StateFlow<CueGroup> subtitleSettingsFlow = null;
        CueGroup subtitleSettings = null;
        AutomaticChainingViewModel timeline = null;
        // hasOptions covers 0x100 (options variable) and 0x800 (full rebind); hasSkin covers
        // 0x800, 0x200 (anchor controller), 0x80 (cue-group flow) and 0x4 (cue-anchor flow).
        boolean hasOptions = (dirtyFlags & 0x900L) != 0L;
        boolean hasSkin = (dirtyFlags & 0xa84L) != 0L;

        if (hasSkin) {
            // For example, an anchor-flow emission reaches onFieldChange with id 2 and sets 0x4.
            // hasSkin and this 0xa04 test are then true while 0xa80 is false, so only the cue
            // anchor is read again and applied.
            if ((dirtyFlags & 0xa04L) != 0L) {
                if (playerViewModel != null) {
                    scaleModeFlow = playerViewModel.getAnchor();
                }
                // Registers the flow before reading it, so its next emission sets bit 0x4; without
                // a controller, both the flow and scaleMode stay null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, scaleModeFlow);

                if (scaleModeFlow != null) {
                    scaleMode = scaleModeFlow.getValue();
                }
            }

            if ((dirtyFlags & 0xa80L) != 0L) {
                if (playerViewModel != null) {
                    subtitleSettingsFlow = playerViewModel.getState();
                }
                // Same pattern for local field 7: registering first means the next cue-group
                // emission sets bit 0x80.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, subtitleSettingsFlow);

                if (subtitleSettingsFlow != null) {
                    subtitleSettings = subtitleSettingsFlow.getValue();
                }
            }
        }

        // 0xc09 is true on a full rebind, a new VideoViewModel (0x400), a change of the chaining
        // field (0x8) or a change of the object it holds (0x1).
        if ((dirtyFlags & 0xc09L) != 0L) {
            if (viewModel != null) {
                playbackState = viewModel.getChainingViewModel();
            }
            // Field 3 is registered to the view model's ObservableField first, so a later set on
            // it marks 0x8; field 0 is then registered to the value it holds now, so that object's
            // notifications mark 0x1.
            this.updateRegistration(3, playbackState);


            if (playbackState != null) {
                timeline = playbackState.get();
            }
            this.updateRegistration(0, timeline);
        }

        if ((dirtyFlags & 0xc09L) != 0L) {
            // Both children receive the same timeline, which is null when there is no view model
            // or the field is empty.
            this.controlsBase.setViewModel(timeline);
            this.mediaSkin.setViewModel(timeline);
        }
        if (hasOptions) {
            this.errorPanel.setPlayerState(optionsSkinViewModel);
        }
        // Only a new VideoViewModel or a full rebind passes the model to this child.
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.recommendationPanel.setViewModel(viewModel);
        }
        // 0xa04 and 0xa80 are both subsets of 0xa84, so each inner test already implies hasSkin.
        if (hasSkin && (dirtyFlags & 0xa04L) != 0L) {
            SubtitleViewExtensionsKt.setCueAnchor(this.subtitleView, scaleMode);
        }
        if (hasSkin && (dirtyFlags & 0xa80L) != 0L) {
            SubtitleViewExtensionsKt.setCueGroup(this.subtitleView, subtitleSettings);
        }
        // Runs each child's pending bindings after its variables were set above, so the children
        // bind the new values in this same pass.
        ViewDataBinding.executeBindingsOn(this.errorPanel);
        ViewDataBinding.executeBindingsOn(this.controlsBase);
        ViewDataBinding.executeBindingsOn(this.mediaSkin);
        ViewDataBinding.executeBindingsOn(this.recommendationPanel);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to all four children.
        this.errorPanel.setLifecycleOwner(lifecycleOwner);
        this.controlsBase.setLifecycleOwner(lifecycleOwner);
        this.mediaSkin.setLifecycleOwner(lifecycleOwner);
        this.recommendationPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the four children still has changes
            // to apply.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorPanel.hasPendingBindings()) {
            return true;
        }
        if (this.controlsBase.hasPendingBindings()) {
            return true;
        }
        if (this.mediaSkin.hasPendingBindings()) {
            return true;
        }
        if (this.recommendationPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so the next pass redoes everything,
            // and each child is invalidated as well.
            this.dirtyFlags = 0x800L;
        }
        this.errorPanel.invalidateAll();
        this.controlsBase.invalidateAll();
        this.mediaSkin.invalidateAll();
        this.recommendationPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Mapping: optionsSkinViewModel goes to setChainingViewModel (mOptionsPanel, bit 0x100),
        // playerAnchorController to setPlayerViewModel (mChainingPanel, 0x200) and viewModel to
        // setOptionsViewModel (mPlayerPanel, 0x400). Any other id returns false.
        if (BindingVariables.optionsSkinViewModel == variableId) {
            setChainingViewModel((VideoOptionsSkinViewModel) value);
        } else if (BindingVariables.playerAnchorController == variableId) {
            setPlayerViewModel((PlayerAnchorController) value);
        } else if (BindingVariables.viewModel == variableId) {
            setOptionsViewModel((VideoViewModel) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setPlayerViewModel(PlayerAnchorController viewModel) {
        this.mChainingPanel = viewModel;
        synchronized (this) {
            // Bit 0x200 makes both subtitle tests in executeBindings true.
            this.dirtyFlags |= 0x200;
        }

        this.notifyPropertyChanged(BindingVariables.playerAnchorController);
        super.requestRebind();
    }

    @Override
    public void setOptionsViewModel(VideoViewModel viewModel) {
        this.mPlayerPanel = viewModel;
        synchronized (this) {
            // Bit 0x400 triggers both the 0xc09 chaining block and the 0xc00 hand-off to
            // recommendationPanel.
            this.dirtyFlags |= 0x400;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setChainingViewModel(VideoOptionsSkinViewModel viewModel) {
        this.mOptionsPanel = viewModel;
        synchronized (this) {
            // Bit 0x100 affects only the hasOptions step, which passes this model to errorPanel.
            this.dirtyFlags |= 0x100;
        }

        this.notifyPropertyChanged(BindingVariables.optionsSkinViewModel);
        super.requestRebind();
    }
}
