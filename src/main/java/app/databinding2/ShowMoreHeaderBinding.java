/*
 * Holds the views of the show_more_view layout, an included TitledImageBinding that may be absent,
 * two RecyclerViews and several text views, plus one OttShowMoreHeaderUiState variable. inflate
 * builds the tree through the data binding library and returns it typed as this class. The
 * subclass implements setUiState and stores the state that getUiState returns. The constructor
 * assigns views only, so uiState starts null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState;
import app.resources3.AppResourceIds;

public abstract class ShowMoreHeaderBinding extends ViewDataBinding {
    /**
     * This is the only field marked Nullable, so callers must check headerBlock for null before
     * use, unlike the other views.
     */
    @Nullable
    public final TitledImageBinding headerBlock;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final MaterialTextView badgeText;
    @Bindable
    protected OttShowMoreHeaderUiState uiState;
    @NonNull
    public final MaterialTextView actionText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView footerLabel;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * headerBlock arrives already built and may be null; the views are stored as given, in an
     * order different from the field declarations.
     */
    protected ShowMoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerIcon2, TitledImageBinding headerBlock2, View secondDivider2, MaterialTextView titleText2, MaterialTextView subtitleText2, MaterialTextView actionText2, RecyclerView itemsList2, MaterialTextView badgeText2, ImageView arrowIcon2, MaterialTextView footerText2, MaterialTextView footerLabel2, Guideline guideline2, RecyclerView secondList2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon2;
        this.headerBlock = headerBlock2;
        this.secondDivider = secondDivider2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.actionText = actionText2;
        this.itemsList = itemsList2;
        this.badgeText = badgeText2;
        this.arrowIcon = arrowIcon2;
        this.footerText = footerText2;
        this.footerLabel = footerLabel2;
        this.guideline = guideline2;
        this.secondList = secondList2;
    }

    @NonNull
    public static ShowMoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Serves callers that pass a component explicitly; the three-argument form delegates here.
     */
    @Deprecated
    @NonNull
    public static ShowMoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates show_more_view; the cast fails at runtime if that layout is bound to another
        // class.
        return (ShowMoreHeaderBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.show_more_view, root, attachToRoot, component);
    }

    public abstract void setUiState(@Nullable OttShowMoreHeaderUiState ottShowMoreHeaderUiState);
    /**
     * Returns null before setUiState has been called.
     */
    public OttShowMoreHeaderUiState getUiState() { return uiState; }
}
