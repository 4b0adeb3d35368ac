/*
 * Connects three models to a host layout with two included bindings. Setters record a model in an
 * inherited field, mark a dirty bit and request a rebind. On each pass, executeBindings clears the
 * bits, reads the accessibility-blocking flag and the console view model from the player view
 * model, and observes both so that later changes set bits through onFieldChange. It then sets the
 * root's accessibility and the console include's visibility, passes models down, and executes the
 * includes' pending bindings.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import video.console.ui.VideoPlayerConsoleViewModel;
import app.ui.converters.VisibilityUtils;
import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import player.ui.ViewExtensionsKt;
import app.video.viewmodel.VideoViewModel;

public class VideoPlayerHostDebugBinding extends SkinPanelBindingBase {

    /**
     * Maps slot 0 to the root and slots 1 and 2 to the two named includes, which the constructor
     * receives from mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"video_player_host", "video_player_debug_console"}, new int[]{1, 2}, new int[]{tv.tou.android.video.LayoutIds.v, tv.tou.android.video.LayoutIds.t});
        sViewsWithIds = null;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PlayerSettingsViewModel mediaInfo;
        EpisodeListViewModel playbackState;
        VideoViewModel playerViewModel;
        // Taking and clearing the flags under the lock keeps any change made during this pass for
        // a later one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean liveHostDataAccessibilityBlockingGetValue = false;
        VideoPlayerConsoleViewModel liveHostDataConsoleViewModel = null;
        int liveHostDataConsoleVisibile = 0;
        mediaInfo = this.recommendationViewModel;
        playbackState = this.chainingViewModel;
        playerViewModel = this.skinOptionsViewModel;
        // 0x100 is in every mask and is the bit invalidateAll sets; 0x120 adds mediaInfo (0x20)
        // and 0x140 adds playbackState (0x40).
        boolean javaLangObjectNull = (dirtyFlags & 0x120L) != 0;
        boolean javaLangObjectNull1 = (dirtyFlags & 0x140L) != 0;
        // 0x18b is the union of the two inner masks, so the block is skipped when only a model or
        // include bit changed.
        if (((dirtyFlags & 0x18bL) != 0)) {
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableBoolean liveHostDataAccessibilityBlocking = null;
                if (playerViewModel != null) {
                    liveHostDataAccessibilityBlocking = playerViewModel.getAccessibilityBlocking();
                }
                // Local id 0 follows the current observable, or is cleared when it is null, so a
                // toggle later sets 0x1 and redoes only this branch.
                updateRegistration(0, liveHostDataAccessibilityBlocking);
                if (liveHostDataAccessibilityBlocking != null) {
                    liveHostDataAccessibilityBlockingGetValue = liveHostDataAccessibilityBlocking.get();
                }
            }
            // Any bit of 0x18a triggers this fetch; 0x18a contains all of 0x182, so the console
            // view model is always computed whenever the panel's view model is set below.
            if ((dirtyFlags & 0x18aL) != 0) {
                androidx.databinding.ObservableBoolean liveHostDataConsoleVisible = null;
                if (playerViewModel != null) {
                    liveHostDataConsoleViewModel = playerViewModel.getConsoleViewModel();
                }
                // Observes the console view model as id 1 and its visible flag as id 3, so
                // replacing either one recomputes the visibility.
                updateRegistration(1, liveHostDataConsoleViewModel);
                if (liveHostDataConsoleViewModel != null) {
                    liveHostDataConsoleVisible = liveHostDataConsoleViewModel.getConsoleVisible();
                }
                updateRegistration(3, liveHostDataConsoleVisible);
                // A missing player view model, console view model or flag counts as false before
                // conversion.
                liveHostDataConsoleVisibile = VisibilityUtils.visibilityIfVisible(liveHostDataConsoleVisible != null ? liveHostDataConsoleVisible.get() : false);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Stays false, and so is applied as false, when no player view model is set.
            ViewExtensionsKt.setAccessibilityBlocked(this.rootLayout, liveHostDataAccessibilityBlockingGetValue);
        }
        // Example: setPlayerViewModel sets 0x80, which matches this mask, 0x181, 0x182 and 0x180,
        // but not 0x120 or 0x140, so only player-derived values are redone.
        if ((dirtyFlags & 0x18aL) != 0) {
            this.chainingPanel.getRoot().setVisibility(liveHostDataConsoleVisibile);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.chainingPanel.setViewModel(liveHostDataConsoleViewModel);
        }
        if (javaLangObjectNull1) {
            this.recommendationPanel.setPlayerState(playbackState);
        }
        if (javaLangObjectNull) {
            this.recommendationPanel.setSettingsState(mediaInfo);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.recommendationPanel.setUiState(playerViewModel);
        }
        // Placed after the setters so the includes apply the models handed over in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.recommendationPanel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.chainingPanel);
    }
    /**
     * Overwritten with 0x100 by the constructor's invalidateAll before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): skinOptionsViewModel.accessibilityBlocking
        flag 1 (0x2L): skinOptionsViewModel.consoleViewModel
        flag 2 (0x4L): recommendationPanel
        flag 3 (0x8L): skinOptionsViewModel.consoleViewModel.consoleVisible
        flag 4 (0x10L): chainingPanel
        flag 5 (0x20L): recommendationViewModel
        flag 6 (0x40L): chainingViewModel
        flag 7 (0x80L): skinOptionsViewModel
        flag 8 (0x100L): null
    flag mapping end*/
    public VideoPlayerHostDebugBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoPlayerHostDebugBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local ids are handled by onFieldChange, while mapBindings fills three slots; the
        // base constructor takes bindings[2] before bindings[1].
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (SettingsBinding) bindings[2]
            , (PlayerSkinBinding2) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.chainingPanel);
        setContainedBinding(this.recommendationPanel);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendationPanel.hasPendingBindings()) {
            return true;
        }
        if (chainingPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x100L;
        }
        recommendationPanel.invalidateAll();
        chainingPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (tv.tou.android.video.BindingVariables.n == variableId) {
            setMediaInfo((PlayerSettingsViewModel) variable);
        } else if (tv.tou.android.video.BindingVariables.j == variableId) {
            setPlaybackState((EpisodeListViewModel) variable);
        } else {
            if (tv.tou.android.video.BindingVariables.t != variableId) {
                return false;
            }
            setPlayerViewModel((VideoViewModel) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Ids 0, 1 and 3 are registered in executeBindings, and 2 and 4 are the includes. Each
        // handler flags a change only when fieldId is BindingVariables.a.
        switch (localFieldId) {
            case 0 :
                return onChangeHostVisibility((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangePlaybackInfo((VideoPlayerConsoleViewModel) observable, fieldId);
            case 2 :
                return onChangeDebugConsole((PlayerSkinBinding2) observable, fieldId);
            case 3 :
                return onChangeControlsVisibility((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 4 :
                return onChangeHostViewModel((SettingsBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeHostVisibility(androidx.databinding.ObservableBoolean Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which re-registers the visible flag under id 3 and reassigns the panel's view
     * model on the next pass.
     */
    private boolean onChangePlaybackInfo(VideoPlayerConsoleViewModel Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDebugConsole(PlayerSkinBinding2 Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlsVisibility(androidx.databinding.ObservableBoolean Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * After a true return the base class requests a rebind. Bits 0x4 and 0x10 match no mask above,
     * so that pass only reruns the includes' own bindings.
     */
    private boolean onChangeHostViewModel(SettingsBinding Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Writes into chainingViewModel and sets 0x40, which the 0x140 branch forwards through
     * setPlayerState.
     */
    public void setPlaybackState(EpisodeListViewModel playbackState) {
        this.chainingViewModel = playbackState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.j);
        super.requestRebind();
    }
    public void setMediaInfo(PlayerSettingsViewModel mediaInfo) {
        this.recommendationViewModel = mediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.n);
        super.requestRebind();
    }
    /**
     * 0x80 falls within every player-derived mask, so the next pass re-reads and re-registers
     * everything taken from the new view model.
     */
    public void setPlayerViewModel(VideoViewModel playerViewModel) {
        this.skinOptionsViewModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.t);
        super.requestRebind();
    }
}
