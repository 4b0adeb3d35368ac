/*
 * Holds the views of a tabbed pager layout, located by id: a root layout, a leanback tab layout, a
 * frame container, a title text and a pager. It binds no data. It has no variables and observes
 * nothing, and its binding pass only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class TabbedPagerBinding2 extends TabsLayoutBinding {

    /**
     * There are no included layouts. Four of the five bound views are found by their ids, and the
     * root is index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.TABS_CONTAINER, 1);
        sViewsWithIds.put(ResourceIds.TAB_LAYOUT, 2);
        sViewsWithIds.put(ResourceIds.TABS_TITLE, 3);
        sViewsWithIds.put(ResourceIds.VIEW_PAGER, 4);
    }

    private long mDirtyFlags = -1L;

    public TabbedPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every id is reported as set, although nothing is stored.
            return variableSet;
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, so hasPendingBindings reports work until the next pass clears
                // it.
                mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TabbedPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.leanback.tab.LeanbackTabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (tv.tou.android.widget.TvViewPager) bindings[4]
            );
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
