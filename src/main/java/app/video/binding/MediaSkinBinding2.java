/*
 * Binds a media player skin layout to a MediaSkinViewModel and a PlayerSettingsViewModel, keeping
 * view visibility, enabled state, icons, slider values and click listeners in step with the view
 * model's StateFlow values. Each observed flow owns one local field slot and one bit in
 * mDirtyFlags. A flow change reaches onFieldChange, which routes it to an onChangeObservable
 * handler that sets that bit under the object lock. executeBindings later takes and clears the
 * bits, reads and re-registers only the flows whose bits (or the view-model or full-invalidate
 * bits) are set, applies the results to the views, and finishes with the included title-area
 * binding. Clicks arrive through six ClickHandler instances and _internalCallbackOnClick, which
 * look up the view models at click time.
 */
package app.video.binding;

import com.google.android.material.slider.Slider;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.app.MediaRouteButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import player.ui.ViewExtensionsKt;
import playback.model.PlayerSettingsViewModel;
import app.ui.converters.VisibilityUtils;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.ViewIds;
import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView;
import tv.tou.android.video.ui.view.TimeToEdgeLiveEventTimeBar;
import tv.tou.android.video.ui.view.widgets.OttVolumeSlider;
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel;

/**
 * Implements ClickHandler.Listener so that the six ClickHandler instances built in the private
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class MediaSkinBinding2 extends PlayerSkinBinding3 implements ClickHandler.Listener {

    /**
     * Describes the one included layout, the title area, which is placed under the root (index 0)
     * and stored at binding index 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions: two guidelines, two barriers and a spacer, at
     * binding indices 19 to 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Group of volume controls whose visibility follows the volume-control-displayed flow.
     */
    @NonNull
    private final Group controlsGroup;
    /**
     * Six ClickHandler instances, each tagged with an id from 1 to 6 that _internalCallbackOnClick
     * switches on. They are created once and attached only on a full invalidation.
     */
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener6;
    /**
     * Root view at binding index 0, which receives the back click listener.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One bit per input: bits 1 to 65536 are local field slots 0 to 16, 131072 is the skin view
     * model, 262144 the media skin view model and 524288 a full invalidation. Bits 1048576 and
     * above are set only inside executeBindings. All reads and writes of this field happen while
     * holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // 24 is the total number of binding slots, indices 0 to 23, and it matches the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
                0,
                new String[]{"video_skin_title_area_include"},
                new int[]{18},
                new int[]{LayoutIds.VIDEO_SKIN_TITLE_AREA});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.START_GUIDELINE, 19);
        sViewsWithIds.put(ViewIds.END_GUIDELINE, 20);
        sViewsWithIds.put(ViewIds.BARRIER_START, 21);
        sViewsWithIds.put(ViewIds.BARRIER_END, 22);
        sViewsWithIds.put(ViewIds.SPACER, 23);
    }

    /**
     * Collects the 24 views under the given root and hands them to the private constructor, which
     * casts each slot to its view type.
     */
    public MediaSkinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 6, the volume-control-displayed flow, sets bit 64. Only the whole-object notification
     * BindingVariables.ALL marks it dirty; any other field id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeObservable6(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
            return true;
        }
    }

    /**
     * Slot 13, the remaining-time flow, sets bit 8192, which refreshes the live label's
     * time-to-edge text.
     */
    private boolean onChangeObservable13(StateFlow<Long> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8192L;
            return true;
        }
    }

    /**
     * Slot 15, the replay-earliest flow, sets bit 32768, which drives the skip button's
     * visibility.
     */
    private boolean onChangeObservable15(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32768L;
            return true;
        }
    }

    /**
     * Slot 12, the controls-display flow, sets bit 4096, which drives the live label's visibility.
     */
    private boolean onChangeObservable12(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4096L;
            return true;
        }
    }

    /**
     * Slot 10, the timeline flow, sets bit 1024. That bit falls inside mask 803840, so the
     * live/PVR block reruns and the time bar visibility is recomputed.
     */
    private boolean onChangeObservable10(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1024L;
            return true;
        }
    }

    /**
     * Slot 7, the volume icon flow, sets bit 128, which updates the cast button's icon resource.
     */
    private boolean onChangeObservable7(StateFlow<Integer> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
            return true;
        }
    }

    /**
     * Slot 9, the volume badge flow, sets bit 512, which updates the cast button's content
     * description.
     */
    private boolean onChangeObservable9(StateFlow<Integer> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 512L;
            return true;
        }
    }

    /**
     * Slot 0 is the included title-area binding. It sets bit 1, which no mask in executeBindings
     * tests; the included layout updates itself through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeObservable0(ItemDetailBinding TiInclude, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Slot 11, the volume level flow, sets bit 2048, which updates the volume slider's value.
     */
    private boolean onChangeObservable11(StateFlow<Integer> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2048L;
            return true;
        }
    }

    /**
     * Slot 5, the forward-to-live flow, sets bit 32, which drives the retry button's visibility.
     */
    private boolean onChangeObservable5(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
            return true;
        }
    }

    /**
     * Slot 4, the playing flow, sets bit 16, which drives the loading animation's enabled alpha.
     */
    private boolean onChangeObservable4(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
            return true;
        }
    }

    /**
     * Slot 16 watches the same playing flow a second time. It sets bit 65536, which feeds the
     * title and subtitle visibility.
     */
    private boolean onChangeObservable16(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 65536L;
            return true;
        }
    }

    /**
     * Slot 3, the media-state-restricted flow, sets bit 8, which switches whether the play/pause
     * view is shown as a play button.
     */
    private boolean onChangeObservable3(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Slot 1, the rendered flow, sets bit 2, which drives the media route button, overlay and next
     * button visibility.
     */
    private boolean onChangeObservable1(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Slot 2, the auto-hide flow, sets bit 4, which drives the content container's visibility.
     */
    private boolean onChangeObservable2(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Slot 14, the live/PVR controls flow, sets bit 16384. That bit lies in masks 803840, 802816
     * and 868352, so it touches the time bar, the buffering views and the title.
     */
    private boolean onChangeObservable14(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16384L;
            return true;
        }
    }

    /**
     * Slot 8, the play/pause-button-visible flow, sets bit 256, which drives the play/pause view's
     * visibility.
     */
    private boolean onChangeObservable8(StateFlow<Boolean> observableValue, int id) {
        if (id != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot of the flags and zeroing them under the lock means any change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so that every step of this pass uses the same view model reference, even if
        // the field is replaced meanwhile.
        @Nullable final MediaSkinViewModel mViewModel = this.mediaSkinViewModel;
        Boolean livePvrControlsVisibleValue;
        boolean playing;
        View.OnClickListener backClickListener;
        int volumeBadgeRes;
        long remainingTime;
        int livePvrVisibility;
        int replayEarliestVisibility;
        int volumeControlsVisibility;
        int playPauseButtonVisibility;
        View.OnClickListener playPauseClickListener;
        View.OnClickListener pauseClickListener;
        int volumeLevel;
        int volumeIconRes;
        int nextButtonVisibility;
        Slider.OnChangeListener volumeSliderListener;
        StateFlow<Boolean> livePvrControlsVisibleFlow;
        boolean loadingAnimationEnabled;
        int renderedVisibility;
        int controlsDisplayVisibility;
        boolean mediaStateRestricted;
        int maxVolume;
        int autoHideVisibility;
        int forwardToLiveVisibility;
        boolean livePvrControlsVisible;
        // 917502 is bits 2 through 65536 plus 262144 and 524288. When only the included binding
        // (bit 1) or the skin view model (131072) changed, no flow is read and every value keeps
        // its default.
        if ((dirtyFlags & 917502L) != 0L) {
            // 786432 is 262144 or 524288, so listeners and the maximum volume are re-read only
            // when the view model is replaced or everything is invalidated. A null view model
            // yields null listeners and a maximum of 0.
            if ((dirtyFlags & 786432L) != 0L && mViewModel != null) {
                maxVolume = mViewModel.getMaxVolume();
                playPauseClickListener = mViewModel.getPlayPauseClickListener();
                backClickListener = mViewModel.getBackClickListener();
                pauseClickListener = mViewModel.getPauseClickListener();
                volumeSliderListener = mViewModel.getVolumeSliderListener();
            } else {
                playPauseClickListener = null;
                backClickListener = null;
                pauseClickListener = null;
                volumeSliderListener = null;
                maxVolume = 0;
            }
            // Mask 786434 adds rendered bit 2. One rendered value feeds two helpers:
            // visibilityIfVisible for the route button and overlay, and visibilityIfGone for the
            // next button.
            if ((dirtyFlags & 786434L) != 0L) {
                StateFlow<Boolean> renderedFlow;
                if (mViewModel != null) {
                    renderedFlow = mViewModel.getRenderedFlow();
                } else {
                    renderedFlow = null;
                }
                // Points slot 1 at the current view model's flow, so later emissions reach
                // onFieldChange case 1 and set bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, renderedFlow);
                // safeUnbox turns a null flow or a null value into false.
                boolean rendered = ViewDataBinding.safeUnbox(renderedFlow != null ? renderedFlow.getValue() : null);
                renderedVisibility = VisibilityUtils.visibilityIfVisible(rendered);
                nextButtonVisibility = VisibilityUtils.visibilityIfGone(rendered);
            } else {
                nextButtonVisibility = 0;
                renderedVisibility = 0;
            }
            if ((dirtyFlags & 786436L) != 0L) {
                StateFlow<Boolean> autoHideFlow;
                if (mViewModel != null) {
                    autoHideFlow = mViewModel.getAutoHideFlow();
                } else {
                    autoHideFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, autoHideFlow);
                autoHideVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(autoHideFlow != null ? autoHideFlow.getValue() : null));
            } else {
                autoHideVisibility = 0;
            }
            if ((dirtyFlags & 786440L) != 0L) {
                StateFlow<Boolean> mediaStateRestrictedFlow;
                if (mViewModel != null) {
                    mediaStateRestrictedFlow = mViewModel.getMediaStateRestrictedFlow();
                } else {
                    mediaStateRestrictedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, mediaStateRestrictedFlow);
                mediaStateRestricted = ViewDataBinding.safeUnbox(mediaStateRestrictedFlow != null ? mediaStateRestrictedFlow.getValue() : null);
            } else {
                mediaStateRestricted = false;
            }
            if ((dirtyFlags & 786448L) != 0L) {
                StateFlow<Boolean> playingFlow;
                if (mViewModel != null) {
                    playingFlow = mViewModel.getPlayingFlow();
                } else {
                    playingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, playingFlow);
                // The loading animation is enabled when playback is not playing. A null playing
                // value unboxes to false, which gives enabled = true.
                loadingAnimationEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(playingFlow != null ? playingFlow.getValue() : null));
            } else {
                loadingAnimationEnabled = false;
            }
            if ((dirtyFlags & 786464L) != 0L) {
                StateFlow<Boolean> forwardToLiveVisibleFlow;
                if (mViewModel != null) {
                    forwardToLiveVisibleFlow = mViewModel.getForwardToLiveVisibleFlow();
                } else {
                    forwardToLiveVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, forwardToLiveVisibleFlow);
                forwardToLiveVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(forwardToLiveVisibleFlow != null ? forwardToLiveVisibleFlow.getValue() : null));
            } else {
                forwardToLiveVisibility = 0;
            }
            if ((dirtyFlags & 786496L) != 0L) {
                StateFlow<Boolean> volumeControlDisplayedFlow;
                if (mViewModel != null) {
                    volumeControlDisplayedFlow = mViewModel.getVolumeControlDisplayedFlow();
                } else {
                    volumeControlDisplayedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, volumeControlDisplayedFlow);
                volumeControlsVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(volumeControlDisplayedFlow != null ? volumeControlDisplayedFlow.getValue() : null));
            } else {
                volumeControlsVisibility = 0;
            }
            if ((dirtyFlags & 786560L) != 0L) {
                StateFlow<Integer> volumeIconFlow;
                if (mViewModel != null) {
                    volumeIconFlow = mViewModel.getVolumeIconFlow();
                } else {
                    volumeIconFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, volumeIconFlow);
                // A resource id. A null flow or value unboxes to 0.
                volumeIconRes = ViewDataBinding.safeUnbox(volumeIconFlow != null ? volumeIconFlow.getValue() : null);
            } else {
                volumeIconRes = 0;
            }
            if ((dirtyFlags & 786688L) != 0L) {
                StateFlow<Boolean> playPauseButtonVisibleFlow;
                if (mViewModel != null) {
                    playPauseButtonVisibleFlow = mViewModel.getPlayPauseButtonVisibleFlow();
                } else {
                    playPauseButtonVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, playPauseButtonVisibleFlow);
                playPauseButtonVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(playPauseButtonVisibleFlow != null ? playPauseButtonVisibleFlow.getValue() : null));
            } else {
                playPauseButtonVisibility = 0;
            }
            if ((dirtyFlags & 786944L) != 0L) {
                StateFlow<Integer> volumeBadgeFlow;
                if (mViewModel != null) {
                    volumeBadgeFlow = mViewModel.getVolumeBadgeFlow();
                } else {
                    volumeBadgeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, volumeBadgeFlow);
                volumeBadgeRes = ViewDataBinding.safeUnbox(volumeBadgeFlow != null ? volumeBadgeFlow.getValue() : null);
            } else {
                volumeBadgeRes = 0;
            }
            if ((dirtyFlags & 788480L) != 0L) {
                StateFlow<Integer> volumeLevelFlow;
                if (mViewModel != null) {
                    volumeLevelFlow = mViewModel.getVolumeLevelFlow();
                } else {
                    volumeLevelFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, volumeLevelFlow);
                volumeLevel = ViewDataBinding.safeUnbox(volumeLevelFlow != null ? volumeLevelFlow.getValue() : null);
            } else {
                volumeLevel = 0;
            }
            if ((dirtyFlags & 790528L) != 0L) {
                StateFlow<Boolean> controlsDisplayFlow;
                if (mViewModel != null) {
                    controlsDisplayFlow = mViewModel.getControlsDisplayFlow();
                } else {
                    controlsDisplayFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, controlsDisplayFlow);
                controlsDisplayVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(controlsDisplayFlow != null ? controlsDisplayFlow.getValue() : null));
            } else {
                controlsDisplayVisibility = 0;
            }
            if ((dirtyFlags & 794624L) != 0L) {
                StateFlow<Long> remainingTimeFlow;
                if (mViewModel != null) {
                    remainingTimeFlow = mViewModel.getRemainingTimeFlow();
                } else {
                    remainingTimeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, remainingTimeFlow);
                remainingTime = ViewDataBinding.safeUnbox(remainingTimeFlow != null ? remainingTimeFlow.getValue() : null);
            } else {
                remainingTime = 0L;
            }
            // 803840 is 786432 plus live/PVR bit 16384 and timeline bit 1024. The timeline bit
            // belongs here because the time bar visibility combines both flags.
            long livePvrDirtyFlags = dirtyFlags & 803840L;
            if (livePvrDirtyFlags != 0L) {
                if (mViewModel != null) {
                    livePvrControlsVisibleFlow = mViewModel.getLivePvrControlsVisibleFlow();
                } else {
                    livePvrControlsVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, livePvrControlsVisibleFlow);
                if (livePvrControlsVisibleFlow != null) {
                    livePvrControlsVisibleValue = livePvrControlsVisibleFlow.getValue();
                } else {
                    livePvrControlsVisibleValue = null;
                }
                livePvrControlsVisible = ViewDataBinding.safeUnbox(livePvrControlsVisibleValue);
                if (livePvrDirtyFlags != 0L) {
                    // Marks whether the timeline flag still has to be read for the time bar visibility
                    if (livePvrControlsVisible) {
                        // 2097152 records that the time bar is shown regardless, so the timeline
                        // flow is not read later in this pass.
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                // 802816 leaves out the timeline bit: the buffering views and the time bar's
                // enabled state depend only on the live/PVR flag.
                if ((dirtyFlags & 802816L) != 0L) {
                    livePvrVisibility = VisibilityUtils.visibilityIfVisible(livePvrControlsVisible);
                } else {
                    livePvrVisibility = 0;
                }
            } else {
                livePvrControlsVisibleValue = null;
                livePvrControlsVisibleFlow = null;
                livePvrVisibility = 0;
                livePvrControlsVisible = false;
            }
            if ((dirtyFlags & 819200L) != 0L) {
                StateFlow<Boolean> replayEarliestVisibleFlow;
                if (mViewModel != null) {
                    replayEarliestVisibleFlow = mViewModel.getReplayEarliestVisibleFlow();
                } else {
                    replayEarliestVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, replayEarliestVisibleFlow);
                replayEarliestVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(replayEarliestVisibleFlow != null ? replayEarliestVisibleFlow.getValue() : null));
            } else {
                replayEarliestVisibility = 0;
            }
            // 868352 is 786432 plus playing bit 65536 and live/PVR bit 16384, the inputs of the
            // title visibility.
            long playingDirtyFlags = dirtyFlags & 868352L;
            if (playingDirtyFlags != 0L) {
                StateFlow<Boolean> playingFlow;
                if (mViewModel != null) {
                    playingFlow = mViewModel.getPlayingFlow();
                } else {
                    playingFlow = null;
                }
                // Registers the same playing flow under slot 16 as well as slot 4, so an emission
                // sets both bit 16 and bit 65536.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, playingFlow);
                playing = ViewDataBinding.safeUnbox(playingFlow != null ? playingFlow.getValue() : null);
                if (playingDirtyFlags != 0L) {
                    // Marks whether the live/PVR flag still has to be read for the title visibility
                    dirtyFlags |= playing ? 8388608L : 4194304L;
                }
            } else {
                playing = false;
            }
        } else {
            // Defaults only. Each view update below is guarded by the same bits that would have
            // computed these values, so none of them is applied when this branch runs.
            backClickListener = null;
            playPauseClickListener = null;
            volumeSliderListener = null;
            pauseClickListener = null;
            livePvrControlsVisibleFlow = null;
            livePvrControlsVisibleValue = null;
            playing = false;
            livePvrVisibility = 0;
            forwardToLiveVisibility = 0;
            maxVolume = 0;
            renderedVisibility = 0;
            nextButtonVisibility = 0;
            autoHideVisibility = 0;
            loadingAnimationEnabled = false;
            volumeLevel = 0;
            volumeBadgeRes = 0;
            volumeIconRes = 0;
            controlsDisplayVisibility = 0;
            replayEarliestVisibility = 0;
            mediaStateRestricted = false;
            playPauseButtonVisibility = 0;
            volumeControlsVisibility = 0;
            livePvrControlsVisible = false;
            remainingTime = 0L;
        }
        boolean showTitle;
        // Bit 4194304 is set only when playing is false. Only then does the live/PVR flag decide
        // the title, and it is re-read and re-registered on slot 14.
        if ((dirtyFlags & 4194304L) != 0L) {
            StateFlow<Boolean> livePvrFlow = mViewModel != null ? mViewModel.getLivePvrControlsVisibleFlow() : livePvrControlsVisibleFlow;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 14, livePvrFlow);
            livePvrControlsVisible = ViewDataBinding.safeUnbox(livePvrFlow != null ? livePvrFlow.getValue() : livePvrControlsVisibleValue);
            // When live/PVR is false and its mask is dirty, this also requests the timeline read
            // below.
            if ((dirtyFlags & 803840L) != 0L) {
                if (livePvrControlsVisible) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
            showTitle = !livePvrControlsVisible;
        } else {
            showTitle = false;
        }
        long titleDirtyFlags = dirtyFlags & 868352L;
        int titleVisibility;
        int subtitleVisibility;
        // Worked cases: playing true shows the title. Playing false with live/PVR true hides it.
        // Playing false with live/PVR false shows it. The subtitle uses invisibleIfNotVisible on
        // the same flag.
        if (titleDirtyFlags != 0L) {
            if (playing) {
                showTitle = true;
            }
            subtitleVisibility = VisibilityUtils.invisibleIfNotVisible(showTitle);
            titleVisibility = VisibilityUtils.visibilityIfVisible(showTitle);
        } else {
            subtitleVisibility = 0;
            titleVisibility = 0;
        }
        boolean timelineVisible;
        // Reached only when bit 1048576 was set, meaning live/PVR controls are not visible, so
        // only then does the timeline flag matter.
        if ((dirtyFlags & 1048576L) != 0L) {
            StateFlow<Boolean> timelineVisibleFlow;
            if (mViewModel != null) {
                timelineVisibleFlow = mViewModel.getTimelineVisibleFlow();
            } else {
                timelineVisibleFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, timelineVisibleFlow);
            timelineVisible = ViewDataBinding.safeUnbox(timelineVisibleFlow != null ? timelineVisibleFlow.getValue() : null);
        } else {
            timelineVisible = false;
        }
        long timeBarDirtyFlags = dirtyFlags & 803840L;
        int timeBarVisibility;
        if (timeBarDirtyFlags != 0L) {
            // Example: live/PVR false and timeline true gives true. Live/PVR true shows the bar
            // without consulting the timeline.
            timeBarVisibility = VisibilityUtils.visibilityIfVisible(livePvrControlsVisible ? true : timelineVisible);
        } else {
            timeBarVisibility = 0;
        }
        // Listener and bound updates run only when the view model is replaced or on full
        // invalidation, matching where these values were read.
        if ((dirtyFlags & 786432L) != 0L) {
            this.mediaRouteButton.setOnClickListener(pauseClickListener);
            this.rootLayout.setOnClickListener(backClickListener);
            this.playPauseView.setOnClickListener(playPauseClickListener);
            this.includedBinding.setViewModel(mViewModel);
            // The upper bound is set here, earlier in the pass than setValue below, so when both
            // change together the new bound is already in place.
            this.volumeSlider.setValueTo(maxVolume);
            ViewExtensionsKt.addSliderChangeListener(this.volumeSlider, volumeSliderListener);
        }
        if ((dirtyFlags & 786434L) != 0L) {
            this.mediaRouteButton.setVisibility(renderedVisibility);
            this.overlayView.setVisibility(renderedVisibility);
            this.nextButton.setVisibility(nextButtonVisibility);
        }
        if ((dirtyFlags & 802816L) != 0L) {
            this.bufferingLayout.setVisibility(livePvrVisibility);
            this.loadingAnimation.setVisibility(livePvrVisibility);
            // The time bar is enabled exactly when live/PVR controls are visible.
            this.timeBar.setEnabled(livePvrControlsVisible);
            this.bufferingAnimation.setVisibility(livePvrVisibility);
        }
        if ((dirtyFlags & 786448L) != 0L) {
            ViewExtensionsKt.setViewEnabledAlpha(this.loadingAnimation, loadingAnimationEnabled);
        }
        // Bit 524288 comes only from invalidateAll. The ClickHandlers look up the view model at
        // click time, so replacing a view model needs no re-attachment.
        if ((dirtyFlags & 524288L) != 0L) {
            this.retryButton.setOnClickListener(this.onClickListener4);
            this.contentContainer.setOnClickListener(this.onClickListener1);
            this.subtitleText.setOnClickListener(this.onClickListener2);
            this.skipButton.setOnClickListener(this.onClickListener3);
            this.nextButton.setOnClickListener(this.onClickListener5);
            this.castButton.setOnClickListener(this.onClickListener6);
        }
        if ((dirtyFlags & 786464L) != 0L) {
            this.retryButton.setVisibility(forwardToLiveVisibility);
        }
        if ((dirtyFlags & 786436L) != 0L) {
            this.contentContainer.setVisibility(autoHideVisibility);
        }
        if (titleDirtyFlags != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 786496L) != 0L) {
            this.controlsGroup.setVisibility(volumeControlsVisibility);
        }
        if ((dirtyFlags & 786688L) != 0L) {
            this.playPauseView.setVisibility(playPauseButtonVisibility);
        }
        if ((dirtyFlags & 786440L) != 0L) {
            // Passes the restricted flag to the extension, which decides whether the play/pause
            // view is displayed as a play button.
            ViewExtensionsKt.bindDisplayPlayPauseAnimationViewAsPlayButton(this.playPauseView, mediaStateRestricted);
        }
        if (timeBarDirtyFlags != 0L) {
            this.timeBar.setVisibility(timeBarVisibility);
        }
        if ((dirtyFlags & 819200L) != 0L) {
            this.skipButton.setVisibility(replayEarliestVisibility);
        }
        if ((dirtyFlags & 790528L) != 0L) {
            this.liveLabel.setVisibility(controlsDisplayVisibility);
        }
        if ((dirtyFlags & 794624L) != 0L) {
            // The liveLabel gets both its visibility (controls-display flow) and its text
            // (remaining time) from separate flows with separate bits.
            ViewExtensionsKt.setTimeToLiveEdgeText(this.liveLabel, remainingTime);
        }
        if ((dirtyFlags & 786560L) != 0L) {
            this.castButton.setIconResource(volumeIconRes);
        }
        if ((dirtyFlags & 786944L) != 0L) {
            ViewExtensionsKt.setContentDescriptionRes(this.castButton, volumeBadgeRes);
        }
        if ((dirtyFlags & 788480L) != 0L) {
            this.volumeSlider.setValue(volumeLevel);
        }
        // Runs the included title-area binding's pending work in the same pass, whether or not any
        // of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding's flows are collected under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or the included binding reports pending
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 524288 lies inside every mask in executeBindings, so the
            // next pass recomputes every value and re-attaches the click listeners.
            this.mDirtyFlags = 524288;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts the two variable ids and returns false for any other. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BindingVariables.SKIN_VIEW_MODEL == variableId) {
            setSkinViewModel((PlayerSettingsViewModel) value);
        } else if (BindingVariables.MEDIA_SKIN_VIEW_MODEL != variableId) {
            return false;
        } else {
            setMediaSkinViewModel((MediaSkinViewModel) value);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot, 0 to 16, the 17 slots declared to the superclass. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((ItemDetailBinding) object, fieldId);
            case 1:
                return onChangeObservable1((StateFlow) object, fieldId);
            case 2:
                return onChangeObservable2((StateFlow) object, fieldId);
            case 3:
                return onChangeObservable3((StateFlow) object, fieldId);
            case 4:
                return onChangeObservable4((StateFlow) object, fieldId);
            case 5:
                return onChangeObservable5((StateFlow) object, fieldId);
            case 6:
                return onChangeObservable6((StateFlow) object, fieldId);
            case 7:
                return onChangeObservable7((StateFlow) object, fieldId);
            case 8:
                return onChangeObservable8((StateFlow) object, fieldId);
            case 9:
                return onChangeObservable9((StateFlow) object, fieldId);
            case 10:
                return onChangeObservable10((StateFlow) object, fieldId);
            case 11:
                return onChangeObservable11((StateFlow) object, fieldId);
            case 12:
                return onChangeObservable12((StateFlow) object, fieldId);
            case 13:
                return onChangeObservable13((StateFlow) object, fieldId);
            case 14:
                return onChangeObservable14((StateFlow) object, fieldId);
            case 15:
                return onChangeObservable15((StateFlow) object, fieldId);
            case 16:
                return onChangeObservable16((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The 17 passed to the superclass is the number of local observable slots, 0 to 16. The casts
     * follow the slot order produced by mapBindings.
     */
    private MediaSkinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 17, (MediaRouteButton) bindings[1], (View) bindings[2], (FrameLayout) bindings[11], (LottieAnimationView) bindings[5], (Button) bindings[13], (Barrier) bindings[21], (FrameLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (PlayPauseLottieAnimationView) bindings[4], (TimeToEdgeLiveEventTimeBar) bindings[10], (Button) bindings[12], (LottieAnimationView) bindings[3], (Barrier) bindings[22], (TextView) bindings[9], (Button) bindings[14], (Guideline) bindings[19], (Guideline) bindings[20], (ItemDetailBinding) bindings[18], (MaterialButton) bindings[15], (OttVolumeSlider) bindings[16], (Space) bindings[23]);
        // Clearing each bound view's tag removes the layout marker that mapBindings used to locate
        // the view.
        this.mediaRouteButton.setTag(null);
        this.overlayView.setTag(null);
        this.bufferingLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.retryButton.setTag(null);
        this.contentContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.controlsGroup = (Group) bindings[17];
        this.controlsGroup.setTag(null);
        this.playPauseView.setTag(null);
        this.timeBar.setTag(null);
        this.skipButton.setTag(null);
        this.bufferingAnimation.setTag(null);
        this.liveLabel.setTag(null);
        this.nextButton.setTag(null);
        setContainedBinding(this.includedBinding);
        this.castButton.setTag(null);
        this.volumeSlider.setTag(null);
        setRootTag(view);
        // Ids map to views through the attachments in executeBindings: 1 content container, 2
        // subtitle, 3 skip, 4 retry, 5 next, 6 cast.
        this.onClickListener6 = new ClickHandler(this, 6);
        this.onClickListener4 = new ClickHandler(this, 4);
        this.onClickListener5 = new ClickHandler(this, 5);
        this.onClickListener2 = new ClickHandler(this, 2);
        this.onClickListener1 = new ClickHandler(this, 1);
        this.onClickListener3 = new ClickHandler(this, 3);
        // Called last, after every field is assigned, because it schedules a rebind that touches
        // all of these views.
        invalidateAll();
    }

    @Override
    public void setSkinViewModel(@Nullable PlayerSettingsViewModel skinViewModel) {
        // Bit 131072 is not tested in executeBindings. This view model is read only at click time,
        // by handler 5.
        this.skinViewModel = skinViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(BindingVariables.SKIN_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        @Nullable MediaSkinViewModel mViewModel;
        switch (sourceId) {
            // Content container: acts only when the playing value is false, and then forwards the
            // tap to the subtitle view's click.
            case 1:
                mViewModel = this.mediaSkinViewModel;
                if (mViewModel != null) {
                    StateFlow playingFlow = mViewModel.getPlayingFlow();
                    boolean playing = playingFlow != null;
                    // A null playing flow does nothing. If the flow exists but its value is null,
                    // unboxing throws NullPointerException. The performClick goes through
                    // listener 2, so togglePlay runs once.
                    if (playing && !((Boolean) playingFlow.getValue()).booleanValue() && this.subtitleText != null) {
                        this.subtitleText.performClick();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                mViewModel = this.mediaSkinViewModel;
                if (mViewModel != null) {
                    // Subtitle tap toggles playback. It is a no-op while the media skin view model
                    // is null.
                    mViewModel.togglePlay();
                    return;
                }
                return;
            case 3:
                mViewModel = this.mediaSkinViewModel;
                if (mViewModel != null) {
                    // Skip button tap seeks to the start.
                    mViewModel.seekToStart();
                    return;
                }
                return;
            case 4:
                mViewModel = this.mediaSkinViewModel;
                if (mViewModel != null) {
                    // The retry button toggles playback, the same action as the subtitle.
                    mViewModel.togglePlay();
                    return;
                }
                return;
            case 5:
                PlayerSettingsViewModel skinViewModel = this.skinViewModel;
                if (skinViewModel != null) {
                    // The next button opens the main menu through the skin view model, not the
                    // media skin view model.
                    skinViewModel.openMainMenu();
                    return;
                }
                return;
            case 6:
                mViewModel = this.mediaSkinViewModel;
                if (mViewModel != null) {
                    // The cast button tap resets the volume controls.
                    mViewModel.resetVolumeControls();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setMediaSkinViewModel(@Nullable MediaSkinViewModel mediaSkinViewModel) {
        this.mediaSkinViewModel = mediaSkinViewModel;
        synchronized (this) {
            // Bit 262144 sits in every flow mask, so the next pass re-reads and re-registers every
            // flow and listener from the new view model, or clears them to defaults if it is null.
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(BindingVariables.MEDIA_SKIN_VIEW_MODEL);
        super.requestRebind();
    }
}
