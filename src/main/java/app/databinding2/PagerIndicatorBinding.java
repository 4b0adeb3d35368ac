/*
 * Abstract binding for a layout holding a page indicator and a Leanback view pager. Its static
 * inflate helpers inflate the pager-indicator layout resource and return the generated binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.tab.LeanbackViewPager;

import com.rd.PageIndicatorView;

import app.resources3.AppResourceIds;

public abstract class PagerIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final LeanbackViewPager viewPager;

    /**
     * i is the local field count for ViewDataBinding; both views are stored as passed.
     */
    protected PagerIndicatorBinding(Object obj, View view, int i, PageIndicatorView pageIndicator, LeanbackViewPager viewPager) {
        super(obj, view, i);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil.getDefaultComponent() as the component when the caller gives none.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates AppResourceIds.pagerIndicatorLayout into parent, attaching it
        // only when attachToParent is true, and returns the resulting binding typed as this class.
        return inflateInternal(inflater, AppResourceIds.pagerIndicatorLayout, parent, attachToParent, component);
    }
}
