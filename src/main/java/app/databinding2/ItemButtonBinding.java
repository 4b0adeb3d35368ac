/*
 * Declares the binding type for the item-button layout: one Button view plus two bindable
 * variables, a FilterListener and an OttCategoryFilterUiState. The static inflate methods build it
 * from AppResourceIds.ITEM_BUTTON through ViewDataBinding.inflateInternal. The abstract setters
 * are left to the concrete binding, which turns them into view updates.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ott.category.OttCategoryFilterUiState;
import filter.callback.FilterListener;
import app.resources3.AppResourceIds;

public abstract class ItemButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    /**
     * Bindable fields are held here so the getters work. Only the subclass setters assign them.
     */
    @Bindable
    protected FilterListener actionHandler;
    @Bindable
    protected OttCategoryFilterUiState model;

    protected ItemButtonBinding(Object obj, View view, int i, Button button2) {
        super(obj, view, i);
        this.button = button2;
    }

    /**
     * Uses the default DataBindingComponent. z is the attachToParent flag for viewGroup.
     */
    public static ItemButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)  {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ItemButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)  {
        // The cast holds because this layout id is mapped to this binding type.
        return (ItemButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.ITEM_BUTTON, viewGroup, z, obj);
    }

    public abstract void setActionHandler(@Nullable FilterListener filterListener);
    public FilterListener getActionHandler() { return actionHandler; }
    public abstract void setModel(@Nullable OttCategoryFilterUiState categoryFilterUiState);
    public OttCategoryFilterUiState getModel() { return model; }
}
