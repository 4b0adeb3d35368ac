/*
 * Holds the tab strip and pager of the hub tabs layout, and inflates that layout through inflate,
 * which applies the default binding component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources3.AppResourceIds;

public abstract class HubTabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected HubTabsBinding(Object dataBindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(dataBindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static HubTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HubTabsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The cast depends on hub_tabs mapping to a subclass of this binding; the tabs and pager
        // are final and set once in the constructor.
        return (HubTabsBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.hub_tabs, root, attachToRoot, dataBindingComponent);
    }
}
