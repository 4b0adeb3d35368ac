/*
 * Abstract binding for the picker-item layout. It holds an EndpointSwitch item and an
 * EndpointSwitchViewModel that subclasses store and bind through the abstract setters, and it
 * inflates itself from EasterEggLayouts.pickerItem.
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

public abstract class PickerItemBinding extends ViewDataBinding {

    protected EndpointSwitchViewModel viewModel;
    protected EndpointSwitch item;

    protected PickerItemBinding(Object bindingComponent, View root, int localFieldId
            ) {
        super(bindingComponent, root, localFieldId);
    }

    public static PickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot go straight to the library
        // inflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PickerItemBinding) ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.pickerItem, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(EndpointSwitch item);
    public EndpointSwitch getItem() { return item; }

    public abstract void setViewModel(EndpointSwitchViewModel viewModel);
    public EndpointSwitchViewModel getViewModel() { return viewModel; }
}
