/*
 * Declares the typed view references of a media card layout plus two bindable variables: a lineup
 * item state from ShowUiState and a Tier. The class is abstract, so a concrete binding receives
 * the views through the protected constructor and implements both setters. The getters only return
 * mItemViewModel and mViewModel. This class never assigns those fields, so they stay null until a
 * subclass writes them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.content.model.Tier;
import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;
import ott.show.state.ShowUiState;

public abstract class MediaCardBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final BadgeView badgeView;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final TextView durationText;

    public final TextView genreText;

    public final ImageView imageView;

    public final ImageView logoView;

    public final View overlayView;

    public final PremiumTagView premiumTagView;

    public final ProgressBar progressBar;

    public final TextView ratingText;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Null until written; getItemViewModel returns it unchanged.
     */
    protected ShowUiState.OttShowTabLineupItemUiState mItemViewModel;

    protected Tier mViewModel;

    /**
     * Parameters arrive in a different order from the field declarations, starting with barrier,
     * imageView and logoView. A caller must follow this parameter list rather than the field list,
     * or views land in the wrong fields.
     */
    protected MediaCardBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , ImageView imageView
        , ImageView logoView
        , ProgressBar progressBar
        , ConstraintLayout contentLayout
        , BadgeView badgeView
        , TextView durationText
        , TextView genreText
        , TextView ratingText
        , PremiumTagView premiumTagView
        , TextView subtitleText
        , TextView titleText
        , ConstraintLayout rootLayout
        , View overlayView
        , CardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.imageView = imageView;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.durationText = durationText;
        this.genreText = genreText;
        this.ratingText = ratingText;
        this.premiumTagView = premiumTagView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.cardView = cardView;
    }

    /**
     * Abstract: how the value is stored and which views react to it is left to the implementing
     * binding.
     */
    public abstract void setItemViewModel(ShowUiState.OttShowTabLineupItemUiState itemViewModel);
    public ShowUiState.OttShowTabLineupItemUiState getItemViewModel() { return mItemViewModel; }

    public abstract void setViewModel(Tier viewModel);
    public Tier getViewModel() { return mViewModel; }
}
