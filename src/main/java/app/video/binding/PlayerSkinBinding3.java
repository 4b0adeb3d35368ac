/*
 * Declares the view references and two binding variables of a player skin layout: a
 * PlayerSettingsViewModel held as skinViewModel, and a MediaSkinViewModel. A subclass supplies the
 * inflated views to the constructor, which stores each in a final public field. The subclass also
 * implements the two setters. No getters are declared, so outside code can set the variables but
 * only subclasses read them. includedBinding is a nested binding rather than a view.
 */
package app.video.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import playback.model.PlayerSettingsViewModel;
import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView;
import tv.tou.android.video.ui.view.TimeToEdgeLiveEventTimeBar;
import tv.tou.android.video.ui.view.widgets.OttVolumeSlider;
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel;

public abstract class PlayerSkinBinding3 extends ViewDataBinding {

    public final MediaRouteButton mediaRouteButton;

    public final View overlayView;

    public final FrameLayout bufferingLayout;

    public final LottieAnimationView loadingAnimation;

    public final Button retryButton;

    public final Barrier controlsBarrier;

    public final FrameLayout contentContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final PlayPauseLottieAnimationView playPauseView;

    public final TimeToEdgeLiveEventTimeBar timeBar;

    public final Button skipButton;

    public final LottieAnimationView bufferingAnimation;

    public final Barrier bottomBarrier;

    public final TextView liveLabel;

    public final Button nextButton;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    /**
     * Binding of an included layout; its views are reached through it rather than through fields
     * of this class, and it is assigned by the constructor like the view fields.
     */
    public final ItemDetailBinding includedBinding;

    public final MaterialButton castButton;

    public final OttVolumeSlider volumeSlider;

    public final Space spacer;

    /**
     * Protected and without a getter; null until a subclass assigns it.
     */
    protected PlayerSettingsViewModel skinViewModel;

    /**
     * Independent of skinViewModel, with its own setter, so nothing here requires setting one
     * before the other.
     */
    protected MediaSkinViewModel mediaSkinViewModel;

    protected PlayerSkinBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 MediaRouteButton mediaRouteButton,
                                 View overlayView,
                                 FrameLayout bufferingLayout,
                                 LottieAnimationView loadingAnimation,
                                 Button retryButton,
                                 Barrier controlsBarrier,
                                 FrameLayout contentContainer,
                                 TextView titleText,
                                 TextView subtitleText,
                                 PlayPauseLottieAnimationView playPauseView,
                                 TimeToEdgeLiveEventTimeBar timeBar,
                                 Button skipButton,
                                 LottieAnimationView bufferingAnimation,
                                 Barrier bottomBarrier,
                                 TextView liveLabel,
                                 Button nextButton,
                                 Guideline startGuideline,
                                 Guideline endGuideline,
                                 ItemDetailBinding includedBinding,
                                 MaterialButton castButton,
                                 OttVolumeSlider volumeSlider,
                                 Space spacer) {
        // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots a
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are assigned by position. Several share a type (two Barriers, two Guidelines,
        // three Buttons, three TextViews, two LottieAnimationViews, two FrameLayouts), so swapped
        // arguments of one type compile and bind the wrong view.
        this.mediaRouteButton = mediaRouteButton;
        this.overlayView = overlayView;
        this.bufferingLayout = bufferingLayout;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
        this.controlsBarrier = controlsBarrier;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.playPauseView = playPauseView;
        this.timeBar = timeBar;
        this.skipButton = skipButton;
        this.bufferingAnimation = bufferingAnimation;
        this.bottomBarrier = bottomBarrier;
        this.liveLabel = liveLabel;
        this.nextButton = nextButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.includedBinding = includedBinding;
        this.castButton = castButton;
        this.volumeSlider = volumeSlider;
        this.spacer = spacer;
    }

    /**
     * Abstract, so the subclass defines how setting this variable updates the views.
     */
    public abstract void setSkinViewModel(PlayerSettingsViewModel skinViewModel);

    public abstract void setMediaSkinViewModel(MediaSkinViewModel mediaSkinViewModel);

}
