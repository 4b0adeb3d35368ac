/*
 * Binds a video player's control overlay layout to three view models: a media skin view model that
 * supplies StateFlows and listeners, an episode list view model, and a player settings view model.
 * Setters and flow emissions set bits in one dirty mask and request a rebind. executeBindings then
 * snapshots and clears the mask, reads only the flows whose bits are set, re-registers them in
 * their local field slots, and pushes the derived values into the views. Four click handlers route
 * button presses back through _internalCallbackOnClick to whichever view model is current at click
 * time. The included title area binding is kept in step for lifecycle, invalidation, pending state
 * and execution.
 */
package binding;

import com.google.android.material.slider.Slider;
import kotlinx.coroutines.flow.StateFlow;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.video.binding.ItemDetailBinding;
import app.video.binding.MediaSkinBinding3;
import androidx.mediarouter.app.MediaRouteButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import app.ui.converters.VisibilityUtils;
import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import player.ui.ViewExtensionsKt;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.PlayerStringResources;
import tv.tou.android.video.ViewIds;
import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView;
import tv.tou.android.video.ui.view.SeekThumbnailDefaultTimeBar;
import tv.tou.android.video.ui.view.widgets.OttVolumeSlider;
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel;

/**
 * Implements ClickHandler.Listener so the four ClickHandler instances built in the constructor can
 * call back into _internalCallbackOnClick with their numeric id.
 */
