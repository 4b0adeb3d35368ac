/*
 * Declares the view references shared by the item-detail bindings: three text views, an info
 * linear layout, two guidelines and a logo image, plus the view model field. Each implementation
 * finds these views once and hands them to the constructor. It must also implement setViewModel,
 * which stores into viewModel; getViewModel only reads that field back.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.video.ui.viewmodel.BaseSkinViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final Guideline endGuideline;
    public final LinearLayout infoLayout;
    public final ImageView logoImage;
    public final TextView descriptionText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Guideline startGuideline;
    protected BaseSkinViewModel viewModel;

    /**
     * Argument order is title, subtitle, description, info layout, start guideline, end guideline,
     * logo. A layout that lacks a view passes null, as ItemDetailBindingImpl does for the end
     * guideline.
     */
    protected ItemDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, Guideline guideline, Guideline guideline2, ImageView imageView) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.infoLayout = linearLayout;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.logoImage = imageView;
    }

    public abstract void setViewModel(BaseSkinViewModel baseSkinViewModel);
    public BaseSkinViewModel getViewModel() { return viewModel; }
}
