/*
 * Binds a layout holding a pager and a page indicator that takes no variables. mapBindings finds
 * both views by id and passes them to the superclass, and each binding pass only clears the dirty
 * flag, so the class serves as a typed view holder.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.tab.LeanbackViewPager;

import app.resources3.ResourceIds;

import com.rd.PageIndicatorView;

public class PageIndicatorBinding extends PagerIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private long dirtyFlags = -1;
    private final ConstraintLayout root;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The first id maps to slot 1, passed on as the LeanbackViewPager; the second maps to slot
        // 2, passed on as the PageIndicatorView.
        VIEW_IDS.put(ResourceIds.resId2131429558, 1);
        VIEW_IDS.put(ResourceIds.resId2131428784, 2);
    }

    public PageIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is enough to make hasPendingBindings
        // return false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported as handled.
        return false;
    }

    private PageIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable ids, so no registrations are made and onFieldChange has nothing to
        // receive.
        super(bindingComponent, root, 0
            , (PageIndicatorView) bindings[2]
            , (LeanbackViewPager) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
