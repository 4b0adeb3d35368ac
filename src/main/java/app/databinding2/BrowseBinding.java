/*
 * Abstract data binding for a browse layout. It exposes sixteen views as public final fields: five
 * ConstraintLayouts, four TextViews, three RecyclerViews, a DispersedGridView, a NestedScrollView,
 * a LinearLayout tab bar and an ImageView logo. It has one variable, an OttBrowseViewModel, and
 * its setter is abstract, left to a subclass. The static inflate methods load
 * AppResourceIds.layoutBrowse through ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package app.databinding2;

import tv.tou.android.explore.viewmodels.OttBrowseViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BrowseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Backs getViewModel. A separate field, ViewModel, differs only in letter case; the getter
     * reads this lowercase one, and nothing in this class assigns either.
     */
    protected OttBrowseViewModel viewModel;

    // fields
    protected tv.tou.android.explore.viewmodels.OttBrowseViewModel ViewModel;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout browseLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final tv.tou.android.shared.views.widgets.DispersedGridView gridView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gridLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rowList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shelfList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;
    @NonNull
    public final android.widget.LinearLayout tabBar;
    @NonNull
    public final android.widget.ImageView logoImage;

    /**
     * Stores the sixteen view references passed in by the subclass after the superclass
     * constructor runs. Several parameters share a type, so passing two of them in swapped order
     * would still compile but would wire the wrong views.
     */
    protected BrowseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout browseLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView emptyText
        , androidx.constraintlayout.widget.ConstraintLayout loadingLayout
        , android.widget.TextView errorText
        , tv.tou.android.shared.views.widgets.DispersedGridView gridView
        , androidx.constraintlayout.widget.ConstraintLayout gridLayout
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView rowList
        , androidx.recyclerview.widget.RecyclerView shelfList
        , androidx.recyclerview.widget.RecyclerView filterList
        , android.widget.LinearLayout tabBar
        , android.widget.ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browseLayout = browseLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
        this.loadingLayout = loadingLayout;
        this.errorText = errorText;
        this.gridView = gridView;
        this.gridLayout = gridLayout;
        this.scrollView = scrollView;
        this.rowList = rowList;
        this.shelfList = shelfList;
        this.filterList = filterList;
        this.tabBar = tabBar;
        this.logoImage = logoImage;
    }

    /**
     * Abstract: the concrete subclass decides how a new model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable tv.tou.android.explore.viewmodels.OttBrowseViewModel ViewModel);
    /**
     * Returns the lowercase viewModel field, which stays null unless a subclass assigns it.
     */
    public tv.tou.android.explore.viewmodels.OttBrowseViewModel getViewModel() { return viewModel; }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static BrowseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates layoutBrowse and attaches it to root only when attachToRoot is true. The cast
     * throws ClassCastException if that layout is bound to another type.
     */
    @NonNull
    @Deprecated
    public static BrowseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BrowseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources3.AppResourceIds.layoutBrowse, root, attachToRoot, component);
    }

}
