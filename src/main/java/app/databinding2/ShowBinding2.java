/*
 * Declares the typed binding for the ott_show_lineup_item layout, holding final references to
 * every view it exposes, among them barriers, buttons, text fields, a poster, a badge, a
 * RecyclerView of episodes and a MediaCardBinding. A subclass builds it with the views found when
 * the layout is inflated and fills the three protected model fields through its setters. Callers
 * get an instance from the static inflate methods and then read the view fields directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;
import app.sponsor.UrlCallback;

import ott.show.state.ShowUiState;

import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;

import tv.tou.android.show.viewmodels.OttShowViewModel;

/**
 * Binding for ott_show_lineup_item with three variables: showViewModel, itemModel and actionModel. The subclass
 * setters write the matching protected fields.
 */
public abstract class ShowBinding2 extends ViewDataBinding {
    /**
     * Returned unchanged by getItemModel; null before the first set.
     */
    protected ShowUiState.OttShowTabLineupItemUiState itemModel;

  protected OttShowViewModel showViewModel;
  protected UrlCallback actionModel;
  @NonNull
  public final Barrier topBarrier;
  @NonNull
  public final Barrier bottomBarrier;
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final ImageView poster;
  @NonNull
  public final PremiumTagView premiumTag;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final BadgeView badge;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView genreText;
  /**
   * UnderlineButton fields, like every other view field here, are non-null once construction
   * finishes.
   */
  @NonNull
  public final UnderlineButton secondaryButton;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView infoTitleText;
  @NonNull
  public final TextView tierText;
  @NonNull
  public final UnderlineButton signInButton;
  @NonNull
  public final UnderlineButton favoriteButton;
  @NonNull
  public final UnderlineButton shareButton;
  @NonNull
  public final TextView playbackStatusText;
  @NonNull
  public final TextView seasonText;
  /**
   * Distinct from contentLayout: both are ConstraintLayouts, so the right one must be picked by
   * field name, not by type.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView episodesRecyclerView;
  @NonNull
  public final MediaCardBinding mediaCard;
  /**
   * Fields typed only as View, such as divider and spacer, need a cast before any widget-specific
   * method can be called.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final View spacer;

  /**
   * Every argument comes from the subclass constructor in the order declared here; localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ShowBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , Barrier topBarrier
    , Barrier bottomBarrier
    , Button primaryButton
    , ImageView poster
    , PremiumTagView premiumTag
    , ProgressBar progressBar
    , ConstraintLayout contentLayout
    , BadgeView badge
    , TextView titleText
    , TextView subtitleText
    , TextView durationText
    , TextView genreText
    , UnderlineButton secondaryButton
    , TextView descriptionText
    , TextView infoTitleText
    , TextView tierText
    , UnderlineButton signInButton
    , UnderlineButton favoriteButton
    , UnderlineButton shareButton
    , TextView playbackStatusText
    , TextView seasonText
    , ConstraintLayout rootLayout
    , RecyclerView episodesRecyclerView
    , MediaCardBinding mediaCard
    , View divider
    , CardView cardView
    , Button actionButton
    , View spacer
    ) {
        // The superclass is set up first; the view fields are then assigned once and never change,
        // which is why they can be public final.
        super(bindingComponent, root, localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.primaryButton = primaryButton;
        this.poster = poster;
        this.premiumTag = premiumTag;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.genreText = genreText;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
        this.infoTitleText = infoTitleText;
        this.tierText = tierText;
        this.signInButton = signInButton;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.playbackStatusText = playbackStatusText;
        this.seasonText = seasonText;
        this.rootLayout = rootLayout;
        this.episodesRecyclerView = episodesRecyclerView;
        this.mediaCard = mediaCard;
        this.divider = divider;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.spacer = spacer;
    }

  /**
   * Only the getters are implemented here; storing a value and refreshing the views is left to the
   * subclass.
   */
  public abstract void setItemModel(@Nullable ShowUiState.OttShowTabLineupItemUiState itemModel);
  public ShowUiState.OttShowTabLineupItemUiState getItemModel() { return itemModel; }
  public abstract void setActionModel(@Nullable UrlCallback actionModel);
  public abstract void setShowViewModel(@Nullable OttShowViewModel showViewModel);
  public OttShowViewModel getShowViewModel() { return showViewModel; }
  @NonNull
  public static ShowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated()
  public static ShowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates ott_show_lineup_item; the type argument only fixes the return type.
        return ViewDataBinding.<ShowBinding2>inflateInternal(inflater, AppResourceIds.ott_show_lineup_item, root, attachToRoot, component);
  }
}
