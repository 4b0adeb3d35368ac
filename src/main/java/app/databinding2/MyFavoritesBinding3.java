package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.resources3.AppResourceIds;
import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel;

/**
 * Abstract base for the my-favorites screen binding: it holds two child bindings, a vertical grid
 * and a loading view supplied by a concrete subclass, plus the view model. inflate goes through
 * ViewDataBinding.inflateInternal with the favorites layout ID and casts the result to this type.
 */
public abstract class MyFavoritesBinding3 extends ViewDataBinding {
    public final ImageTextBinding2 header;
    public final ImageTextBinding3 emptyState;
    public final VerticalGridView gridView;

    /**
     * Written by a subclass's setViewModel and returned by getViewModel; null until set.
     */
    protected OttMyFavoritesViewModel viewModel3;
    public final View loadingView;

    protected MyFavoritesBinding3(Object bindingComponent, View view, int localFieldCount
        , ImageTextBinding2 header
        , ImageTextBinding3 emptyState
        , VerticalGridView gridView
        , View loadingView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.emptyState = emptyState;
        this.gridView = gridView;
        this.loadingView = loadingView;
    }

    public static MyFavoritesBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Same as the four-argument form, with the component taken from
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyFavoritesBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // The component is passed on to inflateInternal for binding adapters; the returned binding
        // is cast to this base type.
        return (MyFavoritesBinding3) ViewDataBinding.inflateInternal(inflater, AppResourceIds.ott_my_favorites, parent, attachToRoot, component);
    }

    public abstract void setViewModel(OttMyFavoritesViewModel viewModel);
    public OttMyFavoritesViewModel getViewModel() { return viewModel3; }
}
