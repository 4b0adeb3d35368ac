/*
 * Base binding for a skin panel layout: it keeps the root layout and two included child bindings
 * as public final fields, plus three protected view-model fields for subclasses.
 */
package app.video.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import episodes.EpisodeListViewModel;
import playback.model.PlayerSettingsViewModel;
import app.video.viewmodel.VideoViewModel;

public abstract class SkinPanelBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final SettingsBinding chainingPanel;
    public final PlayerSkinBinding2 recommendationPanel;
    /**
     * Nothing in this class assigns these three view-model fields, so they start as null.
     */
    protected VideoViewModel skinOptionsViewModel;
    protected EpisodeListViewModel chainingViewModel;
    protected PlayerSettingsViewModel recommendationViewModel;

    protected SkinPanelBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, SettingsBinding chainingPanel, PlayerSkinBinding2 recommendationPanel) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.chainingPanel = chainingPanel;
        this.recommendationPanel = recommendationPanel;
    }
}
