/*
 * Abstract binding for the category screen layout that exposes the coordinator, app bar,
 * collapsing toolbar, swipe-refresh, recycler and content views plus the included ToolbarBinding6,
 * all fixed at construction. Subclasses implement the click-listener and view-model setters, and
 * the static inflate methods build an instance from OTT_CATEGORY_LAYOUT.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources3.AppResourceIds;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;

public abstract class OttCategoryBinding3 extends ViewDataBinding {
    protected android.view.View.OnClickListener clickHandler;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Binding of the included toolbar layout rather than a plain view.
     */
    public final ToolbarBinding6 includedBinding;

    protected View.OnClickListener mClickHandler;
    /**
     * Null until a subclass stores a view model here; getViewModel just returns this field.
     */
    protected OttCategoryViewModel mViewModel;

    protected OttCategoryBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , CollapsingToolbarLayout collapsingToolbar
        , AppBarLayout appBarLayout
        , ConstraintLayout contentLayout
        , ToolbarBinding6 includedBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.includedBinding = includedBinding;
    }
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setViewModel(OttCategoryViewModel ViewModel);
    public OttCategoryViewModel getViewModel() { return mViewModel; }
    /**
     * Uses the default DataBindingComponent set on DataBindingUtil, which may be null, and
     * delegates to the four-argument form.
     */
    public static OttCategoryBinding3 inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates OTT_CATEGORY_LAYOUT through inflateInternal and casts the result; the cast holds
     * only if that layout's generated binding is an OttCategoryBinding3 subclass.
     */
    @Deprecated
    public static OttCategoryBinding3 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (OttCategoryBinding3) ViewDataBinding
            .inflateInternal(inflater, AppResourceIds.OTT_CATEGORY_LAYOUT, root, attachToRoot, component);
    }
}
