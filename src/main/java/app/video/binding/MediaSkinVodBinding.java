/*
 * Routes three models into a live include and an on-demand include, and switches the visibility of
 * their roots from the view model's live StateFlow. Setters store a model, set its dirty bit and
 * request a rebind. executeBindings then snapshots and clears the bits and reapplies only what the
 * set bits cover. Flow emissions and include changes come back through onFieldChange as more dirty
 * bits, and each pass ends by running the includes' own pending bindings in the same frame.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.converters.VisibilityUtils;
import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel;

public class MediaSkinVodBinding extends MediaSkinBinding {

    /**
     * Slot 0 is the root, and slots 1 and 2 are the two includes named below; mapBindings uses
     * this to build the child bindings that the constructor casts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"video_skin_video_live_include", "video_skin_vod_include"}, new int[]{1, 2}, new int[]{tv.tou.android.video.LayoutIds.D, tv.tou.android.video.LayoutIds.E});
        sViewsWithIds = null;
    }
    private final FrameLayout rootLayout;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PlayerSettingsViewModel mediaInfo;
        EpisodeListViewModel playbackState;
        int androidxDatabindingViewDataBindingSafeUnboxSkinViewModelIsLive = 0;
        int skinViewModelIsLive = 0;
        java.lang.Boolean skinViewModelIsLiveGetValue = null;
        MediaSkinViewModel skinViewModel;
        // Reading and zeroing the flags under the lock means a setter or observer that fires
        // during this pass sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        mediaInfo = this.mediaInfo;
        playbackState = this.playbackState;
        skinViewModel = this.viewModel;
        // Every mask here contains 0x40, the bit invalidateAll sets, so a full invalidation
        // reaches all branches; 0x48 adds mediaInfo and 0x50 adds playbackState.
        boolean javaLangObjectNull = (dirtyFlags & 0x48L) != 0;
        boolean javaLangObjectNull1 = (dirtyFlags & 0x50L) != 0;
        // 0x62 is invalidate-all, viewModel or liveFlow. For example, a flow emission sets only
        // 0x2, so this block rereads the value while the child-variable branches below stay
        // skipped.
        if (((dirtyFlags & 0x62L) != 0)) {
                    StateFlow<java.lang.Boolean> skinViewModelLiveFlow = null;
                    if (skinViewModel != null) {
                        skinViewModelLiveFlow = skinViewModel.getLiveFlow();
                    }
                    // Moves the observer onto the current flow under local id 1, or drops it when
                    // the flow is null, so later emissions reach onChangeIsLive.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, skinViewModelLiveFlow);
                    if (skinViewModelLiveFlow != null) {
                        skinViewModelIsLiveGetValue = skinViewModelLiveFlow.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so with no view model or no flow,
                    // both includes get the visibility for the not-live case.
                    boolean skinViewModelIsLiveUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(skinViewModelIsLiveGetValue);
                    androidxDatabindingViewDataBindingSafeUnboxSkinViewModelIsLive = VisibilityUtils.visibilityIfVisible(skinViewModelIsLiveUnboxed);
                    skinViewModelIsLive = VisibilityUtils.visibilityIfGone(skinViewModelIsLiveUnboxed);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.liveInclude.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxSkinViewModelIsLive);
            this.vodInclude.getRoot().setVisibility(skinViewModelIsLive);
        }
        if (javaLangObjectNull) {
            this.liveInclude.setSkinViewModel(mediaInfo);
            this.vodInclude.setTrackSelector(mediaInfo);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.liveInclude.setMediaSkinViewModel(skinViewModel);
            this.vodInclude.setMediaSkinViewModel(skinViewModel);
        }
        if (javaLangObjectNull1) {
            this.vodInclude.setPlaybackState(playbackState);
        }
        // Runs after the child setters above so the includes apply the values handed to them in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.liveInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.vodInclude);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 alone
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vodInclude
        flag 1 (0x2L): liveFlow
        flag 2 (0x4L): liveInclude
        flag 3 (0x8L): mediaInfo
        flag 4 (0x10L): playbackState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    public MediaSkinVodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow sIncludes: bindings[0] is the root FrameLayout, and bindings[1] and
     * bindings[2] are the live and on-demand include bindings.
     */
    private MediaSkinVodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (PlayerSkinBinding3) bindings[1]
            , (MediaSkinBinding3) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.liveInclude);
        setContainedBinding(this.vodInclude);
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
        if (liveInclude.hasPendingBindings()) {
            return true;
        }
        if (vodInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveInclude.setLifecycleOwner(lifecycleOwner);
        vodInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40, which every mask in executeBindings contains, then invalidates both
            // includes and schedules a single rebind.
            this.mDirtyFlags = 0x40L;
        }
        liveInclude.invalidateAll();
        vodInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows this layout lacks the variable; a value
        // of the wrong type fails the cast.
        if (tv.tou.android.video.BindingVariables.n == variableId) {
            setMediaInfo((PlayerSettingsViewModel) variable);
        } else if (tv.tou.android.video.BindingVariables.j == variableId) {
            setPlaybackState((EpisodeListViewModel) variable);
        } else {
            if (tv.tou.android.video.BindingVariables.t != variableId) {
                return false;
            }
            setViewModel((MediaSkinViewModel) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local ids follow the flag mapping: 0 and 2 are the includes and 1 is the live flow
        // registered in executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVodInclude((MediaSkinBinding3) observable, fieldId);
            case 1 :
                return onChangeIsLive((StateFlow) observable, fieldId);
            case 2 :
                return onChangeLiveInclude((PlayerSkinBinding3) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeVodInclude(MediaSkinBinding3 Object, int fieldId) {
        // Only a change reported with BindingVariables.a marks the include dirty; any other field
        // id returns false and leaves the flags untouched.
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLive(StateFlow<java.lang.Boolean> Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveInclude(PlayerSkinBinding3 Object, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setPlaybackState(EpisodeListViewModel playbackState) {
        this.playbackState = playbackState;
        // The bit is set under the same lock executeBindings reads with, then a rebind is
        // requested so the new model is applied on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.j);
        super.requestRebind();
    }
    @Override
    public void setMediaInfo(PlayerSettingsViewModel mediaInfo) {
        this.mediaInfo = mediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.n);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MediaSkinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.t);
        super.requestRebind();
    }
}
