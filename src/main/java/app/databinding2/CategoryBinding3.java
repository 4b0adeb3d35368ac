/*
 * Abstract binding for the category list layout that exposes its RecyclerView and a category view
 * model variable whose setter subclasses implement. The static inflate methods inflate the layout
 * through the data binding library and cast the result, so the layout must map to a subclass of
 * this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;

public abstract class CategoryBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected OttCategoryViewModel categoryViewModel;


    protected CategoryBinding3(Object bindingComponent, @NonNull View root, int index, RecyclerView bindingsCategoryRecycler) {
        super(bindingComponent, root, index);
        this.recyclerView = bindingsCategoryRecycler;
    }

    @NonNull
    public static CategoryBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the app-wide default binding component, which may be null.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryBinding3 inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout is bound to a different
        // binding class.
        return (CategoryBinding3)ViewDataBinding.inflateInternal(inflater, AppResourceIds.category_list, parent, attachToParent, bindingComponent);
    }

    public abstract void setCategoryViewModel(@Nullable OttCategoryViewModel categoryViewModel);
    /**
     * Returns whatever is held in categoryViewModel, which is null until it is assigned.
     */
    public OttCategoryViewModel getCategoryViewModel() { return categoryViewModel; }


}
