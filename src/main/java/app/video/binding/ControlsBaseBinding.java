/*
 * Holds six view references and an AutomaticChainingViewModel for a concrete data binding.
 * ControlsBinding passes the views up through this constructor and keeps the model in viewModel,
 * so code holding only this type can reach the views and read back whatever model was last set.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import solrevio.AutomaticChainingViewModel;

public abstract class ControlsBaseBinding extends ViewDataBinding {
    public final MaterialButton playButton;
    public final TextSwitcher titleSwitcher;
    public final MaterialTextView durationText;
    public final MaterialTextView subtitleText;
    public final MaterialButton skipButton;
    public final ImageView thumbnailView;

    // variables
    protected AutomaticChainingViewModel viewModel;

    protected ControlsBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton playButton, TextSwitcher titleSwitcher, MaterialTextView durationText, MaterialTextView subtitleText, MaterialButton skipButton, ImageView thumbnailView)
    {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.titleSwitcher = titleSwitcher;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.skipButton = skipButton;
        this.thumbnailView = thumbnailView;
    }

    /**
     * In ControlsBinding this registers the model for change tracking, stores it and requests a
     * rebind; null is accepted and leaves the views at default values.
     */
    public abstract void setViewModel(@Nullable AutomaticChainingViewModel vModel);
    public AutomaticChainingViewModel getViewModel() { return viewModel; }
}
