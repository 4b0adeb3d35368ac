/*
 * Abstract data-binding holder for a favorites screen. It exposes the empty-state icon and text, a
 * divider and the favorites RecyclerView, and it declares two variables, a device config and a
 * view model, kept in protected fields for subclasses to store and bind. The static inflate
 * methods inflate AppResourceIds.MY_FAVORITES_BINDING and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel;

import app.resources3.AppResourceIds;
import device.CurrentDeviceConfig;

public abstract class MyFavoritesBinding extends ViewDataBinding {
    /**
     * Returned by getContentModel and stays null until a subclass's setContentModel stores a
     * value.
     */
    protected CurrentDeviceConfig contentModel;
    public final View divider;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final RecyclerView favoritesList;
    protected OttMyFavoritesViewModel viewModel;

    /**
     * The view arguments must arrive in the order icon, text, divider, list, because they are
     * assigned to the fields in that order.
     */
    protected MyFavoritesBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView, View dividerView, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.emptyIcon = imageView;
        this.emptyText = textView;
        this.divider = dividerView;
        this.favoritesList = recyclerView;
    }

    public static MyFavoritesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyFavoritesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (MyFavoritesBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.MY_FAVORITES_BINDING, viewGroup, attachToParent, obj);
    }

    public abstract void setContentModel(CurrentDeviceConfig currentDeviceConfig);
    public CurrentDeviceConfig getContentModel() { return contentModel; }

    public abstract void setViewModel(OttMyFavoritesViewModel ottMyFavoritesViewModel);
    public OttMyFavoritesViewModel getViewModel() { return viewModel; }
}
