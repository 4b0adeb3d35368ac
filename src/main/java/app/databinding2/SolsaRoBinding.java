/*
 * Declares the base binding for a screen with a collapsing app bar header over a swipe-to-refresh
 * list. It holds final references to the coordinator, header view, collapsing toolbar, app bar,
 * container, RecyclerView and swipe layout, plus an included toolbar binding. viewModel and
 * clickListener are protected fields left for a subclass to fill and bind; this class has no
 * setters or inflate helpers.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ott.android.component.backgroundheader.BackgroundHeaderView;
import ott.android.feature.solsaro.SolsaRoViewModel;

public abstract class SolsaRoBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final BackgroundHeaderView headerView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final AppBarLayout appBar;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * This is the included toolbar layout's own binding, so the toolbar, logo, cast button and
     * title are reached through it.
     */
    public final ToolbarBinding6 toolbarBinding;

    protected SolsaRoViewModel viewModel;

    /**
     * This is a separate field from the clickListener inside toolbarBinding; the two are not
     * linked here.
     */
    protected View.OnClickListener clickListener;

    protected SolsaRoBinding(Object component, View root,
                                int fieldId,
                                CoordinatorLayout coordinatorLayout,
                                BackgroundHeaderView headerView,
                                CollapsingToolbarLayout collapsingToolbar, AppBarLayout appBar,
                                ConstraintLayout container,
                                RecyclerView recyclerView,
                                SwipeRefreshLayout swipeRefresh,
                                ToolbarBinding6 toolbarBinding) {
        // fieldId is passed through as the number of observable local ids the subclass uses.
        super(component, root, fieldId);

        this.coordinatorLayout = coordinatorLayout;
        this.headerView = headerView;
        this.collapsingToolbar = collapsingToolbar;
        this.appBar = appBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarBinding = toolbarBinding;
    }

}
