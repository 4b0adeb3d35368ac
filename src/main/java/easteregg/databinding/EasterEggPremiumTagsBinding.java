/*
 * Abstract binding for the premium-tags layout with no public views or variables. Callers use the
 * static inflate methods, which pass the premium-tags layout id to ViewDataBinding.inflateInternal
 * and cast the result.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggLayouts;

public abstract class EasterEggPremiumTagsBinding extends ViewDataBinding {
    protected EasterEggPremiumTagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
     */
    public static EasterEggPremiumTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that forwards the component as given, while the three-argument form
     * supplies the default component.
     */
    @Deprecated
    public static EasterEggPremiumTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (EasterEggPremiumTagsBinding)ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.premiumTags, root, attachToRoot, component);
    }

}
