/*
 * Binds three view models (settings, playback data and UI state) to a video player layout and its
 * six included child bindings, in the Android data binding style. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears
 * those bits, reads just the observables whose bits are set, re-registers listeners for them, then
 * pushes values to views and child bindings. Bits 0x1 to 0x2000 match the fourteen observed slots
 * in onFieldChange, 0x4000 to 0x10000 the three variables, 0x20000 a full invalidation, and
 * 0x40000/0x80000 are branch flags set inside executeBindings. Clicks on the dismiss and retry
 * views come back through _internalCallbackOnClick.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.converters.VisibilityUtils;
import app.video.viewmodel.VideoViewModel;
import solrevio.AutomaticChainingViewModel;
import callback.ClickHandler;
import episodes.ShowPanelMode;
import episodes.EpisodeListViewModel;
import playback.model.PlayerMenuState;
import playback.model.PlayerSettingsViewModel;
import player.ui.ViewExtensionsKt;
import tv.tou.android.video.BR;
import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.PlayerStringResources;
import tv.tou.android.video.ui.view.AdsSkinView;
import tv.tou.android.video.ui.view.MediaSkinView;

public class VideoPlayerBinding extends PlayerSkinBinding2 implements ClickHandler.Listener {

    /**
     * Describes which included layouts sit inside which parent views; mapBindings reads it to
     * create the child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so no extra views are looked up by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.view.View mDismissView;
    @NonNull
    private final android.view.View mRetryView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mRetryListener;
    @Nullable
    private final android.view.View.OnClickListener mDismissListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
        // Fourteen slots, matching the bindings array that mapBindings fills: the first call
        // places four included layouts under view 1 at slots 8 to 11, and the next two place one
        // layout each under views 5 and 7, at slots 12 and 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                /* startIndex= */ 1,
                /* includesStrings= */
                new String[]{"video_player", "video_panel_automatic_chaining", "video_panel_recommendation_chaining", "video_error_page"},
                /* indexes= */
                new int[]{8, 9, 10, 11},
                /* layoutIds= */
                new int[]{LayoutIds.VIDEO_PLAYER, LayoutIds.VIDEO_PANEL_AUTOMATIC_CHAINING, LayoutIds.VIDEO_PANEL_RECOMMENDATION_CHAINING, LayoutIds.VIDEO_ERROR_PAGE});
        sIncludes.setIncludes(
                /* startIndex= */ 5,
                /* includesStrings= */
                new String[]{"video_panel_show"},
                /* indexes= */
                new int[]{12},
                /* layoutIds= */
                new int[]{LayoutIds.VIDEO_PANEL_SHOW});
        sIncludes.setIncludes(
                /* startIndex= */ 7,
                /* includesStrings= */
                new String[]{"video_panel_options"},
                /* indexes= */
                new int[]{13},
                /* layoutIds= */
                new int[]{LayoutIds.VIDEO_PANEL_OPTIONS});
    }

    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-entry array laid out as the static
        // block describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts each array slot to the type the superclass expects; slots 8 to 13 are the child
        // bindings from the include table, and slots 4 and 6 are kept here as the dismiss and
        // retry views. The 14 is also the number of observable slots that onFieldChange handles.
        super(bindingComponent, root, 14, (AdsSkinView) bindings[3], (SwitchRowBinding) bindings[9], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[0], (MediaSkinView) bindings[2], (SeasonListPanelBinding) bindings[10], (PlayerControlsBinding3) bindings[11], (ConstraintLayout) bindings[7], (PanelBaseBinding) bindings[13], (VideoPanelShowListsBinding) bindings[12], (PlayerSkinBaseBinding) bindings[8]);
        // Clearing the tag drops the marker mapBindings used to find this view, so no stale tag
        // value stays on it.
        this.adsSkinView.setTag((String) null);
        // Each included child binding is registered as contained in this one before it is rebound
        // from executeBindings.
        setContainedBinding(seekBar);
        this.contentLayout.setTag((String) null);
        this.titleLabel.setTag((String) null);
        this.coordinatorLayout.setTag((String) null);
        this.mDismissView = (View) bindings[4];
        this.mDismissView.setTag((String) null);
        this.mRetryView = (View) bindings[6];
        this.mRetryView.setTag((String) null);
        this.mediaSkinView.setTag((String) null);
        setContainedBinding(playButton);
        setContainedBinding(rewindButton);
        this.controlsLayout.setTag((String) null);
        setContainedBinding(liveSwitch);
        setContainedBinding(forwardButton);
        setContainedBinding(subtitleText);
        setRootTag(root);
        // click listeners
        this.mRetryListener = new ClickHandler(this, 2);
        this.mDismissListener = new ClickHandler(this, 1);
        // Must follow the listener creation, because the first executeBindings attaches these
        // listeners under the 0x20000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20000 is part of every mask tested in executeBindings, so
            // this bit alone forces every view update and the one-time listener setup.
            mDirtyFlags = 0x20000L;
        }
        // Child bindings are invalidated as well, since they are rebound through executeBindingsOn
        // at the end of this binding's pass.
        subtitleText.invalidateAll();
        seekBar.invalidateAll();
        playButton.invalidateAll();
        rewindButton.invalidateAll();
        forwardButton.invalidateAll();
        liveSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Checks if any views have pending bindings.
     *
     * @return True if any views have pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each child in turn; the first pending
        // one ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subtitleText.hasPendingBindings()) {
            return true;
        }
        if (seekBar.hasPendingBindings()) {
            return true;
        }
        if (playButton.hasPendingBindings()) {
            return true;
        }
        if (rewindButton.hasPendingBindings()) {
            return true;
        }
        if (forwardButton.hasPendingBindings()) {
            return true;
        }
        if (liveSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        // dirty flags
        long dirtyFlags;
        // Snapshot and clear happen under the same lock the change callbacks use, so a change that
        // arrives mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so a setter running during the pass cannot swap
        // them halfway through.
        final PlayerSettingsViewModel settings = mSettings;
        final EpisodeListViewModel playbackData = mPlaybackData;
        final VideoViewModel uiState = mUiState;
        // temp variables
        int controlsVisibility = 0;
        int panelVisibility = 0;
        int retryVisibility = 0;
        String accessibilityTitle = null;
        AutomaticChainingViewModel chainingViewModel = null;
        boolean isLandscape = false;
        String a11yServiceId = null;
        String videoPlayerServiceId = null;
        boolean accessibilityBlocked = false;
        // read observables
        boolean accessibilityReadEnabled = false;
        StateFlow<String> accessibilityTitleObservable = null;
        StateFlow<ShowPanelMode> chainingPanelObservable = null;
        ShowPanelMode chainingPanelState = null;
        ObservableField<AutomaticChainingViewModel> chainingViewModelObservable = null;
        ObservableField<String> serviceIdObservable = null;
        ObservableField<String> mediaIdObservable = null;
        StateFlow<PlayerMenuState> menuState = null;
        // The mask covers invalidation, settings, menu state, playback data and chaining state;
        // the menu state is read even when only playback data changed, because the title label's
        // accessibility flag combines both.
        if ((dirtyFlags & 0x2e400L) != 0L) {
            if (settings != null) {
                menuState = settings.getMenuState();
            }
            // Attaches an observer to the current flow in slot 10, replacing any earlier one; its
            // emissions come back through onFieldChange case 10 and set bit 0x400.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, menuState);
            // With no settings the value is null, which counts as not CLOSED: the retry view and
            // controls get the not-closed visibility and accessibilityReadEnabled becomes true.
            PlayerMenuState menuStateEnum = menuState != null ? menuState.getValue() : null;
            if ((dirtyFlags & 0x24400L) != 0L) {
                final boolean invisible = menuStateEnum == PlayerMenuState.CLOSED;
                retryVisibility = VisibilityUtils.visibilityIfGone(invisible);
                controlsVisibility = VisibilityUtils.invisibleIfHidden(invisible);
            }
            accessibilityReadEnabled = menuStateEnum != PlayerMenuState.CLOSED;
            if ((dirtyFlags & 0x2e400L) != 0L) {
                // Records which branch runs below: 0x80000 when the menu is not CLOSED, so the
                // chaining state gets read, and 0x40000 otherwise.
                dirtyFlags = accessibilityReadEnabled ? (dirtyFlags | 0x80000L) : (dirtyFlags | 0x40000L);
            }
        }
        // Playback-data values: the accessibility pane title under bit 0x10 and the chaining panel
        // state under bit 0x2000.
        if ((dirtyFlags & 0x2a010L) != 0L) {
            if ((dirtyFlags & 0x28010L) != 0L) {
                if (playbackData != null) {
                    accessibilityTitleObservable = playbackData.getAccessibilityTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, accessibilityTitleObservable);
                if (accessibilityTitleObservable != null) {
                    accessibilityTitle = accessibilityTitleObservable.getValue();
                }
            }
            if ((dirtyFlags & 0x2a000L) != 0L) {
                if (playbackData != null) {
                    chainingPanelObservable = playbackData.getChainingPanelState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, chainingPanelObservable);
                if (chainingPanelObservable != null) {
                    chainingPanelState = chainingPanelObservable.getValue();
                }
                // Only a CLOSED state sets invisible; a null flow or null playback data leaves it
                // false, giving the content and dismiss views the open visibility.
                final boolean invisible = chainingPanelState == ShowPanelMode.CLOSED;
                panelVisibility = VisibilityUtils.visibilityIfGone(invisible);
            }
        }
        // UI-state values; each inner mask combines one slot bit with invalidation (0x20000) and
        // the uiState variable (0x10000).
        if ((dirtyFlags & 0x30349L) != 0L) {
            if ((dirtyFlags & 0x30009L) != 0L) {
                if (uiState != null) {
                    chainingViewModelObservable = uiState.getChainingViewModel();
                }
                // Observes the field that holds the view model in slot 3, and then the view model
                // itself in slot 0, so both replacing it and a change inside it set a bit (0x8 or
                // 0x1) that this branch tests.
                updateRegistration(3, chainingViewModelObservable);
                if (chainingViewModelObservable != null) {
                    chainingViewModel = chainingViewModelObservable.get();
                }
                updateRegistration(0, chainingViewModel);
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                ObservableBoolean chainingEnabledObservable = null;
                if (uiState != null) {
                    // The value read from getHdcpActive is what setLandscape later receives for
                    // the media skin.
                    chainingEnabledObservable = uiState.getHdcpActive();
                }
                updateRegistration(6, chainingEnabledObservable);
                if (chainingEnabledObservable != null) {
                    isLandscape = chainingEnabledObservable.get();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                if (uiState != null) {
                    serviceIdObservable = uiState.getServiceId();
                }
                updateRegistration(8, serviceIdObservable);
                if (serviceIdObservable != null) {
                    a11yServiceId = serviceIdObservable.get();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                if (uiState != null) {
                    mediaIdObservable = uiState.getCurrentMediaId();
                }
                updateRegistration(9, mediaIdObservable);
                if (mediaIdObservable != null) {
                    videoPlayerServiceId = mediaIdObservable.get();
                }
            }
        }
        // Taken only when the menu is not CLOSED; the chaining state is re-read here even if it
        // was read above, and the title label is blocked exactly when that state is not CLOSED,
        // with null counting as not CLOSED.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (playbackData != null) {
                chainingPanelObservable = playbackData.getChainingPanelState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 13, chainingPanelObservable);
            if (chainingPanelObservable != null) {
                chainingPanelState = chainingPanelObservable.getValue();
            }
            accessibilityBlocked = chainingPanelState != ShowPanelMode.CLOSED;
        }
        if ((dirtyFlags & 0x2e400L) != 0L) {
            // When the menu is CLOSED, this forces accessibilityBlocked to false. Example: menu
            // CLOSED with chaining panel open gives false, menu open with chaining panel CLOSED
            // also gives false, and only both not CLOSED gives true.
            if (!accessibilityReadEnabled) {
                accessibilityBlocked = accessibilityReadEnabled;
            }
        }
        // UI updates
        if ((dirtyFlags & 0x30100L) != 0L) {
            ViewExtensionsKt.setA11yServiceId(adsSkinView, a11yServiceId);
            ViewExtensionsKt.setA11yServiceId(mediaSkinView, a11yServiceId);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            ViewExtensionsKt.setVideoPlayerServiceId(adsSkinView, videoPlayerServiceId);
            ViewExtensionsKt.setVideoPlayerServiceId(mediaSkinView, videoPlayerServiceId);
        }
        if ((dirtyFlags & 0x30009L) != 0L) {
            // seekBar and playButton receive the chaining view model, which is null whenever
            // uiState or its field is null.
            seekBar.setViewModel(chainingViewModel);
            playButton.setViewModel(chainingViewModel);
        }
        if ((dirtyFlags & 0x28010L) != 0L) {
            // setAccessibilityPaneTitle exists only from API 28, so older devices skip the pane
            // title.
            if (getBuildSdkInt() >= 28) {
                contentLayout.setAccessibilityPaneTitle(accessibilityTitle);
            }
        }
        if ((dirtyFlags & 0x2a000L) != 0L) {
            contentLayout.setVisibility(panelVisibility);
            mDismissView.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x2e400L) != 0L) {
            ViewExtensionsKt.setAccessibilityBlocked(titleLabel, accessibilityBlocked);
        }
        // One-time setup, run only on full invalidation: click listeners and accessibility
        // blocking for the dismiss and retry views, plus the controls pane title from a string
        // resource.
        if ((dirtyFlags & 0x20000L) != 0L) {
            mDismissView.setOnClickListener(mDismissListener);
            ViewExtensionsKt.setAccessibilityBlocked(mDismissView, true);
            mRetryView.setOnClickListener(mRetryListener);
            ViewExtensionsKt.setAccessibilityBlocked(mRetryView, true);
            if (getBuildSdkInt() >= 28) {
                controlsLayout.setAccessibilityPaneTitle(controlsLayout.getResources().getString(PlayerStringResources.PANE_TITLE));
            }
        }
        if ((dirtyFlags & 0x24400L) != 0L) {
            mRetryView.setVisibility(retryVisibility);
            controlsLayout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            ViewExtensionsKt.setLandscape(mediaSkinView, isLandscape);
        }
        if ((dirtyFlags & 0x30000L) != 0L) {
            // These children take the whole UI state, so they rebind whenever it is replaced or
            // everything is invalidated.
            rewindButton.setViewModel(uiState);
            subtitleText.setViewModel(uiState);
        }
        if ((dirtyFlags & 0x24000L) != 0L) {
            liveSwitch.setPanelViewModel(settings);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            forwardButton.setViewModel(playbackData);
        }
        // Children run after this binding's own updates, so they see the view models just set on
        // them.
        executeBindingsOn(subtitleText);
        executeBindingsOn(seekBar);
        executeBindingsOn(playButton);
        executeBindingsOn(rewindButton);
        executeBindingsOn(forwardButton);
        executeBindingsOn(liveSwitch);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration or
        // updateStateFlowRegistration, and each handler sets bit 1 << slot; returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeAutoplayItem((AutomaticChainingViewModel) object, fieldId);
            case 1:
                return onChangePlayerState((SeasonListPanelBinding) object, fieldId);
            case 2:
                return onChangeChainingPanel((PanelBaseBinding) object, fieldId);
            case 3:
                return onChangeAutoplayItems((ObservableField<AutomaticChainingViewModel>) object, fieldId);
            case 4:
                return onChangeAccessibilityTitle((StateFlow<String>) object, fieldId);
            case 5:
                return onChangeRecommendationPanel((PlayerControlsBinding3) object, fieldId);
            case 6:
                return onChangeChainingEnabled((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeOptionsPanel((PlayerSkinBaseBinding) object, fieldId);
            case 8:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 10:
                return onChangePanelState((StateFlow<PlayerMenuState>) object, fieldId);
            case 11:
                return onChangeErrorPanel((VideoPanelShowListsBinding) object, fieldId);
            case 12:
                return onChangeVideoPanel((SwitchRowBinding) object, fieldId);
            case 13:
                return onChangeChainingState((StateFlow<ShowPanelMode>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR.ALL) marks the slot dirty; any other field id returns false
     * and triggers nothing.
     */
    private boolean onChangeAutoplayItem(AutomaticChainingViewModel object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(SeasonListPanelBinding object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChainingPanel(PanelBaseBinding object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoplayItems(ObservableField<AutomaticChainingViewModel> object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccessibilityTitle(StateFlow<String> object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecommendationPanel(PlayerControlsBinding3 object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChainingEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsPanel(PlayerSkinBaseBinding object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 feeds the menu-state branch, which sets retry and controls visibility and the
     * title label's accessibility flag.
     */
    private boolean onChangePanelState(StateFlow<PlayerMenuState> object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorPanel(VideoPanelShowListsBinding object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoPanel(SwitchRowBinding object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 is tested in the chaining-panel visibility branch and, through the 0x2e400 mask,
     * in the menu-state branch as well.
     */
    private boolean onChangeChainingState(StateFlow<ShowPanelMode> object, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsState(@Nullable PlayerSettingsViewModel settings) {
        // Each setter stores the variable, sets its own bit, notifies property observers of this
        // binding, then schedules a rebind; nothing is read until executeBindings runs.
        this.mSettings = settings;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.settingsState);
        super.requestRebind();
    }

    @Override
    public void setPlayerState(@Nullable EpisodeListViewModel playerState) {
        // Bit 0x8000 reaches the pane title, chaining panel, menu-state and forwardButton
        // branches.
        this.mPlaybackData = playerState;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.playerState);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable VideoViewModel uiState) {
        // Bit 0x10000 reaches every UI-state branch plus rewindButton and subtitleText.
        this.mUiState = uiState;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true only for the three known variable ids; the value is cast, so a wrong type
        // for a known id throws ClassCastException.
        if (BR.settingsState == variableId) {
            setSettingsState((PlayerSettingsViewModel) value);
        } else if (BR.playerState == variableId) {
            setPlayerState((EpisodeListViewModel) value);
        } else if (BR.uiState == variableId) {
            setUiState((VideoViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        // The view model is read at click time, so a null variable makes the click do nothing, and
        // unknown callback ids are ignored.
        switch (callbackId) {
            case 1:
                EpisodeListViewModel playbackData = mPlaybackData;
                if (playbackData != null) {
                    playbackData.onButtonClick();
                }
                break;
            case 2:
                PlayerSettingsViewModel settings = mSettings;
                if (settings != null) {
                    settings.closeMenu();
                }
                break;
        }
    }
}
