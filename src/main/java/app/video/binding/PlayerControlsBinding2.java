/*
 * Abstract binding for a playback controls layout. It keeps final references to a guideline, four
 * MaterialButtons and the ConstraintLayout holding them, all assigned once by the constructor, and
 * leaves setting the bound playerState model to a subclass.
 */
package app.video.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tv.tou.android.video.VideoOptionsSkinViewModel;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

    public final Guideline guideline;
    public final MaterialButton skipBackButton;
    public final MaterialButton playButton;
    public final MaterialButton skipForwardButton;
    public final MaterialButton fullscreenButton;
    public final ConstraintLayout controlsLayout;
    /**
     * Protected and without a getter here, so only the subclass setter and its binding logic read
     * or write it.
     */
    protected VideoOptionsSkinViewModel playerState;

    protected PlayerControlsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , com.google.android.material.button.MaterialButton skipBackButton
        , com.google.android.material.button.MaterialButton playButton
        , com.google.android.material.button.MaterialButton skipForwardButton
        , com.google.android.material.button.MaterialButton fullscreenButton
        , androidx.constraintlayout.widget.ConstraintLayout controlsLayout
    ) {
        // The base constructor runs first with the root view and local field count; each view
        // reference after it is final and set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.skipBackButton = skipBackButton;
        this.playButton = playButton;
        this.skipForwardButton = skipForwardButton;
        this.fullscreenButton = fullscreenButton;
        this.controlsLayout = controlsLayout;
    }

    public abstract void setPlayerState(VideoOptionsSkinViewModel playerState);

}
