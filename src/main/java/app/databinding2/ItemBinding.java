/*
 * Abstract binding base for the home navigation item layout, with one HomeNavigationViewModel slot
 * that a subclass fills through setItem and getItem reads back. The inflate methods create it from
 * the homeNavigationItem layout, one with the default component and one with a caller-given
 * component.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.tv.home.HomeNavigationViewModel;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {

    protected HomeNavigationViewModel item;

    /**
     * No view references are kept; only the component, the root and the observable field count
     * reach the base class.
     */
    protected ItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public HomeNavigationViewModel getItem() {
        return item;
    }

    public abstract void setItem(HomeNavigationViewModel item);

    public static ItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot, Object component) {
        return (ItemBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.homeNavigationItem, root, attachToRoot, component);
    }

}