public class MediaSkinControlsBindingImpl extends MediaSkinBinding3
	implements ClickHandler.Listener {

    /**
     * Describes the one included layout: the root at index 0 includes the title area layout, whose
     * binding lands at bindings index 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings indices 19 to 23 for guidelines, barriers and the spacer, which
     * are looked up but never bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each callback carries a fixed id (1 to 4) that selects a branch in _internalCallbackOnClick;
     * the field name's digit matches that id.
     */
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    /**
     * Root view at bindings index 0; its click listener is taken from the media skin view model's
     * back click listener.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener clickCallback4;
    /**
     * Group at bindings index 17 whose visibility follows the volume control displayed flow, so
     * its member views show and hide together.
     */
    @NonNull
    private final Group volumeGroup;
    /**
     * Bit n for n from 0 to 17 marks a change in local field slot n; 0x40000 marks trackSelector,
     * 0x80000 playbackState, 0x100000 mediaSkinViewModel, and 0x200000 a full invalidate.
     * executeBindings derives 0x400000 to 0x2000000 from the rendered value. Guarded by this
     * object's lock.
     */
    private long mDirtyFlags;

    /**
     * Every handler below follows one rule: only a whole-object change (fieldId equal to
     * BindingVariables.all) sets the slot's bit and returns true so a rebind is scheduled; any
     * other fieldId returns false and leaves the mask alone. This one is slot 6, the previous
     * visible flow, bit 0x40.
     */
    private boolean onObservableChanged6(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5, the position flow, bit 0x20; feeds the elapsed time text.
     */
    private boolean onObservableChanged5(StateFlow<Long> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 17, the seek position flow, bit 0x20000; feeds the duration text's time.
     */
    private boolean onObservableChanged17(StateFlow<Long> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 15, the thumbnail bitmap flow, bit 0x8000.
     */
    private boolean onObservableChanged15(StateFlow<Bitmap> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0, the seeking flow, bit 0x1; drives the thumbnail card's visibility.
     */
    private boolean onObservableChanged0(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 16, the controls display flow, bit 0x10000; drives the duration text's visibility.
     */
    private boolean onObservableChanged16(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 12, the timeline visible flow, bit 0x1000; drives three timeline views.
     */
    private boolean onObservableChanged12(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8, the volume icon flow, bit 0x100; its value is used as an icon resource id.
     */
    private boolean onObservableChanged8(StateFlow<Integer> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 10, the volume badge flow, bit 0x400; its value is used as a content description
     * resource id.
     */
    private boolean onObservableChanged10(StateFlow<Integer> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the included title area binding, bit 0x2. That bit is outside every mask tested
     * in executeBindings, so it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onObservableChanged1(ItemDetailBinding binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 13, the volume level flow, bit 0x2000; sets the slider value.
     */
    private boolean onObservableChanged13(StateFlow<Integer> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2, the duration flow, bit 0x4; sets the title text time and the seek bar description.
     */
    private boolean onObservableChanged2(StateFlow<Long> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 11, the episodes visible flow, bit 0x800; it also forces the rendered flow to be
     * re-read.
     */
    private boolean onObservableChanged11(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4, the media state restricted flow, bit 0x10.
     */
    private boolean onObservableChanged4(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, the rendered flow, bit 0x8; several visibilities depend on it, including the
     * previous and next buttons.
     */
    private boolean onObservableChanged3(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9, the play/pause button visible flow, bit 0x200.
     */
    private boolean onObservableChanged9(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7, the volume control displayed flow, bit 0x80.
     */
    private boolean onObservableChanged7(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 14, the forward visible flow, bit 0x4000; sets the enabled alpha of the previous
     * button.
     */
    private boolean onObservableChanged14(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs in two phases: it first reads every needed flow value into locals, then writes only to
     * views whose mask bits are set. Each mask includes 0x300000, so a new media skin view model
     * or a full invalidate refreshes every view. Locals keep their zero, false or null defaults
     * when their bit is clear; that is harmless because the matching view write is skipped under
     * the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a flow that emits while bindings run
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaSkinViewModel viewModel = mediaSkinViewModel;
        int controlsVisibility = 0;
        long seekPosition = 0L;
        boolean rendered = false;
        View.OnClickListener pauseClickListener = null;
        int thumbnailVisibility = 0;
        int maxVolume = 0;
        int volumeBadge = 0;
        int seekPositionVisibility = 0;
        int timelineVisibility = 0;
        int settingsButtonVisibility = 0;
        int playPauseVisibility = 0;
        Slider.OnSliderTouchListener volumeSliderChangeListener = null;
        boolean mediaStateRestricted = false;
        Slider.OnChangeListener volumeSliderListener = null;
        Bitmap thumbnail = null;
        int volumeControlVisibility = 0;
        View.OnClickListener playPauseClickListener = null;
        View.OnClickListener backClickListener = null;
        int volumeIcon = 0;
        int volumeLevel = 0;
        boolean forwardVisible = false;
        long duration = 0L;
        long position = 0L;
        // 0x33fffd covers slots 0 and 2 to 17 plus the viewmodel and invalidate bits; it leaves
        // out slot 1 and the two setter bits 0x40000 and 0x80000, which no view depends on.
        if ((0x33fffdL & dirtyFlags) != 0L) {
            // With a null view model the flow stays null, safeUnbox turns the null value into
            // false, and the registration in slot 0 is cleared.
            if ((dirtyFlags & 0x300001L) != 0L) {
                StateFlow<Boolean> seekingFlow;
                if (viewModel != null) {
                    seekingFlow = viewModel.getSeekingFlow();
                } else {
                    seekingFlow = null;
                }
                // Ties this flow to slot 0, so its later emissions return through onFieldChange
                // with localFieldId 0 and set bit 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, seekingFlow);
                thumbnailVisibility = VisibilityUtils.invisibleIfNotVisible(ViewDataBinding.safeUnbox(seekingFlow != null ? seekingFlow.getValue() : null));
            }
            if ((dirtyFlags & 0x300004L) != 0L) {
                StateFlow<Long> durationFlow;
                if (viewModel != null) {
                    durationFlow = viewModel.getDurationFlow();
                } else {
                    durationFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, durationFlow);
                duration = ViewDataBinding.safeUnbox(durationFlow != null ? durationFlow.getValue() : null);
            }
            // These values come straight from the view model rather than from flows, so only a new
            // view model (0x100000) or a full invalidate (0x200000) re-reads them.
            if ((dirtyFlags & 0x300000L) != 0L && viewModel != null) {
                maxVolume = viewModel.getMaxVolume();
                playPauseClickListener = viewModel.getPlayPauseClickListener();
                backClickListener = viewModel.getBackClickListener();
                pauseClickListener = viewModel.getPauseClickListener();
                volumeSliderListener = viewModel.getVolumeSliderListener();
                volumeSliderChangeListener = viewModel.getVolumeSliderChangeListener();
            }
            // 0x300848 enters this block when rendered, previous visible (0x40) or episodes
            // visible (0x800) changed, because both button visibilities combine rendered with
            // another flow.
            if ((dirtyFlags & 0x300848L) != 0L) {
                StateFlow<Boolean> renderedFlow;
                if (viewModel != null) {
                    renderedFlow = viewModel.getRenderedFlow();
                } else {
                    renderedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, renderedFlow);
                rendered = ViewDataBinding.safeUnbox(renderedFlow != null ? renderedFlow.getValue() : null);
                // Marks which dependent expressions must be evaluated below
                if ((dirtyFlags & 0x300048L) != 0L) {
                    // For example, if rendered is true and bit 0x8 is dirty, 0x800000 is added and
                    // the previous visible flow is read below; if rendered is false, 0x400000 is
                    // added, that flow is skipped, and the button is computed from false.
                    if (rendered)
                        dirtyFlags |= 0x800000L;
                    else
                        dirtyFlags |= 0x400000L;
                }
                // Same choice for the episodes visible flow: 0x2000000 reads it, 0x1000000 leaves
                // it unread.
                if ((dirtyFlags & 0x300808L) != 0L) {
                    if (rendered)
                        dirtyFlags |= 0x2000000L;
                    else
                        dirtyFlags |= 0x1000000L;
                }
                // Only a change in rendered itself (0x8) or a viewmodel/invalidate recomputes
                // these two visibilities; changes to previous or episodes visible alone leave them
                // as they are.
                if ((dirtyFlags & 0x300008L) != 0L) {
                    controlsVisibility = VisibilityUtils.visibilityIfVisible(rendered);
                    settingsButtonVisibility = VisibilityUtils.invisibleIfNotVisible(rendered);
                }
            }
            if ((dirtyFlags & 0x300010L) != 0L) {
                StateFlow<Boolean> mediaStateRestrictedFlow;
                if (viewModel != null) {
                    mediaStateRestrictedFlow = viewModel.getMediaStateRestrictedFlow();
                } else {
                    mediaStateRestrictedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, mediaStateRestrictedFlow);
                mediaStateRestricted = ViewDataBinding.safeUnbox(mediaStateRestrictedFlow != null ? mediaStateRestrictedFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x300020L) != 0L) {
                StateFlow<Long> positionFlow;
                if (viewModel != null) {
                    positionFlow = viewModel.getPositionFlow();
                } else {
                    positionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, positionFlow);
                position = ViewDataBinding.safeUnbox(positionFlow != null ? positionFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x300080L) != 0L) {
                StateFlow<Boolean> volumeControlDisplayedFlow;
                if (viewModel != null) {
                    volumeControlDisplayedFlow = viewModel.getVolumeControlDisplayedFlow();
                } else {
                    volumeControlDisplayedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, volumeControlDisplayedFlow);
                volumeControlVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(volumeControlDisplayedFlow != null ? volumeControlDisplayedFlow.getValue() : null));
            }
            if ((dirtyFlags & 0x300100L) != 0L) {
                StateFlow<Integer> volumeIconFlow;
                if (viewModel != null) {
                    volumeIconFlow = viewModel.getVolumeIconFlow();
                } else {
                    volumeIconFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, volumeIconFlow);
                volumeIcon = ViewDataBinding.safeUnbox(volumeIconFlow != null ? volumeIconFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x300200L) != 0L) {
                StateFlow<Boolean> playPauseButtonVisibleFlow;
                if (viewModel != null) {
                    playPauseButtonVisibleFlow = viewModel.getPlayPauseButtonVisibleFlow();
                } else {
                    playPauseButtonVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, playPauseButtonVisibleFlow);
                playPauseVisibility = VisibilityUtils.invisibleIfNotVisible(ViewDataBinding.safeUnbox(playPauseButtonVisibleFlow != null ? playPauseButtonVisibleFlow.getValue() : null));
            }
            if ((dirtyFlags & 0x300400L) != 0L) {
                StateFlow<Integer> volumeBadgeFlow;
                if (viewModel != null) {
                    volumeBadgeFlow = viewModel.getVolumeBadgeFlow();
                } else {
                    volumeBadgeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, volumeBadgeFlow);
                volumeBadge = ViewDataBinding.safeUnbox(volumeBadgeFlow != null ? volumeBadgeFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x301000L) != 0L) {
                StateFlow<Boolean> timelineVisibleFlow;
                if (viewModel != null) {
                    timelineVisibleFlow = viewModel.getTimelineVisibleFlow();
                } else {
                    timelineVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, timelineVisibleFlow);
                timelineVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(timelineVisibleFlow != null ? timelineVisibleFlow.getValue() : null));
            }
            if ((dirtyFlags & 0x302000L) != 0L) {
                StateFlow<Integer> volumeLevelFlow;
                if (viewModel != null) {
                    volumeLevelFlow = viewModel.getVolumeLevelFlow();
                } else {
                    volumeLevelFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, volumeLevelFlow);
                volumeLevel = ViewDataBinding.safeUnbox(volumeLevelFlow != null ? volumeLevelFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x304000L) != 0L) {
                StateFlow<Boolean> forwardVisibleFlow;
                if (viewModel != null) {
                    forwardVisibleFlow = viewModel.getForwardVisibleFlow();
                } else {
                    forwardVisibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, forwardVisibleFlow);
                forwardVisible = ViewDataBinding.safeUnbox(forwardVisibleFlow != null ? forwardVisibleFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x308000L) != 0L) {
                StateFlow<Bitmap> thumbnailBitmapFlow;
                if (viewModel != null) {
                    thumbnailBitmapFlow = viewModel.getThumbnailBitmapFlow();
                } else {
                    thumbnailBitmapFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, thumbnailBitmapFlow);
                // No unboxing here: a null flow or a null value leaves thumbnail null, and that
                // null is passed on to setThumbnail.
                if (thumbnailBitmapFlow != null) {
                    thumbnail = thumbnailBitmapFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x310000L) != 0L) {
                StateFlow<Boolean> controlsDisplayFlow;
                if (viewModel != null) {
                    controlsDisplayFlow = viewModel.getControlsDisplayFlow();
                } else {
                    controlsDisplayFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, controlsDisplayFlow);
                seekPositionVisibility = VisibilityUtils.invisibleIfNotVisible(ViewDataBinding.safeUnbox(controlsDisplayFlow != null ? controlsDisplayFlow.getValue() : null));
            }
            if ((dirtyFlags & 0x320000L) != 0L) {
                StateFlow<Long> seekPositionFlow;
                if (viewModel != null) {
                    seekPositionFlow = viewModel.getSeekPositionFlow();
                } else {
                    seekPositionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, seekPositionFlow);
                seekPosition = ViewDataBinding.safeUnbox(seekPositionFlow != null ? seekPositionFlow.getValue() : null);
            }
        }
        // Read only when rendered was true in this pass, so the previous visible flow is
        // registered or refreshed only then.
        boolean previousVisible = false;
        if ((dirtyFlags & 0x800000L) != 0L) {
            StateFlow<Boolean> previousVisibleFlow;
            if (viewModel != null) {
                previousVisibleFlow = viewModel.getPreviousVisibleFlow();
            } else {
                previousVisibleFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, previousVisibleFlow);
            previousVisible = ViewDataBinding.safeUnbox(previousVisibleFlow != null ? previousVisibleFlow.getValue() : null);
        }
        boolean episodesVisible = false;
        // Read only when rendered was true and a related bit was dirty; otherwise episodesVisible
        // stays false.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            StateFlow<Boolean> episodesVisibleFlow;
            if (viewModel != null) {
                episodesVisibleFlow = viewModel.getEpisodesVisibleFlow();
            } else {
                episodesVisibleFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 11, episodesVisibleFlow);
            episodesVisible = ViewDataBinding.safeUnbox(episodesVisibleFlow != null ? episodesVisibleFlow.getValue() : null);
        }
        // Saved once because it gates both the computation here and the previous button's
        // visibility write further down.
        long liveVisibilityFlags = dirtyFlags & 0x300048L;
        int liveButtonVisibility = 0;
        if (liveVisibilityFlags != 0L) {
            // Worked case: rendered true and previousVisible true gives visibilityIfVisible(true);
            // rendered false gives visibilityIfVisible(false) whatever previousVisible holds.
            liveButtonVisibility = VisibilityUtils.visibilityIfVisible(rendered ? previousVisible : false);
        }
        long episodesVisibilityFlags = dirtyFlags & 0x300808L;
        // Yields 0 when the mask misses; the value is then unused because the next button's write
        // is skipped under the same mask.
        int episodesButtonVisibility = episodesVisibilityFlags != 0L ? VisibilityUtils.visibilityIfVisible(rendered ? episodesVisible : false) : 0;
        // Listeners and the slider range come from the view model, so they are rebound only when
        // it changes or on a full invalidate. The add calls run each time this branch is taken.
        if ((dirtyFlags & 0x300000L) != 0L) {
            castButton.setOnClickListener(pauseClickListener);
            constraintRoot.setOnClickListener(backClickListener);
            playPauseButton.setOnClickListener(playPauseClickListener);
            // Hands the same view model to the included title area binding so its own expressions
            // can read it.
            timeDisplay.setViewModel(viewModel);
            volumeSlider.setValueTo(maxVolume);
            ViewExtensionsKt.addSliderChangeListener(volumeSlider, volumeSliderListener);
            ViewExtensionsKt.addSliderTouchListener(volumeSlider, volumeSliderChangeListener);
        }
        // Four views share the rendered-derived visibility, while the fullscreen button uses the
        // second rendered-derived value.
        if ((dirtyFlags & 0x300008L) != 0L) {
            castButton.setVisibility(controlsVisibility);
            overlayView.setVisibility(controlsVisibility);
            loadingAnimation.setVisibility(controlsVisibility);
            bufferingAnimation.setVisibility(controlsVisibility);
            fullscreenButton.setVisibility(settingsButtonVisibility);
        }
        if ((0x301000L & dirtyFlags) != 0L) {
            titleText.setVisibility(timelineVisibility);
            elapsedTimeText.setVisibility(timelineVisibility);
            seekBar.setVisibility(timelineVisibility);
        }
        // Duration feeds both the text and accessibility descriptions. Each description pairs the
        // duration with a string resource loaded from the view's own resources.
        if ((dirtyFlags & 0x300004L) != 0L) {
            ViewExtensionsKt.setTimeText(titleText, duration);
            ViewExtensionsKt.setTimeDescription(titleText, duration, titleText.getResources().getString(PlayerStringResources.duration_description));
            ViewExtensionsKt.setTimeDescription(seekBar, duration, seekBar.getResources().getString(PlayerStringResources.seek_description));
        }
        // The four click callbacks are attached once per full invalidate. They read
        // mediaSkinViewModel, playbackState and trackSelector when clicked, so replacing those
        // variables needs no rebinding here.
        if ((0x200000L & dirtyFlags) != 0L) {
            nextButton.setOnClickListener(clickCallback2);
            previousButton.setOnClickListener(clickCallback1);
            fullscreenButton.setOnClickListener(clickCallback3);
            settingsButton.setOnClickListener(clickCallback4);
        }
        // Reuses the mask saved above, so the next button updates when rendered, episodes visible,
        // the view model or a full invalidate changed.
        if (episodesVisibilityFlags != 0L) {
            nextButton.setVisibility(episodesButtonVisibility);
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            volumeGroup.setVisibility(volumeControlVisibility);
        }
        // Forward visible only changes the previous button's alpha; its visibility is driven
        // separately by the live mask below.
        if ((0x304000L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setButtonEnabledAlpha(previousButton, forwardVisible);
        }
        if (liveVisibilityFlags != 0L) {
            previousButton.setVisibility(liveButtonVisibility);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            playPauseButton.setVisibility(playPauseVisibility);
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            // Binds the play/pause animation view from the restricted flag; this is independent of
            // the play/pause visibility set just above.
            ViewExtensionsKt.bindDisplayPlayPauseAnimationViewAsPlayButton(playPauseButton, mediaStateRestricted);
        }
        if ((dirtyFlags & 0x300020L) != 0L) {
            ViewExtensionsKt.setTimeText(elapsedTimeText, position);
            ViewExtensionsKt.setTimeDescription(elapsedTimeText, position, elapsedTimeText.getResources().getString(PlayerStringResources.elapsed_time_description));
        }
        // Also runs with a null thumbnail, for example after the view model is cleared.
        if ((0x308000L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setThumbnail(thumbnailImage, thumbnail);
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            thumbnailCard.setVisibility(thumbnailVisibility);
        }
        if ((0x310000L & dirtyFlags) != 0L) {
            durationText.setVisibility(seekPositionVisibility);
        }
        if ((0x320000L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setTimeText(durationText, seekPosition);
        }
        if ((dirtyFlags & 0x300100L) != 0L) {
            // The settings button shows the volume icon and badge resources from the view model.
            settingsButton.setIconResource(volumeIcon);
        }
        if ((dirtyFlags & 0x300400L) != 0L) {
            ViewExtensionsKt.setContentDescriptionRes(settingsButton, volumeBadge);
        }
        if ((dirtyFlags & 0x302000L) != 0L) {
            volumeSlider.setValue(volumeLevel);
        }
        // Runs any pending bindings of the included title area in the same pass, after this
        // binding has given it the current view model.
        ViewDataBinding.executeBindingsOn(timeDisplay);
    }

    /**
     * Ids come from the ClickHandler instances: 1 previous button, 2 next button, 3 fullscreen
     * button, 4 settings button. Each branch reads its view model field at click time and does
     * nothing when it is null; unknown ids return silently.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId)
        {
        default:
            return;

        case 1: {
            MediaSkinViewModel viewModel = mediaSkinViewModel;
            if (viewModel != null)
                viewModel.forwardToLive();
            return;
        }

        case 2: {
            EpisodeListViewModel episodeListViewModel = playbackState;
            if (episodeListViewModel != null)
                episodeListViewModel.close();
            return;
        }

        case 3: {
            PlayerSettingsViewModel playerSettingsViewModel = trackSelector;
            if (playerSettingsViewModel != null)
                playerSettingsViewModel.openMainMenu();
            return;
        }

        case 4: {
            MediaSkinViewModel viewModel = mediaSkinViewModel;
            if (viewModel != null)
                viewModel.resetVolumeControls();
            return;
        }
        }
    }

    /**
     * Forwarding the owner lets the included binding's own StateFlow registrations follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timeDisplay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id and returns false for ids this layout does not declare. The
     * unchecked casts throw ClassCastException if a caller passes the wrong type for a known id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.playerSettingsViewModel != variableId) {
            if (BindingVariables.episodeListViewModel != variableId) {
                if (BindingVariables.mediaSkinViewModel != variableId) {
                    return false;
                }
                setMediaSkinViewModel((MediaSkinViewModel)variable);
                return true;
            }
            setPlaybackState((EpisodeListViewModel)variable);
            return true;
        } else {
            setTrackSelector((PlayerSettingsViewModel)variable);
            return true;
        }
    }

    /**
     * Sets bit 0x80000, which no mask in executeBindings tests; it mainly keeps hasPendingBindings
     * true, since click id 2 reads playbackState when the button is pressed.
     */
    @Override
    public void setPlaybackState(@Nullable EpisodeListViewModel episodeListViewModel) {
        playbackState = episodeListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BindingVariables.episodeListViewModel);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40000, likewise untested by executeBindings; click id 3 reads trackSelector when
     * the button is pressed.
     */
    @Override
    public void setTrackSelector(@Nullable PlayerSettingsViewModel playerSettingsViewModel) {
        trackSelector = playerSettingsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BindingVariables.playerSettingsViewModel);
        super.requestRebind();
    }

    /**
     * True when this binding has any dirty bit, including the bits no view depends on, or when the
     * included title area binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return timeDisplay.hasPendingBindings();
    }

    /**
     * Bit 0x100000 falls within every mask in executeBindings, so replacing or clearing the view
     * model re-registers every flow slot and refreshes all views on the next pass.
     */
    @Override
    public void setMediaSkinViewModel(@Nullable MediaSkinViewModel viewModel) {
        mediaSkinViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BindingVariables.mediaSkinViewModel);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs: all pending bits are replaced by 0x200000. That bit is in every
     * mask and is the only one that reattaches the four click callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        timeDisplay.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a flow or binding change to the handler for its local field slot. Slot numbers match
     * the indices passed to updateStateFlowRegistration, and slot 1 is cast to the included
     * binding type. Unknown slots return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;

        case 0:
            return onObservableChanged0((StateFlow)object, fieldId);

        case 2:
            return onObservableChanged2((StateFlow)object, fieldId);

        case 3:
            return onObservableChanged3((StateFlow)object, fieldId);

        case 4:
            return onObservableChanged4((StateFlow)object, fieldId);

        case 6:
            return onObservableChanged6((StateFlow)object, fieldId);

        case 5:
            return onObservableChanged5((StateFlow)object, fieldId);

        case 1:
            return onObservableChanged1((ItemDetailBinding)object, fieldId);

        case 7:
            return onObservableChanged7((StateFlow)object, fieldId);

        case 9:
            return onObservableChanged9((StateFlow)object, fieldId);

        case 10:
            return onObservableChanged10((StateFlow)object, fieldId);

        case 8:
            return onObservableChanged8((StateFlow)object, fieldId);

        case 11:
            return onObservableChanged11((StateFlow)object, fieldId);

        case 12:
            return onObservableChanged12((StateFlow)object, fieldId);

        case 13:
            return onObservableChanged13((StateFlow)object, fieldId);

        case 14:
            return onObservableChanged14((StateFlow)object, fieldId);

        case 15:
            return onObservableChanged15((StateFlow)object, fieldId);

        case 16:
            return onObservableChanged16((StateFlow)object, fieldId);

        case 17:
            return onObservableChanged17((StateFlow)object, fieldId);
        }
    }

    static {
        // 24 is the total number of views tracked in bindings, indices 0 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {
            "video_skin_title_area_include"
        }, new int[] {
            18
        }, new int[] {
            LayoutIds.video_skin_title_area_include
        });
        // Indices 19 to 23 hold views that have ids but no binding expressions; they follow the
        // included layout at 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.startGuideline, 19);
        sViewsWithIds.put(ViewIds.endGuideline, 20);
        sViewsWithIds.put(ViewIds.barrierTop, 21);
        sViewsWithIds.put(ViewIds.barrierBottom, 22);
        sViewsWithIds.put(ViewIds.spacer, 23);
    }

    /**
     * mapBindings walks the inflated view tree once and fills a 24-slot array using the include
     * and id tables above.
     */
    public MediaSkinControlsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private MediaSkinControlsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 18 passed to the super constructor is the number of local field slots, 0 to 17, used
        // by the flow registrations; each cast picks the view from its index in the array.
        super(bindingComponent, view, 18, (MediaRouteButton)bindings[1], (View)bindings[2], (TextView)bindings[11], (Button)bindings[13], (LottieAnimationView)bindings[5], (Barrier)bindings[21], (Button)bindings[12], (PlayPauseLottieAnimationView)bindings[4], (TextView)bindings[6], (SeekThumbnailDefaultTimeBar)bindings[10], (LottieAnimationView)bindings[3], (Barrier)bindings[22], (ImageView)bindings[8], (CardView)bindings[7], (TextView)bindings[9], (Button)bindings[14], (Guideline)bindings[19], (Guideline)bindings[20], (ItemDetailBinding)bindings[18], (MaterialButton)bindings[15], (OttVolumeSlider)bindings[16], (Space)bindings[23]);
        // The full mask is set here, and invalidateAll at the end of the constructor replaces it
        // with 0x200000 before any binding runs.
        mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        castButton.setTag(null);
        overlayView.setTag(null);
        titleText.setTag(null);
        nextButton.setTag(null);
        loadingAnimation.setTag(null);
        constraintRoot = (ConstraintLayout)bindings[0];
        constraintRoot.setTag(null);
        volumeGroup = (Group)bindings[17];
        volumeGroup.setTag(null);
        previousButton.setTag(null);
        playPauseButton.setTag(null);
        elapsedTimeText.setTag(null);
        seekBar.setTag(null);
        bufferingAnimation.setTag(null);
        thumbnailImage.setTag(null);
        thumbnailCard.setTag(null);
        durationText.setTag(null);
        fullscreenButton.setTag(null);
        // Registers the included title area binding as a child of this binding.
        setContainedBinding(timeDisplay);
        settingsButton.setTag(null);
        volumeSlider.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so they exist when the first executeBindings attaches them
        // under bit 0x200000.
        clickCallback2 = new ClickHandler(this, 2);
        clickCallback3 = new ClickHandler(this, 3);
        clickCallback1 = new ClickHandler(this, 1);
        clickCallback4 = new ClickHandler(this, 4);
        // Schedules the first binding pass and also invalidates the included binding.
        invalidateAll();
    }
}
