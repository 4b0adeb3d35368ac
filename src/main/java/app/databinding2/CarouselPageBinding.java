/*
 * Declares the carousel page binding: eighteen final view references and four nullable variables
 * (carousel notifier, lineup item, position and view model). A subclass constructor finds the
 * views and passes them to the constructor here in the declared order. The setters are abstract,
 * and each getter only returns its protected field, so a variable reads null until a subclass
 * setter writes it. inflate builds the concrete subclass from the carousel page layout id, using
 * the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ott.android.component.logo.LogoImageView;
import ott.android.component.shared.views.widgets.BadgeView;

import tv.tou.android.home.viewmodels.CarouselPageViewModel;

import app.content.model.LineupItem;
import app.favorites.LineupNotifier;
import app.resources3.AppResourceIds;

public abstract class CarouselPageBinding extends ViewDataBinding {

    // views
    @NonNull
	public final Button actionButton;

    @NonNull
	public final ConstraintLayout rootLayout;

    @NonNull
	public final Button actionButton1;

    @NonNull
	public final Button actionButton2;

    @NonNull
	public final Button actionButton3;

    @NonNull
	public final ImageView posterImage;

    @NonNull
	public final CardView cardView;

    @NonNull
	public final ImageView iconImage;

    @NonNull
	public final View divider;

    @NonNull
	public final TextView titleText;

    /**
     * This and endGuideline are constraint guidelines for the root ConstraintLayout, not views
     * that draw anything.
     */
    @NonNull
	public final Guideline startGuideline;

    @NonNull
	public final ImageView logoImage;

    @NonNull
	public final Guideline endGuideline;

    @NonNull
	public final LinearLayout buttonContainer;

    /**
     * A separate view from logoImage: this one is a LogoImageView, while logoImage is a plain
     * ImageView.
     */
    @NonNull
	public final LogoImageView logo;

    @NonNull
	public final TextView subtitleText;

    @NonNull
	public final BadgeView badge;

    @NonNull
	public final TextView descriptionText;

    // variables
    @Nullable
	protected LineupNotifier carousel;

    @Nullable
	protected LineupItem content;

    /**
     * Boxed so it can be null; a caller that unboxes getPosition() must handle null first.
     */
    @Nullable
	protected Integer position;

    @Nullable
	protected CarouselPageViewModel viewModel;

    // constructors
    protected CarouselPageBinding(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
        , @NonNull
	final Button actionButton
        , @NonNull
	final ConstraintLayout rootLayout
        , @NonNull
	final Button actionButton1
        , @NonNull
	final Button actionButton2
        , @NonNull
	final Button actionButton3
        , @NonNull
	final ImageView posterImage
        , @NonNull
	final CardView cardView
        , @NonNull
	final ImageView iconImage
        , @NonNull
	final View divider
        , @NonNull
	final TextView titleText
        , @NonNull
	final Guideline startGuideline
        , @NonNull
	final ImageView logoImage
        , @NonNull
	final Guideline endGuideline
        , @NonNull
	final LinearLayout buttonContainer
        , @NonNull
	final LogoImageView logo
        , @NonNull
	final TextView subtitleText
        , @NonNull
	final BadgeView badge
        , @NonNull
	final TextView descriptionText
    ) {
        // localFieldCount is passed through unchanged and tells the base class how many observable
        // slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Plain assignments with no null checks. The @NonNull annotations are not enforced at
        // runtime.
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.posterImage = posterImage;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.logoImage = logoImage;
        this.endGuideline = endGuideline;
        this.buttonContainer = buttonContainer;
        this.logo = logo;
        this.subtitleText = subtitleText;
        this.badge = badge;
        this.descriptionText = descriptionText;
    }

    // abstract methods
    public abstract void setCarousel(@Nullable
	LineupNotifier carousel);
    public LineupNotifier getCarousel() { return carousel; }

    public abstract void setContent(@Nullable
	LineupItem content);
    public LineupItem getContent() { return content; }

    public abstract void setViewModel(@Nullable
	CarouselPageViewModel viewModel);
    public CarouselPageViewModel getViewModel() { return viewModel; }

    /**
     * Takes an Integer, not an int, so a null position can be bound.
     */
    public abstract void setPosition(@Nullable
	Integer position);
    public Integer getPosition() { return position; }

    // creating bindings
    @NonNull
	public static CarouselPageBinding inflate(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselPageBinding inflateWithComponent(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot, @Nullable
	final Object bindingComponent) {
        // The cast fails with ClassCastException if the carousel page layout id maps to another
        // binding type.
        return (CarouselPageBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.carouselPageLayout, root, attachToRoot, bindingComponent);
    }

}
