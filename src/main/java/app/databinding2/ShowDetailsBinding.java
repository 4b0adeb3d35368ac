/*
 * Declares the abstract binding for the show details layout. It publishes the layout's views as
 * public final fields and two included sections as CategoryHeaderBinding fields. It also holds a
 * header state, an OttShowViewModel and six click listeners as variables. A generated subclass
 * supplies the constructor arguments and implements each abstract setter. Callers get an instance
 * through inflate, which inflates AppResourceIds.show_details and casts it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ott.android.component.shared.views.widgets.BadgeView;
import ott.show.state.ShowUiState;
import tv.tou.android.show.viewmodels.OttShowViewModel;

import app.resources3.AppResourceIds;

public abstract class ShowDetailsBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and, being final, never change; they
     * are public so callers reach views directly.
     */
    public final BadgeView badgeView;
    public final Barrier barrierTop;
    public final Barrier barrierMiddle;
    public final Barrier barrierBottom;
    public final Barrier barrierEnd;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;
    public final Flow tagFlow;
    public final MaterialTextView titleText;
    public final Guideline startGuideline;
    public final MaterialButton playButton;
    public final MaterialButton watchButton;
    /**
     * Only the RecyclerView reference is held here; no adapter or items are set in this class.
     */
    public final RecyclerView episodesList;
    /**
     * castSection and detailsSection are bindings of included layouts, not views, so each has its
     * own variables and pending state, reached through its own binding methods.
     */
    public final CategoryHeaderBinding castSection;
    public final ConstraintLayout contentLayout;
    public final ImageView posterImage;
    public final MaterialTextView genreText;
    public final MaterialTextView yearText;
    public final MaterialTextView ratingText;
    public final MaterialTextView durationText;
    public final MaterialButton subscribeButton;
    public final ProgressBar loadingBar;
    public final MaterialTextView descriptionText;
    public final MaterialTextView metadataText;
    public final ImageView backgroundImage;
    public final Guideline endGuideline;
    public final MaterialButton shareButton;
    public final CategoryHeaderBinding detailsSection;
    public final Guideline topGuideline;
    public final ImageView logoImage;
    public final MaterialTextView subtitleText;
    public final Guideline bottomGuideline;

    /**
     * Holds what a subclass's setHeaderItem stored; getHeaderItem returns this field unchanged.
     */
    protected ShowUiState.HeaderState headerItem;

    protected OttShowViewModel showViewModel;

    /**
     * Each listener field pairs with an abstract setter and a concrete getter. A subclass setter
     * that doesn't store into the field leaves its getter returning null.
     */
    protected View.OnClickListener watchClickListener;
    protected View.OnClickListener shareClickListener;
    protected View.OnClickListener favoriteClickListener;
    protected View.OnClickListener trailerClickListener;
    protected View.OnClickListener moreClickListener;
    protected View.OnClickListener backClickListener;

    /**
     * Arguments are positional, and many share a type, such as the MaterialButton, Barrier and
     * Guideline runs. Swapping two of the same type still compiles but publishes the wrong view
     * under each name.
     */
    protected ShowDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                 BadgeView badgeView, Barrier barrierTop, Barrier barrierMiddle,
                                 Barrier barrierBottom, Barrier barrierEnd,
                                 MaterialButton primaryButton, MaterialButton secondaryButton,
                                 MaterialButton tertiaryButton, ConstraintLayout rootLayout,
                                 MaterialButton actionButton, Flow tagFlow,
                                 MaterialTextView titleText, Guideline startGuideline,
                                 MaterialButton playButton, MaterialButton watchButton,
                                 RecyclerView episodesList, CategoryHeaderBinding castSection,
                                 ConstraintLayout contentLayout, ImageView posterImage,
                                 MaterialTextView genreText, MaterialTextView yearText,
                                 MaterialTextView ratingText, MaterialTextView durationText,
                                 MaterialButton subscribeButton, ProgressBar loadingBar,
                                 MaterialTextView descriptionText, MaterialTextView metadataText,
                                 ImageView backgroundImage, Guideline endGuideline,
                                 MaterialButton shareButton, CategoryHeaderBinding detailsSection,
                                 Guideline topGuideline, ImageView logoImage,
                                 MaterialTextView subtitleText, Guideline bottomGuideline) {
        // localFieldCount is the number of observed local fields the base ViewDataBinding tracks;
        // the view fields that follow are plain references.
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.barrierEnd = barrierEnd;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.tagFlow = tagFlow;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.playButton = playButton;
        this.watchButton = watchButton;
        this.episodesList = episodesList;
        this.castSection = castSection;
        this.contentLayout = contentLayout;
        this.posterImage = posterImage;
        this.genreText = genreText;
        this.yearText = yearText;
        this.ratingText = ratingText;
        this.durationText = durationText;
        this.subscribeButton = subscribeButton;
        this.loadingBar = loadingBar;
        this.descriptionText = descriptionText;
        this.metadataText = metadataText;
        this.backgroundImage = backgroundImage;
        this.endGuideline = endGuideline;
        this.shareButton = shareButton;
        this.detailsSection = detailsSection;
        this.topGuideline = topGuideline;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.bottomGuideline = bottomGuideline;
    }

    public static ShowDetailsBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup root,
                                             final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the three-argument overload supplies the default one
     * instead.
     */
    @Deprecated
    public static ShowDetailsBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup root,
                                             final boolean attachToRoot,
                                             final Object component) {
        // inflateInternal inflates AppResourceIds.show_details and returns its binding; the cast
        // succeeds only if that binding extends ShowDetailsBinding, otherwise ClassCastException.
        return (ShowDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                AppResourceIds.show_details, root, attachToRoot, component);
    }

    public abstract void setHeaderItem(ShowUiState.HeaderState headerItem);
    public ShowUiState.HeaderState getHeaderItem() { return headerItem; }

    /**
     * getShowViewModel reads the protected field directly, so it reflects only what a subclass
     * setter stored.
     */
    public abstract void setShowViewModel(OttShowViewModel showViewModel);
    public OttShowViewModel getShowViewModel() { return showViewModel; }

    /**
     * The six listener setters all follow this shape: abstract here, with a matching getter that
     * returns the protected field.
     */
    public abstract void setWatchClickListener(View.OnClickListener watchClickListener);
    public View.OnClickListener getWatchClickListener() { return watchClickListener; }

    public abstract void setShareClickListener(View.OnClickListener shareClickListener);
    public View.OnClickListener getShareClickListener() { return shareClickListener; }

    public abstract void setFavoriteClickListener(View.OnClickListener favoriteClickListener);
    public View.OnClickListener getFavoriteClickListener() { return favoriteClickListener; }

    public abstract void setTrailerClickListener(View.OnClickListener trailerClickListener);
    public View.OnClickListener getTrailerClickListener() { return trailerClickListener; }

    public abstract void setMoreClickListener(View.OnClickListener moreClickListener);
    public View.OnClickListener getMoreClickListener() { return moreClickListener; }

    public abstract void setBackClickListener(View.OnClickListener backClickListener);
    public View.OnClickListener getBackClickListener() { return backClickListener; }
}
