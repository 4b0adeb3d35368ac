/*
 * Declares the base binding for a horizontal rail layout. It keeps final references to the grid,
 * container, text views, guideline, images and action button found when the layout is inflated,
 * plus the bound ShowMoreItem. A subclass supplies setViewModel and the binding logic; the static
 * inflate methods create an instance through the data binding inflater.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import app.content.items.ShowMoreItem;
import app.resources3.AppResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class HorizontalRailBinding extends ViewDataBinding {

    public final HorizontalGridView railGrid;

    public final ConstraintLayout container;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView dateView;

    public final MaterialTextView timeView;

    public final MaterialTextView descriptionView;

    public final Guideline guideline;

    public final ImageView posterImage;

    public final ImageView logoImage;

    public final MaterialButton actionButton;

    /**
     * Holds the item last passed to the subclass's setViewModel, and null until one is set.
     */
    protected ShowMoreItem viewModel;

    protected HorizontalRailBinding(Object component, View root, int fieldId,
                                    HorizontalGridView railGrid, ConstraintLayout container, MaterialTextView titleView,
                                    MaterialTextView subtitleView, MaterialTextView dateView, MaterialTextView timeView,
                                    MaterialTextView descriptionView, Guideline guideline, ImageView posterImage,
                                    ImageView logoImage, MaterialButton actionButton) {
        // fieldId is passed on unchanged as the count of observable local ids the subclass uses.
        super(component, root, fieldId);

        this.railGrid = railGrid;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.descriptionView = descriptionView;
        this.guideline = guideline;
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable ShowMoreItem viewModel);
    public ShowMoreItem getViewModel() { return viewModel; }

    @NonNull
    public static HorizontalRailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HorizontalRailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the HORIZONTAL_RAIL layout and returns the binding the data
        // binding mapper creates for it. The cast holds only while that layout maps to a subclass
        // of this type.
        return (HorizontalRailBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.HORIZONTAL_RAIL, root, attachToRoot,
                component);
    }

}
