/*
 * Abstract binding for the list-item layout. It holds an EndpointSwitch item and an
 * EndpointSwitchViewModel that concrete subclasses store and bind through the abstract setters,
 * and it inflates itself from EasterEggLayouts.listItem.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.easteregg2.EndpointSwitchViewModel;
import ott.android.feature.easteregg.EasterEggLayouts;
import tv.tou.android.domain.mock.models.EndpointSwitch;

public abstract class ListItemBinding extends ViewDataBinding {

    protected EndpointSwitchViewModel viewModel;
    protected EndpointSwitch item;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldId
            ) {
        super(bindingComponent, root, localFieldId);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot go straight to the library
        // inflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.listItem, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(EndpointSwitch item);
    public EndpointSwitch getItem() { return item; }

    public abstract void setViewModel(EndpointSwitchViewModel viewModel);
    public EndpointSwitchViewModel getViewModel() { return viewModel; }
}
