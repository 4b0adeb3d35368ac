/*
 * Declares typed references to the seven views of a player-controls layout and a VideoViewModel
 * variable. A concrete subclass maps the inflated views and hands them to the constructor, which
 * stores each in a final public field, and it implements setViewModel. Callers reach views through
 * the fields and the model through getViewModel.
 */
package app.video.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.video.viewmodel.VideoViewModel;

public abstract class PlayerControlsBinding3 extends ViewDataBinding {

    public final MaterialTextView titleView;

    public final AppCompatImageView iconView;

    public final MaterialTextView subtitleView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final Guideline guideline;

    public final AppCompatImageButton backButton;

    /**
     * Assigned only by the subclass's setViewModel, so getViewModel returns null until that has
     * run.
     */
    protected VideoViewModel viewModel;

    protected PlayerControlsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialTextView titleView,
                                     AppCompatImageView iconView,
                                     MaterialTextView subtitleView,
                                     MaterialButton primaryButton,
                                     MaterialButton secondaryButton,
                                     Guideline guideline,
                                     AppCompatImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are matched by position: titleView and subtitleView share a type, as do
        // primaryButton and secondaryButton, so swapping them at the call site compiles and
        // silently swaps the fields.
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.guideline = guideline;
        this.backButton = backButton;
    }

    public abstract void setViewModel(VideoViewModel viewModel);
    public VideoViewModel getViewModel() { return viewModel; }

}
