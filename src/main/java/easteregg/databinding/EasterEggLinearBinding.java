/*
 * Abstract binding for the linear layout, which exposes no views or variables. Its only use is
 * inflating the layout through the static inflate methods, and both of them end in
 * ViewDataBinding.inflateInternal with the linear layout id.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggLayouts;

public abstract class EasterEggLinearBinding extends ViewDataBinding {
    protected EasterEggLinearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
     */
    public static EasterEggLinearBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that forwards the component and casts the inflateInternal result to this
     * type.
     */
    @Deprecated
    public static EasterEggLinearBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (EasterEggLinearBinding)ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.linear, root, attachToRoot, component);
    }

}
