/*
 * Binds a root ConstraintLayout, a FragmentContainerView and two included layouts to a
 * VideoViewModel, a VideoOptionsSkinViewModel and a PlayerAnchorController. Setters and observed
 * ObservableBoolean changes set bits in mDirtyFlags. executeBindings then takes and clears them,
 * applies accessibility blocking, error visibility and console visibility, passes the variables
 * down to the included bindings and runs their pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach both included bindings too, so the parent and its
 * children rebind and observe together.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import player.ui.ViewExtensionsKt;
import video.console.ui.VideoPlayerConsoleViewModel;
import app.ui.converters.VisibilityUtils;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.PlayerAnchorController;
import tv.tou.android.video.VideoOptionsSkinViewModel;
import app.video.viewmodel.VideoViewModel;

public class VideoPlayerBinding2 extends VideoPlayerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two layouts included under the root (slot 0) land in slots 2 and 3, each inflated
        // from the paired layout id; the table is sized for four slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[]{"video_player_host_tv", "video_player_debug_console"}
            , new int[]{2, 3}
            , new int[]{LayoutIds.HOST_TV_LAYOUT, LayoutIds.DEBUG_CONSOLE_LAYOUT});
        // Every needed view is found through binding tags or includes, so no id lookup table is
        // used.
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 track observed values, 0x40, 0x80 and 0x100 the three variables,
     * and 0x200 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            , (SettingsBinding) bindings[3]
            , (VideoPlayerBindingBase) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        // Registers the included bindings as children of this one.
        setContainedBinding(hostSlot);
        setContainedBinding(debugSlot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so a full refresh also redraws the included layouts rather
        // than only the parent's own views.
        debugSlot.invalidateAll();
        hostSlot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding counts as pending here, so the parent
        // reports work until its children are settled.
        if (debugSlot.hasPendingBindings()) {
            return true;
        }
        if (hostSlot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are accepted, each cast to its own type; any other id returns false.
        if (BindingVariables.PLAYER_STATE == variableId) {
            setPlayerState((VideoOptionsSkinViewModel) variable);
        }
        else if (BindingVariables.PLAYER_CONFIG == variableId) {
            setPlayerConfig((PlayerAnchorController) variable);
        }
        else if (BindingVariables.PLAYER_VIEW_MODEL == variableId) {
            setPlayerViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable VideoOptionsSkinViewModel PlayerState) {
        this.playerState = PlayerState;
        synchronized(this) {
            // 0x40 feeds only the 0x240 mask, so a new player state only reaches the debug slot.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.PLAYER_STATE);
        super.requestRebind();
    }
    @Override
    public void setPlayerConfig(@Nullable PlayerAnchorController PlayerConfig) {
        this.playerConfig = PlayerConfig;
        synchronized(this) {
            // 0x80 feeds only the 0x280 mask.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.PLAYER_CONFIG);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(@Nullable VideoViewModel PlayerViewModel) {
        this.playerViewModel = PlayerViewModel;
        synchronized(this) {
            // 0x100 is in every mask under 0x317, so a new view model re-reads all observed values
            // and re-registers them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.PLAYER_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 2 and 4 are the ones registered in executeBindings: blocking flag, error flag,
        // console view model and console visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldZero((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFieldOne((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlaybackTrack((VideoPlayerConsoleViewModel) object, fieldId);
            case 3 :
                return onChangeHostTvBinding((VideoPlayerBindingBase) object, fieldId);
            case 4 :
                return onChangeFieldFour((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDebugConsoleBinding((SettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldZero(ObservableBoolean FieldZero, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldOne(ObservableBoolean FieldOne, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackTrack(VideoPlayerConsoleViewModel PlaybackTrack, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHostTvBinding(VideoPlayerBindingBase HostTvBinding, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldFour(ObservableBoolean FieldFour, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDebugConsoleBinding(SettingsBinding DebugConsoleBinding, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoOptionsSkinViewModel playerState = this.playerState;
        PlayerAnchorController playerConfig = this.playerConfig;
        VideoPlayerConsoleViewModel playbackTrack = null;
        boolean fieldZeroValue = false;
        int hostTvBindingRootVisibility = 0;
        VideoViewModel playerViewModel = this.playerViewModel;
        int fieldOneValueApiVisibilityIfGone = 0;

        // 0x317 = 0x200 | 0x100 | 0x10 | 0x4 | 0x2 | 0x1, every bit that changes a value read
        // here.
        if ((dirtyFlags & 0x317L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableBoolean fieldZero = null;
                    if (playerViewModel != null) {
                        fieldZero = playerViewModel.getAccessibilityBlocking();
                    }
                    // Registered under id 0 so a change comes back through onChangeFieldZero and
                    // sets 0x1.
                    updateRegistration(0, fieldZero);
                    if (fieldZero != null) {
                        fieldZeroValue = fieldZero.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableBoolean fieldOne = null;
                    if (playerViewModel != null) {
                        fieldOne = playerViewModel.getErrorVisible();
                    }
                    updateRegistration(1, fieldOne);
                    // A missing flag counts as false before it is turned into a visibility value.
                    fieldOneValueApiVisibilityIfGone = VisibilityUtils.visibilityIfGone(fieldOne != null ? fieldOne.get() : false);
            }
            // 0x314 includes 0x4, so a change on the console view model itself re-reads its
            // visibility flag and moves registration 4 to the current flag.
            if ((dirtyFlags & 0x314L) != 0) {
                    if (playerViewModel != null) {
                        playbackTrack = playerViewModel.getConsoleViewModel();
                    }
                    updateRegistration(2, playbackTrack);
                    ObservableBoolean fieldFour = null;
                    if (playbackTrack != null) {
                        fieldFour = playbackTrack.getConsoleVisible();
                    }
                    updateRegistration(4, fieldFour);
                    // Decides whether the host slot's root is shown.
                    hostTvBindingRootVisibility = VisibilityUtils.visibilityIfVisible(fieldFour != null ? fieldFour.get() : false);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewExtensionsKt.setAccessibilityBlocked(this.rootLayout, fieldZeroValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            (this.fragmentContainer).setVisibility(fieldOneValueApiVisibilityIfGone);
        }
        if ((dirtyFlags & 0x314L) != 0) {
            (this.hostSlot.getRoot()).setVisibility(hostTvBindingRootVisibility);
        }
        // playbackTrack is only filled in the 0x314 block, and 0x304 is a subset of 0x314, so the
        // value passed here is always freshly read rather than the null default.
        if ((dirtyFlags & 0x304L) != 0) {
            this.hostSlot.setViewModel(playbackTrack);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The same view model is handed to the debug slot only on a full refresh or when it is
            // replaced.
            this.debugSlot.setOptionsViewModel(playerViewModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.debugSlot.setChainingViewModel(playerState);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.debugSlot.setPlayerViewModel(playerConfig);
        }
        // Runs the children's pending bindings now, so values just passed down show up in this
        // same frame.
        ViewDataBinding.executeBindingsOn(this.debugSlot);
        ViewDataBinding.executeBindingsOn(this.hostSlot);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both children as well, so their own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.debugSlot.setLifecycleOwner(lifecycleOwner);
        this.hostSlot.setLifecycleOwner(lifecycleOwner);
    }
}
