/*
 * Binds a category screen whose root CategoryLayout holds two included layouts, a header and a
 * lineup item details block, plus a fragment container. It has no variables of its own. It tracks
 * dirty bits and forwards execute, pending and invalidate calls to the two included bindings. It
 * marks itself dirty when either include reports a whole-binding change through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tv.tou.android.category.views.CategoryLayout;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class CategoryBinding2 extends FragmentContainerBinding5 {

    /**
     * Four mapped slots: slot 0 is the root, which includes category_header into slot 1 and
     * category_lineup_item_details into slot 2; slot 3 is the fragment container found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"category_header", "category_lineup_item_details"},
                new int[]{1, 2}, new int[]{AppResourceIds.category_header, AppResourceIds.category_lineup_item_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.category_fragment_container, 3);
    }

    private final CategoryLayout categoryLayout;
    /**
     * Bit 1 marks a lineup details change, bit 2 a header change and bit 4 a full invalidation.
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CategoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run, so a change that arrives
            // while they execute sets a fresh bit instead of being wiped.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing and returns true.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the lineup details include and 1 is the header; any other id is ignored
        // with false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeHeader((CategoryHeaderBaseBinding) object, fieldId);
        }
        return onChangeLineupDetails((PremiumItemBinding) object, fieldId);
    }

    private boolean onChangeLineupDetails(PremiumItemBinding binding, int localFieldId) {
        if (localFieldId == CharCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(CategoryHeaderBaseBinding binding, int localFieldId) {
        if (localFieldId == CharCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private CategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (CategoryHeaderBaseBinding) bindings[1],
                (FragmentContainerView) bindings[3],
                (PremiumItemBinding) bindings[2]);
        // Makes both includes children of this binding, so a rebind either of them requests is
        // routed through this binding.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        this.categoryLayout = (CategoryLayout) bindings[0];
        this.categoryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
