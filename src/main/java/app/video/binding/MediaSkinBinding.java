/*
 * Abstract binding for a media skin layout with two included sub-bindings, one for live and one
 * for on-demand content, and three bound models. Subclasses implement the setters and decide how
 * each model reaches the views; the getters here only return the last value stored in the
 * protected fields.
 */
package app.video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel;

public abstract class MediaSkinBinding extends ViewDataBinding {

    public final PlayerSkinBinding3 liveInclude;
    public final MediaSkinBinding3 vodInclude;
    /**
     * Protected so a subclass setter can assign it before it flags a rebind; the getters below
     * read these fields back unchanged.
     */
    protected EpisodeListViewModel playbackState;
    protected PlayerSettingsViewModel mediaInfo;
    protected MediaSkinViewModel viewModel;

    protected MediaSkinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlayerSkinBinding3 liveInclude
        , MediaSkinBinding3 vodInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveInclude = liveInclude;
        this.vodInclude = vodInclude;
    }

    public abstract void setPlaybackState(EpisodeListViewModel playbackState);
    public EpisodeListViewModel getPlaybackState() { return playbackState; }

    public abstract void setMediaInfo(PlayerSettingsViewModel mediaInfo);
    public PlayerSettingsViewModel getMediaInfo() { return mediaInfo; }

    public abstract void setViewModel(MediaSkinViewModel viewModel);
    public MediaSkinViewModel getViewModel() { return viewModel; }

}
