/*
 * Holds the ad skin layout's views as public final fields, plus the bound AdsSkinViewModel; the
 * concrete subclass fills both, through this constructor and through setViewModel.
 */
package app.video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView;
import tv.tou.android.video.ui.viewmodel.AdsSkinViewModel;

public abstract class AdsSkinBindingBase extends ViewDataBinding {

    public final Guideline guideline;
    public final TextView titleText;
    public final PlayPauseLottieAnimationView playPauseView;
    public final ItemDetailBinding titleArea;
    /**
     * Written by the subclass's setViewModel; getViewModel returns the last value set, which is
     * null before any call.
     */
    protected AdsSkinViewModel viewModel;

    protected AdsSkinBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline guideline, TextView titleText, PlayPauseLottieAnimationView playPauseView, ItemDetailBinding titleArea) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.titleText = titleText;
        this.playPauseView = playPauseView;
        this.titleArea = titleArea;
    }

    public abstract void setViewModel(AdsSkinViewModel viewModel);
    public AdsSkinViewModel getViewModel() { return viewModel; }
}
