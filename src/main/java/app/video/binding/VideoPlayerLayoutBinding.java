/*
 * Abstract binding for the player layout. It holds final references to the root ConstraintLayout,
 * a FragmentContainerView and two included bindings, and stores three models whose setters a
 * subclass supplies while the getters here return the stored fields.
 */
package app.video.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tv.tou.android.video.PlayerAnchorController;
import tv.tou.android.video.VideoOptionsSkinViewModel;
import app.video.viewmodel.VideoViewModel;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FragmentContainerView fragmentContainer;
    public final SettingsBinding hostSlot;
    /**
     * Included bindings, final and set once in the constructor after the base constructor runs.
     */
    public final VideoPlayerBindingBase debugSlot;
    protected VideoViewModel playerViewModel;
    protected VideoOptionsSkinViewModel playerState;
    protected PlayerAnchorController playerConfig;

    protected VideoPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , SettingsBinding hostSlot
        , VideoPlayerBindingBase debugSlot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.hostSlot = hostSlot;
        this.debugSlot = debugSlot;
    }

    /**
     * Abstract so the subclass decides how a new model is applied; the paired getter only returns
     * the protected field and does no binding work.
     */
    public abstract void setPlayerViewModel(VideoViewModel playerViewModel);
    public VideoViewModel getPlayerViewModel() { return playerViewModel; }

    public abstract void setPlayerState(VideoOptionsSkinViewModel playerState);
    public VideoOptionsSkinViewModel getPlayerState() { return playerState; }

    public abstract void setPlayerConfig(PlayerAnchorController playerConfig);
    public PlayerAnchorController getPlayerConfig() { return playerConfig; }

}
