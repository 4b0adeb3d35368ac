/*
 * Abstract binding for the show lists panel, exposing two included panel bindings as final fields
 * and holding the EpisodeListViewModel that a subclass passes on to them.
 */
package app.video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import episodes.EpisodeListViewModel;

public abstract class VideoPanelShowListsBinding extends ViewDataBinding {
    public final ChannelListBaseBinding seasonListPanel;
    public final ViewModelBaseBinding episodeListPanel;
    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns it as stored.
     */
    protected EpisodeListViewModel viewModel;

    protected VideoPanelShowListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ChannelListBaseBinding seasonListPanel, ViewModelBaseBinding episodeListPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonListPanel = seasonListPanel;
        this.episodeListPanel = episodeListPanel;
    }

    public abstract void setViewModel(EpisodeListViewModel viewModel);
    public EpisodeListViewModel getViewModel() { return viewModel; }
}
