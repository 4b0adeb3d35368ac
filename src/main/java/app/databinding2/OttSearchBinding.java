/*
 * Declares the base binding for a search screen. It holds final references to the search bar,
 * results grid, title, overlay, spacer, divider, four guidelines and an included search-button
 * binding, plus the bound OttSearchViewModel. A subclass supplies setViewModel and the binding
 * logic, and the inflate methods build it from the OTT_SEARCH layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;

import app.resources3.AppResourceIds;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public abstract class OttSearchBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout rather than a plain view, so its own views are
     * reached through it.
     */
    public final SearchButtonBinding searchButton;

    public final View divider;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final MaterialTextView titleView;

    public final VerticalGridView resultsGrid;

    public final SearchBar searchBar;

    public final View overlay;

    public final Space spacer;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    /**
     * Holds the view model last given to the subclass's setViewModel, and null until one is set.
     */
    protected OttSearchViewModel viewModel;

    protected OttSearchBinding(Object component, View root,
                               int fieldId,
                               SearchButtonBinding searchButton, View divider,
                               Guideline startGuideline, Guideline endGuideline,
                               MaterialTextView titleView, VerticalGridView resultsGrid,
                               SearchBar searchBar, View overlay, Space spacer, Guideline topGuideline,
                               Guideline bottomGuideline) {
        // fieldId is passed through as the number of observable local ids the subclass uses.
        super(component, root, fieldId);

        this.searchButton = searchButton;
        this.divider = divider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleView = titleView;
        this.resultsGrid = resultsGrid;
        this.searchBar = searchBar;
        this.overlay = overlay;
        this.spacer = spacer;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }

    public abstract void setViewModel(@Nullable OttSearchViewModel viewModel);
    public OttSearchViewModel getViewModel() { return viewModel; }

    @NonNull
    public static OttSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OttSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the OTT_SEARCH layout maps to a subclass of this type in the
        // data binding mapper.
        return (OttSearchBinding) ViewDataBinding.inflateInternal(inflater,
                AppResourceIds.OTT_SEARCH, root, attachToRoot, component);
    }
}
