/*
 * Base for a settings panel binding that owns two child bindings, a main options panel and a
 * quality panel, plus the player settings view model that a subclass hands to them when
 * setPanelViewModel is called.
 */
package app.video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import playback.model.PlayerSettingsViewModel;

public abstract class PanelBaseBinding extends ViewDataBinding {
    public final VideoPanelOptionsMainBinding mainPanel;
    public final VideoActionButtonsBinding qualityPanel;
    protected PlayerSettingsViewModel viewModel;

    protected PanelBaseBinding(Object object, View root, int localFieldCount, VideoPanelOptionsMainBinding mainPanel,
            VideoActionButtonsBinding qualityPanel) {
        super(object, root, localFieldCount);
        this.mainPanel = mainPanel;
        this.qualityPanel = qualityPanel;
    }

    public abstract void setPanelViewModel(PlayerSettingsViewModel viewModel);
}
