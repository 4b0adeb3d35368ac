/*
 * Binds a layout made of a root ConstraintLayout, a ViewPager2 and a TabLayout, handing the pager
 * and tabs to HubTabsBinding; it has no variables or binding expressions. The public constructor
 * locates the views by id into a three-slot array, and the private one clears the root's tag and
 * stores the binding on the root. invalidateAll sets a single dirty bit that executeBindings
 * resets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources3.ResourceIds;

public class TabbedPagerBinding extends HubTabsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root fills slot 0, and these ids place the pager in slot 1 and the tabs in slot 2.
        sViewsWithIds.put(ResourceIds.hubViewPager, 1);
        sViewsWithIds.put(ResourceIds.hubTabs, 2);
    }

    public TabbedPagerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, TabbedPagerBinding.sIncludes, TabbedPagerBinding.sViewsWithIds));
    }

    private TabbedPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Tabs (slot 2) come before the pager (slot 1) to match the superclass parameters.
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (ViewPager2) bindings[1]);
        // Replaced at once by the 1 that invalidateAll writes.
        this.dirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object date, final int fieldId) {
        return false;
    }
}
