/*
 * Declares the screen header binding: final references to eleven views, namely the root layout, an
 * icon, title, subtitle, caption and footer texts, primary and secondary buttons, an underline
 * button, a spacer and an end guideline. An implementation finds these views once and passes them
 * through the constructor, and the static inflate helpers build the layout and return its binding.
 * The class reads no view model and binds no values.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.ui.view.widgets.UnderlineButton;

public abstract class ScreenHeaderBinding extends ViewDataBinding {
    public final Guideline endGuideline;
    public final MaterialButton primaryButton;
    public final MaterialTextView captionText;

    public final MaterialTextView footerText;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;
    public final MaterialButton secondaryButton;
    public final Space spacer;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final UnderlineButton underlineButton;

    /**
     * Parameter order is not the field order: root, icon, title, primary button, spacer, secondary
     * button, caption, underline button, subtitle, footer, guideline. Swapping two
     * MaterialTextView or two MaterialButton arguments compiles but binds the wrong view.
     */
    protected ScreenHeaderBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialButton materialButton, Space space, MaterialButton materialButton2, MaterialTextView materialTextView2, UnderlineButton underlineButton, MaterialTextView materialTextView3, MaterialTextView materialTextView4, Guideline guideline) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.iconImage = appCompatImageView;
        this.titleText = materialTextView;
        this.primaryButton = materialButton;
        this.spacer = space;
        this.secondaryButton = materialButton2;
        this.captionText = materialTextView2;
        this.underlineButton = underlineButton;
        this.subtitleText = materialTextView3;
        this.footerText = materialTextView4;
        this.endGuideline = guideline;
    }

    public static ScreenHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes the default binding component, null unless one was installed through
        // DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates LayoutIds.screenHeader and casts the resulting binding; attachToParent decides
        // whether the root is added to viewGroup.
        return (ScreenHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.screenHeader, viewGroup, attachToParent, obj);
    }
}
