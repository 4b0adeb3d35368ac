/*
 * Abstract data-binding holder for the LayoutIds.myViews layout, exposing an ImageView, a title
 * TextView, a divider View and a RecyclerView. It carries two binding variables, itemsSource of
 * type CurrentDeviceConfig and an OttMyViewsViewModel. Each has an abstract setter and a getter
 * over a protected field. The inflate overloads end in ViewDataBinding.inflateInternal, and the
 * three-argument form supplies the default DataBindingComponent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import device.CurrentDeviceConfig;
import resources.LayoutIds;
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel;

public abstract class MyViewsBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView imageView;
    public final RecyclerView itemList;
    protected CurrentDeviceConfig itemsSource;
    public final TextView titleText;
    protected OttMyViewsViewModel viewModel;

    /**
     * The parameter order is image, title, divider, list, which differs from the field declaration
     * order, so subclasses must pass views in this order.
     */
    protected MyViewsBinding(Object obj, View view, int i, ImageView imageView, TextView textView, View view2, RecyclerView recyclerView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleText = textView;
        this.divider = view2;
        this.itemList = recyclerView;
    }

    /**
     * z is passed through as the attach-to-parent flag for viewGroup.
     */
    public static MyViewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyViewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MyViewsBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.myViews, viewGroup, z, obj);
    }

    public abstract void setItemsSource(CurrentDeviceConfig currentDeviceConfig);
    public CurrentDeviceConfig getItemsSource() { return itemsSource; }

    public abstract void setViewModel(OttMyViewsViewModel ottMyViewsViewModel);
    public OttMyViewsViewModel getViewModel() { return viewModel; }
}
