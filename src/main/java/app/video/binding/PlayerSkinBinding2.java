/*
 * Declares an abstract binding for a player skin layout. It exposes its ad and media skin views,
 * its layout containers and six child objects as final fields, and holds three view-model
 * variables. The constructor only stores the references it receives and passes obj, view and the
 * slot count i to ViewDataBinding. Storing the variables is left to the subclass through the
 * abstract setters.
 */
package app.video.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import tv.tou.android.video.ui.view.AdsSkinView;
import tv.tou.android.video.ui.view.MediaSkinView;
import app.video.viewmodel.VideoViewModel;

public abstract class PlayerSkinBinding2 extends ViewDataBinding {

    public final AdsSkinView adsSkinView;

    public final SwitchRowBinding seekBar;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout titleLabel;

    public final CoordinatorLayout coordinatorLayout;

    public final MediaSkinView mediaSkinView;

    public final SeasonListPanelBinding playButton;

    public final PlayerControlsBinding3 rewindButton;

    public final ConstraintLayout controlsLayout;

    public final PanelBaseBinding liveSwitch;

    public final VideoPanelShowListsBinding forwardButton;

    public final PlayerSkinBaseBinding subtitleText;

    /**
     * Protected so a subclass's setters can assign these variables; this class assigns none of
     * them, so each stays null until a subclass stores a value.
     */
    protected EpisodeListViewModel mPlaybackData;

    protected PlayerSettingsViewModel mSettings;

    protected VideoViewModel mUiState;

    /**
     * Each parameter is stored unchanged in the field of the same position, with no null checks.
     */
    protected PlayerSkinBinding2(Object obj, View view, int i, AdsSkinView adsSkinView2, SwitchRowBinding seekBarRowBinding, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout2, MediaSkinView mediaSkinView2, SeasonListPanelBinding playButtonRowBinding, PlayerControlsBinding3 rewindAnimationBinding, ConstraintLayout constraintLayout3, PanelBaseBinding forwardAnimationBinding, VideoPanelShowListsBinding forwardButtonRowBinding, PlayerSkinBaseBinding subtitleTextRowBinding) {
        super(obj, view, i);
        this.adsSkinView = adsSkinView2;
        this.seekBar = seekBarRowBinding;
        this.contentLayout = constraintLayout;
        this.titleLabel = constraintLayout2;
        this.coordinatorLayout = coordinatorLayout2;
        this.mediaSkinView = mediaSkinView2;
        this.playButton = playButtonRowBinding;
        this.rewindButton = rewindAnimationBinding;
        this.controlsLayout = constraintLayout3;
        this.liveSwitch = forwardAnimationBinding;
        this.forwardButton = forwardButtonRowBinding;
        this.subtitleText = subtitleTextRowBinding;
    }

    public abstract void setPlayerState(EpisodeListViewModel episodeListViewModel);

    public abstract void setSettingsState(PlayerSettingsViewModel playerSettingsViewModel);

    public abstract void setUiState(VideoViewModel videoUiState);
    /**
     * Returns whatever mUiState holds, which is null if no subclass has assigned it.
     */
    public VideoViewModel getUiState() { return mUiState; }
}
