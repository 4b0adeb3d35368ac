/*
 * Keeps four buttons and their container in step with a VideoOptionsSkinViewModel through Android
 * data binding. Each setter call or observed StateFlow change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the flows
 * whose bits are set, re-registers them under fixed local ids, and pushes enabled state,
 * visibility, text and icon onto the views. Bits 0x1 to 0x2000 belong to the fourteen registered
 * flows, 0x4000 to the player-state variable and 0x8000 to a full invalidation. Clicks go through
 * four ClickHandler instances whose source ids route to onItemClick on one item of the current
 * player state.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import player.ui.ViewExtensionsKt;
import callbacks.ClickHandler;
import app.ui.converters.VisibilityUtils;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.VideoOptionsItemState;
import tv.tou.android.video.VideoOptionsSkinViewModel;
import tv.tou.android.video.ViewIds;

/**
 * Acts as the ClickHandler.Listener for its own buttons, so every click comes back through
 * _internalCallbackOnClick with the handler's source id.
 */
public class ControlPanelBinding extends PlayerControlsBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The guideline has no binding expression, so it is located by id and put in slot 5 of the
     * mapped array; no layouts are included, so sIncludes stays null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.GUIDELINE, 5);
    }
    /**
     * Bit set of pending work, read and written only under synchronized(this). The initial -1 is
     * replaced by 0x8000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback is a ClickHandler carrying the digit in its name as source id. executeBindings
     * attaches 1 to fullscreenButton, 2 to skipForwardButton, 3 to skipBackButton and 4 to
     * playButton.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;

    public ControlPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array, enough for the highest
        // index used, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ControlPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observed fields, matching ids 0 to 13 handled in
        // onFieldChange.
        super(bindingComponent, root, 14
            , (Guideline) bindings[5]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.skipBackButton.setTag(null);
        this.playButton.setTag(null);
        this.skipForwardButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.controlsLayout.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them to the buttons.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 4);
        // Forces the first pass to compute every value, register every flow and attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but every group mask in executeBindings includes
                // 0x8000, so any bits dropped here are recomputed anyway.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules executeBindings; nothing touches the views until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the bits of flows whose values have not yet been read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. A value of another type throws
        // ClassCastException, and any other id returns false.
        if (BindingVariables.PLAYER_VIEW_MODEL == variableId) {
            setPlayerState((VideoOptionsSkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable VideoOptionsSkinViewModel PlayerState) {
        // Stored before the bit is set, so the pass triggered below sees the new state.
        this.playerState = PlayerState;
        synchronized(this) {
            // 0x4000 is in every group mask, so a new player state re-resolves all four items and
            // the visible flow and moves every registration over to the new flows.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BindingVariables.PLAYER_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one each flow was registered under in executeBindings, for example 0
        // for the track item's enabled flow and 9 for the player state's visible flow. Each
        // handler sets bit 1 << id, so id 13 sets 0x2000.
        switch (localFieldId) {
            case 0 :
                return onChangePlayEnabled((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleValue((StateFlow<Integer>) object, fieldId);
            case 2 :
                return onChangePauseEnabled((StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeVisibleFlag((StateFlow<Boolean>) object, fieldId);
            case 4 :
                return onChangeRewindEnabled((StateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeSkipIcon((StateFlow<Integer>) object, fieldId);
            case 6 :
                return onChangeFastForwardEnabled((StateFlow<Boolean>) object, fieldId);
            case 7 :
                return onChangeSkipEnabled((StateFlow<Boolean>) object, fieldId);
            case 8 :
                return onChangeIconTint((StateFlow<Integer>) object, fieldId);
            case 9 :
                return onChangeNextEnabled((StateFlow<Boolean>) object, fieldId);
            case 10 :
                return onChangeStopEnabled((StateFlow<Boolean>) object, fieldId);
            case 11 :
                return onChangeLabelValue((StateFlow<Integer>) object, fieldId);
            case 12 :
                return onChangeProgressValue((StateFlow<Integer>) object, fieldId);
            case 13 :
                return onChangeRewindVisible((StateFlow<Boolean>) object, fieldId);
        }
        // Unknown ids mark nothing dirty and return false, so no rebind follows.
        return false;
    }
    private boolean onChangePlayEnabled(StateFlow<Boolean> PlayEnabled, int fieldId) {
        // Only a whole-value change (ALL) marks the field dirty. Any other field id returns false,
        // which tells the framework not to rebind.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x1 reruns the track item's enabled flow, which drives skipBackButton's
                    // enabled look and focusability.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleValue(StateFlow<Integer> TitleValue, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x2 reruns the live-position item's icon text flow, shown as
                    // skipForwardButton's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePauseEnabled(StateFlow<Boolean> PauseEnabled, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x4 reruns the caption item's enabled flow, which drives playButton's
                    // enabled look and focusability.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(StateFlow<Boolean> VisibleFlag, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x8 reruns the live-position item's checked flow, which sets
                    // skipForwardButton's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewindEnabled(StateFlow<Boolean> RewindEnabled, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x10 reruns the caption item's checked flow, which sets playButton's
                    // visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipIcon(StateFlow<Integer> SkipIcon, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x20 reruns the track item's icon text flow, shown as skipBackButton's
                    // text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFastForwardEnabled(StateFlow<Boolean> FastForwardEnabled, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x40 reruns the restart item's enabled flow, which drives
                    // fullscreenButton's enabled look and focusability.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipEnabled(StateFlow<Boolean> SkipEnabled, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x80 reruns the track item's checked flow, which sets skipBackButton's
                    // visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconTint(StateFlow<Integer> IconTint, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x100 reruns the live-position item's text resource flow, which is
                    // applied as skipForwardButton's icon.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextEnabled(StateFlow<Boolean> NextEnabled, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x200 reruns the player state's visible flow, which sets
                    // controlsLayout's visibility.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopEnabled(StateFlow<Boolean> StopEnabled, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x400 reruns the live-position item's enabled flow, which drives
                    // skipForwardButton's enabled look and focusability.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelValue(StateFlow<Integer> LabelValue, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x800 reruns the caption item's icon text flow, shown as playButton's
                    // text.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressValue(StateFlow<Integer> ProgressValue, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x1000 reruns the restart item's icon text flow, shown as
                    // fullscreenButton's text.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewindVisible(StateFlow<Boolean> RewindVisible, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Bit 0x2000 reruns the restart item's checked flow, which sets
                    // fullscreenButton's visibility.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from a single player state even if the setter runs
        // again meanwhile.
        VideoOptionsSkinViewModel playerState = this.playerState;
        // These defaults stay in place only when their block is skipped, and the view update that
        // uses each one is guarded by the same mask. A default therefore reaches a view only
        // through safeUnbox, when the state, item or flow is null.
        boolean playEnabledApiValue = false;
        int captionItemCheckedApiVisibilityIfVisible = 0;
        int captionItemIconTextResIdIntegerValue = 0;
        boolean skipBackEnabledApiValue = false;
        int trackItemIconTextResIdIntegerValue = 0;
        int trackItemCheckedApiVisibilityIfVisible = 0;
        boolean restartItemEnabledApiValue = false;
        int restartItemIconTextResIdIntegerValue = 0;
        int isFullscreenApiVisibilityIfVisible = 0;
        int isVisibleApiVisibilityIfVisible = 0;
        int livePositionItemIconTextResIdIntegerValue = 0;
        int livePositionItemCheckedApiVisibilityIfVisible = 0;
        int livePositionItemTextResIdIntegerValue = 0;
        boolean skipForwardEnabledApiValue = false;

        // 0xffff covers all sixteen bits, so this is true for any pending work.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Caption group mask 0xc814 = 0x8000 | 0x4000 | 0x800 | 0x10 | 0x4. For example, a
            // caption checked emission sets 0x10, so this block and the 0xc010 block run, and only
            // playButton's visibility is updated.
            if ((dirtyFlags & 0xc814L) != 0) {
                        VideoOptionsItemState captionItem = null;
                        // A null player state leaves the item and all its flows null. The
                        // registrations then get null, and safeUnbox yields false or 0.
                        if (playerState != null) {
                            captionItem = playerState.getCaptionItem();
                        }
                if ((dirtyFlags & 0xc004L) != 0) {
                        StateFlow<Boolean> captionItemEnabled = null;
                        if (captionItem != null) {
                            captionItemEnabled = captionItem.getEnabled();
                        }
                        // Ties this flow to local id 2, so its emissions come back as
                        // onFieldChange(2, …) and set bit 0x4.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, captionItemEnabled);
                        // safeUnbox turns a null flow or value into false, so playButton shows as
                        // disabled.
                        playEnabledApiValue = ViewDataBinding.safeUnbox(captionItemEnabled != null ? captionItemEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                        StateFlow<Boolean> captionItemChecked = null;
                        if (captionItem != null) {
                            captionItemChecked = captionItem.getChecked();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, captionItemChecked);
                        // The checked flag becomes a visibility value that controls whether
                        // playButton is shown.
                        captionItemCheckedApiVisibilityIfVisible = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(captionItemChecked != null ? captionItemChecked.getValue() : null));
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                        StateFlow<Integer> captionItemIconTextResId = null;
                        if (captionItem != null) {
                            captionItemIconTextResId = captionItem.getIconResIdFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 11, captionItemIconTextResId);
                        captionItemIconTextResIdIntegerValue = ViewDataBinding.safeUnbox(captionItemIconTextResId != null ? captionItemIconTextResId.getValue() : null);
                }
            }
            // Track group mask 0xc0a1 = 0xc000 | 0x80 | 0x20 | 0x1, covering the three track-item
            // flows.
            if ((dirtyFlags & 0xc0a1L) != 0) {
                        VideoOptionsItemState trackItem = null;
                        if (playerState != null) {
                            trackItem = playerState.getTrackItem();
                        }
                if ((dirtyFlags & 0xc001L) != 0) {
                        StateFlow<Boolean> trackItemEnabled = null;
                        if (trackItem != null) {
                            trackItemEnabled = trackItem.getEnabled();
                        }
                        // Registered as id 0, which is why onFieldChange case 0 drives
                        // skipBackButton.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, trackItemEnabled);
                        skipBackEnabledApiValue = ViewDataBinding.safeUnbox(trackItemEnabled != null ? trackItemEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                        StateFlow<Integer> trackItemIconTextResId = null;
                        if (trackItem != null) {
                            trackItemIconTextResId = trackItem.getIconResIdFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, trackItemIconTextResId);
                        trackItemIconTextResIdIntegerValue = ViewDataBinding.safeUnbox(trackItemIconTextResId != null ? trackItemIconTextResId.getValue() : null);
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                        StateFlow<Boolean> trackItemChecked = null;
                        if (trackItem != null) {
                            trackItemChecked = trackItem.getChecked();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, trackItemChecked);
                        trackItemCheckedApiVisibilityIfVisible = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(trackItemChecked != null ? trackItemChecked.getValue() : null));
                }
            }
            // Restart group mask 0xf040 = 0xc000 | 0x2000 | 0x1000 | 0x40; the high digit is f
            // because bits 0x2000 and 0x1000 sit next to 0xc000.
            if ((dirtyFlags & 0xf040L) != 0) {
                        VideoOptionsItemState restartItem = null;
                        if (playerState != null) {
                            restartItem = playerState.getRestartItem();
                        }
                if ((dirtyFlags & 0xc040L) != 0) {
                        StateFlow<Boolean> restartItemEnabled = null;
                        if (restartItem != null) {
                            restartItemEnabled = restartItem.getEnabled();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, restartItemEnabled);
                        restartItemEnabledApiValue = ViewDataBinding.safeUnbox(restartItemEnabled != null ? restartItemEnabled.getValue() : null);
                }
                // 0xd000 = 0x8000 | 0x4000 | 0x1000, so only a full refresh, a new state or id 12
                // reruns this.
                if ((dirtyFlags & 0xd000L) != 0) {
                        StateFlow<Integer> restartItemIconTextResId = null;
                        if (restartItem != null) {
                            restartItemIconTextResId = restartItem.getIconResIdFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 12, restartItemIconTextResId);
                        restartItemIconTextResIdIntegerValue = ViewDataBinding.safeUnbox(restartItemIconTextResId != null ? restartItemIconTextResId.getValue() : null);
                }
                if ((dirtyFlags & 0xe000L) != 0) {
                        StateFlow<Boolean> restartItemChecked = null;
                        if (restartItem != null) {
                            restartItemChecked = restartItem.getChecked();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 13, restartItemChecked);
                        // The restart item's checked flag decides fullscreenButton's visibility.
                        isFullscreenApiVisibilityIfVisible = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(restartItemChecked != null ? restartItemChecked.getValue() : null));
                }
            }
            // The visible flow is read straight from the player state rather than from an item, so
            // it has no group wrapper.
            if ((dirtyFlags & 0xc200L) != 0) {
                        StateFlow<Boolean> isVisible = null;
                        if (playerState != null) {
                            isVisible = playerState.getVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, isVisible);
                        isVisibleApiVisibilityIfVisible = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(isVisible != null ? isVisible.getValue() : null));
            }
            // Live-position group mask 0xc50a = 0xc000 | 0x400 | 0x100 | 0x8 | 0x2; this item
            // feeds four properties of skipForwardButton.
            if ((dirtyFlags & 0xc50aL) != 0) {
                        VideoOptionsItemState livePositionItem = null;
                        if (playerState != null) {
                            livePositionItem = playerState.getLivePositionItem();
                        }
                if ((dirtyFlags & 0xc002L) != 0) {
                        StateFlow<Integer> livePositionItemIconTextResId = null;
                        if (livePositionItem != null) {
                            livePositionItemIconTextResId = livePositionItem.getIconResIdFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, livePositionItemIconTextResId);
                        livePositionItemIconTextResIdIntegerValue = ViewDataBinding.safeUnbox(livePositionItemIconTextResId != null ? livePositionItemIconTextResId.getValue() : null);
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                        StateFlow<Boolean> livePositionItemChecked = null;
                        if (livePositionItem != null) {
                            livePositionItemChecked = livePositionItem.getChecked();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, livePositionItemChecked);
                        livePositionItemCheckedApiVisibilityIfVisible = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(livePositionItemChecked != null ? livePositionItemChecked.getValue() : null));
                }
                if ((dirtyFlags & 0xc100L) != 0) {
                        StateFlow<Integer> livePositionItemTextResId = null;
                        if (livePositionItem != null) {
                            // The text resource flow feeds setButtonIconResource further down, not
                            // the button text.
                            livePositionItemTextResId = livePositionItem.getTextResIdFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, livePositionItemTextResId);
                        livePositionItemTextResIdIntegerValue = ViewDataBinding.safeUnbox(livePositionItemTextResId != null ? livePositionItemTextResId.getValue() : null);
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                        StateFlow<Boolean> livePositionItemEnabled = null;
                        if (livePositionItem != null) {
                            livePositionItemEnabled = livePositionItem.getEnabled();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 10, livePositionItemEnabled);
                        skipForwardEnabledApiValue = ViewDataBinding.safeUnbox(livePositionItemEnabled != null ? livePositionItemEnabled.getValue() : null);
                }
            }
        }
        // View updates start here. Each one uses the same mask as the block that computed its
        // value, so a view is only touched when that value was recomputed.
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewExtensionsKt.setButtonEnabledAlpha(this.skipBackButton, skipBackEnabledApiValue);
            (this.skipBackButton).setFocusable(skipBackEnabledApiValue);
        }
        // The click callbacks never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8000L) != 0) {
            (this.skipBackButton).setOnClickListener(this.mCallback3);
            (this.playButton).setOnClickListener(this.mCallback4);
            (this.skipForwardButton).setOnClickListener(this.mCallback2);
            (this.fullscreenButton).setOnClickListener(this.mCallback1);
        }
        // Visibility and text for skipBackButton come from two different track-item flows with
        // separate bits, so one can change without the other.
        if ((dirtyFlags & 0xc080L) != 0) {
            (this.skipBackButton).setVisibility(trackItemCheckedApiVisibilityIfVisible);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            ViewExtensionsKt.setTextOrEmpty(this.skipBackButton, trackItemIconTextResIdIntegerValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // setButtonEnabledAlpha is paired with setFocusable, so a disabled button also cannot
            // take focus.
            ViewExtensionsKt.setButtonEnabledAlpha(this.playButton, playEnabledApiValue);
            (this.playButton).setFocusable(playEnabledApiValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            (this.playButton).setVisibility(captionItemCheckedApiVisibilityIfVisible);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            ViewExtensionsKt.setTextOrEmpty(this.playButton, captionItemIconTextResIdIntegerValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewExtensionsKt.setButtonEnabledAlpha(this.skipForwardButton, skipForwardEnabledApiValue);
            (this.skipForwardButton).setFocusable(skipForwardEnabledApiValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            (this.skipForwardButton).setVisibility(livePositionItemCheckedApiVisibilityIfVisible);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The live-position text resource flow becomes this button's icon.
            ViewExtensionsKt.setButtonIconResource(this.skipForwardButton, livePositionItemTextResIdIntegerValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // This flow supplies the button's text.
            ViewExtensionsKt.setTextOrEmpty(this.skipForwardButton, livePositionItemIconTextResIdIntegerValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewExtensionsKt.setButtonEnabledAlpha(this.fullscreenButton, restartItemEnabledApiValue);
            (this.fullscreenButton).setFocusable(restartItemEnabledApiValue);
        }
        // 0xe000 = 0xc000 | 0x2000 (restart checked).
        if ((dirtyFlags & 0xe000L) != 0) {
            (this.fullscreenButton).setVisibility(isFullscreenApiVisibilityIfVisible);
        }
        // 0xd000 = 0xc000 | 0x1000 (restart icon text).
        if ((dirtyFlags & 0xd000L) != 0) {
            ViewExtensionsKt.setTextOrEmpty(this.fullscreenButton, restartItemIconTextResIdIntegerValue);
        }
        // Hides or shows the whole control row at once, independent of each button's own
        // visibility.
        if ((dirtyFlags & 0xc200L) != 0) {
            (this.controlsLayout).setVisibility(isVisibleApiVisibilityIfVisible);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The item is looked up from the current player state at click time, so replacing the
        // state redirects clicks without re-attaching listeners. If the state or the item is null,
        // the click is dropped.
        switch(sourceId) {
            // Source 1, on fullscreenButton, forwards to the restart item.
            case 1: {
                // playerStateGetRestartItemIsNotNull
                boolean playerStateGetRestartItemIsNotNull = false;
                // playerState
                tv.tou.android.video.VideoOptionsSkinViewModel playerState = this.playerState;
                // playerState.getRestartItem()
                VideoOptionsItemState playerStateGetRestartItem = null;
                // playerState != null
                boolean playerStateJavaLangObjectNull = false;



                playerStateJavaLangObjectNull = (playerState) != (null);
                if (playerStateJavaLangObjectNull) {




                    playerStateGetRestartItem = playerState.getRestartItem();

                    playerStateGetRestartItemIsNotNull = (playerStateGetRestartItem) != (null);
                    if (playerStateGetRestartItemIsNotNull) {


                        playerStateGetRestartItem.onItemClick();
                    }
                }
                break;
            }
            // Source 3, on skipBackButton, forwards to the track item.
            case 3: {
                // playerStateGetTrackItemIsNotNull
                boolean playerStateGetTrackItemIsNotNull = false;
                // playerState != null
                boolean playerStateJavaLangObjectNull = false;
                // playerState
                tv.tou.android.video.VideoOptionsSkinViewModel playerState = this.playerState;
                // playerState.getTrackItem()
                VideoOptionsItemState playerStateGetTrackItem = null;



                playerStateJavaLangObjectNull = (playerState) != (null);
                if (playerStateJavaLangObjectNull) {




                    playerStateGetTrackItem = playerState.getTrackItem();

                    playerStateGetTrackItemIsNotNull = (playerStateGetTrackItem) != (null);
                    if (playerStateGetTrackItemIsNotNull) {


                        playerStateGetTrackItem.onItemClick();
                    }
                }
                break;
            }
            // Source 2, on skipForwardButton, forwards to the live-position item.
            case 2: {
                // playerStateGetLivePositionItemIsNotNull
                boolean playerStateGetLivePositionItemIsNotNull = false;
                // playerState != null
                boolean playerStateJavaLangObjectNull = false;
                // playerState.getLivePositionItem()
                VideoOptionsItemState playerStateGetLivePositionItem = null;
                // playerState
                tv.tou.android.video.VideoOptionsSkinViewModel playerState = this.playerState;



                playerStateJavaLangObjectNull = (playerState) != (null);
                if (playerStateJavaLangObjectNull) {




                    playerStateGetLivePositionItem = playerState.getLivePositionItem();

                    playerStateGetLivePositionItemIsNotNull = (playerStateGetLivePositionItem) != (null);
                    if (playerStateGetLivePositionItemIsNotNull) {


                        playerStateGetLivePositionItem.onItemClick();
                    }
                }
                break;
            }
            // Source 4, on playButton, forwards to the caption item.
            case 4: {
                // playerStateGetCaptionItemIsNotNull
                boolean playerStateGetCaptionItemIsNotNull = false;
                // playerState
                tv.tou.android.video.VideoOptionsSkinViewModel playerState = this.playerState;
                // playerState != null
                boolean playerStateJavaLangObjectNull = false;
                // playerState.getCaptionItem()
                VideoOptionsItemState playerStateGetCaptionItem = null;



                playerStateJavaLangObjectNull = (playerState) != (null);
                if (playerStateJavaLangObjectNull) {




                    playerStateGetCaptionItem = playerState.getCaptionItem();

                    playerStateGetCaptionItemIsNotNull = (playerStateGetCaptionItem) != (null);
                    if (playerStateGetCaptionItemIsNotNull) {


                        playerStateGetCaptionItem.onItemClick();
                    }
                }
                break;
            }
        }
    }
}
