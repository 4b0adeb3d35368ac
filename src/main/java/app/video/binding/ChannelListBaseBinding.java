/*
 * Holds the views of an episode list layout and the list view model, for a concrete binding to
 * fill and update. A subclass passes the views to the constructor in a fixed order and implements
 * setViewModel.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChannelListBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyText;
    /**
     * Null until a subclass's setViewModel stores a model, and getViewModel returns it as is.
     */
    @Nullable
    protected episodes.EpisodeListViewModel mViewModel;

    protected ChannelListBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button button
        , com.google.android.material.card.MaterialCardView cardView
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyText
    ) {
        // localFieldCount tells ViewDataBinding how many observed fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.cardView = cardView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable episodes.EpisodeListViewModel ViewModel);
    public episodes.EpisodeListViewModel getViewModel() { return mViewModel; }

}
