/*
 * Holds the views of a TV tabs layout (root ConstraintLayout, LeanbackTabLayout, content
 * FrameLayout, title text and TvViewPager) with no variables or binding logic. The static inflate
 * methods inflate tabsLayoutId, using the default component or a given one, and cast the result to
 * this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.tab.LeanbackTabLayout;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.widget.TvViewPager;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final MaterialTextView titleText;
    public final TvViewPager pager;
    public final LeanbackTabLayout tabLayout;
    public final ConstraintLayout rootLayout;

    /**
     * The argument order is root, tabs, content frame, title, pager; subclasses must pass the
     * views in exactly this order.
     */
    protected TabsLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout rootLayout, final LeanbackTabLayout tabLayout, final FrameLayout contentFrame, final MaterialTextView titleText, final TvViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.pager = pager;
    }

    public static TabsLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabsLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // Throws ClassCastException if the binding created for tabsLayoutId is not a
        // TabsLayoutBinding.
        return (TabsLayoutBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.tabsLayoutId, root, attachToRoot, bindingComponent);
    }
}
