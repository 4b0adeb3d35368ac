/*
 * Abstract base for the ott_search_fragment binding. It exposes eight views, including the search
 * field, result list, retry button, empty text and two guidelines, plus an OttSearchViewModel
 * field. Subclasses implement setViewModel, while getViewModel returns the field directly. The
 * static inflate methods inflate that layout with the default or a given binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;
import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public abstract class OttSearchFragmentBinding extends ViewDataBinding {

    // value fields
    protected OttSearchViewModel viewModel;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Views are stored in parameter order, and a subclass must pass them in exactly this order.
     * The two Guideline parameters share a type, so swapping them still compiles.
     */
    protected OttSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView emptyText, Button retryButton, ImageView searchIcon, RecyclerView resultList, SearchView searchView, Guideline topGuideline, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.retryButton = retryButton;
        this.searchIcon = searchIcon;
        this.resultList = resultList;
        this.searchView = searchView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }

    @NonNull
    public static OttSearchFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflateWithComponent(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OttSearchFragmentBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates ott_search_fragment under root, attaching only if attachToRoot, and returns the
        // matching binding.
        return inflateInternal(layoutInflater, AppResourceIds.ott_search_fragment,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable OttSearchViewModel viewModel);
    /**
     * Returns the field as stored, null until a subclass setter assigns it.
     */
    public OttSearchViewModel getViewModel() { return viewModel; }
}
