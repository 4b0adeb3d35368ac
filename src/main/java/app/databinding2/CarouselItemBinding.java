/*
 * Abstract binding base for the carousel card layout. It holds final references to the card's
 * views, including ConstraintLayout helpers such as guidelines, barriers and a group, plus a
 * view-model slot. A caller gets an instance through either static inflate method, which hands the
 * carousel_card layout id to the data-binding library and casts the result. The concrete subclass
 * then receives the model through setViewModel, and getViewModel returns whatever that subclass
 * last stored in the protected field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class CarouselItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and null until a model is set; getViewModel reads it
     * directly.
     */
    protected tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel viewModel;

    public final android.view.View separator;

    public final android.widget.TextView captionView;

    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;

    public final android.view.View background;

    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

    public final com.google.android.material.textview.MaterialTextView subtitleView;

    /**
     * The guidelines and barriers are ConstraintLayout helpers that position other views; they are
     * kept here as references only and show no content.
     */
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    public final android.view.View contentOverlay;

    public final ott.android.component.shared.views.widgets.BadgeView contentBadgeView;

    public final androidx.constraintlayout.widget.ConstraintLayout parent;

    public final android.widget.FrameLayout frame;

    public final com.google.android.material.button.MaterialButton primaryActionBtn;

    public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;

    public final android.view.View focusOverlay;

    public final androidx.constraintlayout.widget.Guideline endGuideline;

    public final android.widget.ImageView imageView;

    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    public final androidx.constraintlayout.widget.Guideline topGuideline;

    public final ott.android.core.ui.widgets.PremiumTagView ratingView;

    public final androidx.constraintlayout.widget.Barrier barrier;

    public final androidx.constraintlayout.widget.Barrier infoBarrier;

    public final ott.android.component.logo.LogoImageView providerImageView;

    public final com.google.android.material.textview.MaterialTextView titleView;

    public final android.view.View overlay;

    /**
     * A ConstraintLayout Group applies visibility changes to all of its referenced views at once.
     */
    public final androidx.constraintlayout.widget.Group verticalGradientGroup;

    protected CarouselItemBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, android.view.View separator,
        android.widget.TextView captionView,
        androidx.constraintlayout.widget.ConstraintLayout buttonContainer,
        android.view.View background,
        androidx.constraintlayout.widget.ConstraintLayout contentContainer,
        com.google.android.material.textview.MaterialTextView subtitleView,
        androidx.constraintlayout.widget.Guideline startGuideline,
        android.view.View contentOverlay,
        ott.android.component.shared.views.widgets.BadgeView contentBadgeView,
        androidx.constraintlayout.widget.ConstraintLayout parent,
        android.widget.FrameLayout frame,
        com.google.android.material.button.MaterialButton primaryActionBtn,
        androidx.constraintlayout.widget.ConstraintLayout infoContainer,
        android.view.View focusOverlay,
        androidx.constraintlayout.widget.Guideline endGuideline,
        android.widget.ImageView imageView,
        androidx.constraintlayout.widget.Guideline bottomGuideline,
        androidx.constraintlayout.widget.Guideline topGuideline,
        ott.android.core.ui.widgets.PremiumTagView ratingView,
        androidx.constraintlayout.widget.Barrier barrier,
        androidx.constraintlayout.widget.Barrier infoBarrier,
        ott.android.component.logo.LogoImageView providerImageView,
        com.google.android.material.textview.MaterialTextView titleView,
        android.view.View overlay,
        androidx.constraintlayout.widget.Group verticalGradientGroup) {
        // Each argument goes to the field of the same name. Many parameters share a type (View,
        // ConstraintLayout, Guideline, MaterialTextView), so two swapped arguments would still
        // compile and bind the wrong view with no error.
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.captionView = captionView;
        this.buttonContainer = buttonContainer;
        this.background = background;
        this.contentContainer = contentContainer;
        this.subtitleView = subtitleView;
        this.startGuideline = startGuideline;
        this.contentOverlay = contentOverlay;
        this.contentBadgeView = contentBadgeView;
        this.parent = parent;
        this.frame = frame;
        this.primaryActionBtn = primaryActionBtn;
        this.infoContainer = infoContainer;
        this.focusOverlay = focusOverlay;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
        this.ratingView = ratingView;
        this.barrier = barrier;
        this.infoBarrier = infoBarrier;
        this.providerImageView = providerImageView;
        this.titleView = titleView;
        this.overlay = overlay;
        this.verticalGradientGroup = verticalGradientGroup;
    }

    public static CarouselItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // Uses the library's default component, so a component installed through
        // DataBindingUtil.setDefaultComponent before inflation applies here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes component through to inflateInternal, which inflates carousel_card and attaches it to
     * root only when attachToRoot is true.
     */
    @Deprecated
    public static CarouselItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot, Object component) {
        // The cast holds only while carousel_card inflates to a CarouselItemBinding subclass.
        return (CarouselItemBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.carousel_card, root, attachToRoot, component);
    }

    /**
     * getViewModel returns the protected viewModel field, so a subclass setter that does not
     * assign that field leaves the getter returning null.
     */
    public abstract void setViewModel(tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel viewModel);
    public tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel getViewModel() { return viewModel; }

}
