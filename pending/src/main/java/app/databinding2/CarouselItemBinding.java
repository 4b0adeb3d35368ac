package app.databinding2;

import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

/**
 * Binding for the carousel item layout. It exposes every id-bearing view as a final field and
 * stores the view model set by the subclass in viewModel.
 */
public abstract class CarouselItemBinding extends androidx.databinding.ViewDataBinding {

    protected tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel viewModel;

    public final android.view.View background;

    public final android.widget.TextView badgeTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;

    public final android.view.View contentBackground;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final com.google.android.material.textview.MaterialTextView contentNotAvailableTextView;

    public final androidx.constraintlayout.widget.Guideline contentGuideline;

    public final android.view.View contentOverlay;

    public final ott.android.component.shared.views.widgets.BadgeView contentBadgeView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentView;

    public final android.widget.FrameLayout contentFrame;

    public final com.google.android.material.button.MaterialButton contentButton;

    public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;

    public final android.view.View focusOverlay;

    public final androidx.constraintlayout.widget.Guideline endGuideline;

    public final android.widget.ImageView logoImageView;

    /**
     * Guidelines, barriers and the group are ConstraintLayout helpers that position or group other
     * views and draw nothing themselves.
     */
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    public final androidx.constraintlayout.widget.Guideline topGuideline;

    public final ott.android.core.ui.widgets.PremiumTagView ratingView;

    public final androidx.constraintlayout.widget.Barrier barrier;

    public final androidx.constraintlayout.widget.Barrier infoBarrier;

    public final ott.android.component.logo.LogoImageView providerImageView;

    public final com.google.android.material.textview.MaterialTextView titleTextView;

    public final android.view.View overlay;

    public final androidx.constraintlayout.widget.Group focusGroup;

    /**
     * A subclass must pass the views in exactly this order. Fields of the same type (several
     * Views, ConstraintLayouts, Guidelines, Barriers and MaterialTextViews) are not type-checked
     * against each other, so swapping two of them still compiles but binds the wrong views.
     */
    protected CarouselItemBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, android.view.View background,
        android.widget.TextView badgeTextView,
        androidx.constraintlayout.widget.ConstraintLayout buttonContainer,
        android.view.View contentBackground,
        androidx.constraintlayout.widget.ConstraintLayout container,
        com.google.android.material.textview.MaterialTextView contentNotAvailableTextView,
        androidx.constraintlayout.widget.Guideline contentGuideline,
        android.view.View contentOverlay,
        ott.android.component.shared.views.widgets.BadgeView contentBadgeView,
        androidx.constraintlayout.widget.ConstraintLayout contentView,
        android.widget.FrameLayout contentFrame,
        com.google.android.material.button.MaterialButton contentButton,
        androidx.constraintlayout.widget.ConstraintLayout infoContainer,
        android.view.View focusOverlay,
        androidx.constraintlayout.widget.Guideline endGuideline,
        android.widget.ImageView logoImageView,
        androidx.constraintlayout.widget.Guideline bottomGuideline,
        androidx.constraintlayout.widget.Guideline topGuideline,
        ott.android.core.ui.widgets.PremiumTagView ratingView,
        androidx.constraintlayout.widget.Barrier barrier,
        androidx.constraintlayout.widget.Barrier infoBarrier,
        ott.android.component.logo.LogoImageView providerImageView,
        com.google.android.material.textview.MaterialTextView titleTextView,
        android.view.View overlay,
        androidx.constraintlayout.widget.Group focusGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.badgeTextView = badgeTextView;
        this.buttonContainer = buttonContainer;
        this.contentBackground = contentBackground;
        this.container = container;
        this.contentNotAvailableTextView = contentNotAvailableTextView;
        this.contentGuideline = contentGuideline;
        this.contentOverlay = contentOverlay;
        this.contentBadgeView = contentBadgeView;
        this.contentView = contentView;
        this.contentFrame = contentFrame;
        this.contentButton = contentButton;
        this.infoContainer = infoContainer;
        this.focusOverlay = focusOverlay;
        this.endGuideline = endGuideline;
        this.logoImageView = logoImageView;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
        this.ratingView = ratingView;
        this.barrier = barrier;
        this.infoBarrier = infoBarrier;
        this.providerImageView = providerImageView;
        this.titleTextView = titleTextView;
        this.overlay = overlay;
        this.focusGroup = focusGroup;
    }

    public static CarouselItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CarouselItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot, Object component) {
        // The cast holds only while carouselItem inflates to a CarouselItemBinding subclass.
        return (CarouselItemBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.carouselItem, root, attachToRoot, component);
    }

    public abstract void setViewModel(tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel viewModel);
    public tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel getViewModel() { return viewModel; }

}
