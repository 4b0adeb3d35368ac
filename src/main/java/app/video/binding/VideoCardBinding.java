/*
 * Abstract binding for the video card layout, holding nineteen view references as final fields and
 * the EpisodeCard they display. The static inflate methods create a binding by inflating
 * LayoutIds.videoCard through the data binding library and casting the result to this type. A
 * concrete subclass supplies setViewModel.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.episodecard.EpisodeCard;

import tv.tou.android.video.LayoutIds;

public abstract class VideoCardBinding extends ViewDataBinding {
    public final ImageView thumbnailImage;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    public final TextView ratingText;
    public final TextView infoText;
    public final ConstraintLayout rootLayout;
    public final View overlay;
    public final MaterialCardView cardView;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final Guideline centerGuideline;
    public final ConstraintLayout contentLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Null until a subclass's setViewModel stores a card; getViewModel returns it unchanged.
     */
    protected EpisodeCard viewModel;

    /**
     * Arguments are assigned by position. Seven TextViews and five Guidelines share types, so
     * passing two of them in the wrong order compiles but binds the wrong views.
     */
    protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView thumbnailImage, ImageView logoImage, ProgressBar progressBar, Guideline startGuideline,
                               Guideline endGuideline, TextView titleText, TextView subtitleText, TextView durationText,
                               TextView ratingText, TextView infoText, ConstraintLayout rootLayout, View overlay,
                               MaterialCardView cardView, Guideline topGuideline, Guideline bottomGuideline,
                               Guideline centerGuideline, ConstraintLayout contentLayout, TextView primaryText,
                               TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.cardView = cardView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.centerGuideline = centerGuideline;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Uses the default binding component from DataBindingUtil. When attachToRoot is true the
     * inflated views are added to root; otherwise root only supplies layout parameters.
     */
    public static VideoCardBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCardBinding inflateWithComponent(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding created for LayoutIds.videoCard is a VideoCardBinding
        // subclass; a layout tied to another binding class fails here with a ClassCastException.
        return (VideoCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.videoCard, root, attachToRoot, component);
    }

    public abstract void setViewModel(EpisodeCard viewModel);
    public EpisodeCard getViewModel() { return viewModel; }
}
