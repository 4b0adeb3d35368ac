/*
 * Declares the views of a player controls layout, together with a ContentCollection bound as the
 * view model. Two of the members are bindings of included layouts. A subclass passes every view to
 * the constructor and implements setViewModel, and getViewModel returns the viewModel field as
 * stored. No inflate method is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ui.ContentCollection;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    /**
     * guidelineBinding and progressBar are binding objects of included layouts, not plain views,
     * so their own views are reached through them.
     */
    @NonNull
    public final ImageGuidelineBinding guidelineBinding;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final CategoryHeaderBinding progressBar;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Barrier progressBarBarrier;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final Guideline bottomGuideline;
    @Bindable
    protected ContentCollection viewModel;

    /**
     * Eleven views and bindings arrive already located. The base constructor only takes the
     * binding component, the root and the number of observed local fields.
     */
    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageGuidelineBinding guidelineBinding, MaterialButton actionButton, ConstraintLayout controlsLayout, MaterialTextView titleText, Guideline startGuideline, CategoryHeaderBinding progressBar, Guideline endGuideline, Barrier progressBarBarrier, ImageView iconImage, MaterialTextView durationText, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBinding = guidelineBinding;
        this.actionButton = actionButton;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.progressBar = progressBar;
        this.endGuideline = endGuideline;
        this.progressBarBarrier = progressBarBarrier;
        this.iconImage = iconImage;
        this.durationText = durationText;
        this.bottomGuideline = bottomGuideline;
    
    }

    public abstract void setViewModel(@Nullable ContentCollection ViewModel);
    public ContentCollection getViewModel() { return viewModel; }

}
