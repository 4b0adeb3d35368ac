/*
 * Declares the shared surface of a player binding: six child views or bindings fixed by the
 * constructor, three nullable variable fields, and three abstract setters whose parameter types
 * match those fields. The constructor only passes the component, root and observable-slot count up
 * to ViewDataBinding and stores the children.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.SubtitleView;

import app.video.viewmodel.VideoViewModel;
import tv.tou.android.video.PlayerAnchorController;
import tv.tou.android.video.VideoOptionsSkinViewModel;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ControlsBaseBinding controlsBase;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final SeasonListPanelBinding mediaSkin;
    @NonNull
    public final PlayerControlsBinding2 errorPanel;
    @NonNull
    public final PlayerControlsBinding3 recommendationPanel;
    @NonNull
    public final SubtitleView subtitleView;
    // variables
    @Nullable
    protected VideoViewModel mPlayerPanel;
    @Nullable
    protected PlayerAnchorController mChainingPanel;
    @Nullable
    protected VideoOptionsSkinViewModel mOptionsPanel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the child views
     * are stored as given, with no null checks.
     */
    protected VideoPlayerBindingBase(final Object component, final View root, final int localFieldCount, final ControlsBaseBinding controlsBase, final Guideline guideline, final SeasonListPanelBinding mediaSkin, final PlayerControlsBinding2 errorPanel, final PlayerControlsBinding3 recommendationPanel, final SubtitleView subtitleView) {
        super(component, root, localFieldCount);
        this.controlsBase = controlsBase;
        this.guideline = guideline;
        this.mediaSkin = mediaSkin;
        this.errorPanel = errorPanel;
        this.recommendationPanel = recommendationPanel;
        this.subtitleView = subtitleView;
    }

    public abstract void setPlayerViewModel(@Nullable final PlayerAnchorController viewModel);

    public abstract void setChainingViewModel(@Nullable final VideoOptionsSkinViewModel viewModel);

    public abstract void setOptionsViewModel(@Nullable final VideoViewModel viewModel);
}
