/*
 * Concrete binding that pushes a PageHeaderUiState into a PageHeaderView inside a
 * ConstraintLayout. setViewModel stores the state in the viewModel field of BaseLayoutBinding,
 * sets bit 0x1 and requests a rebind. executeBindings clears the bits and calls setHeader when the
 * state bit or the 0x2 full-invalidation bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pageheader.PageHeaderUiState;
import app.resources3.BindingIds;

import ott.android.component.pageheader.PageHeaderView;

public class PageHeaderBindingImpl extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final PageHeaderView pageHeaderView;

    private long mDirtyFlags = -1L;

    public PageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // BaseLayoutBinding takes no view arguments, so the root layout and header view are held
        // in this class's own fields, taken from slots 0 and 1.
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageHeaderView = (ott.android.component.pageheader.PageHeaderView) bindings[1];
        this.pageHeaderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The state is registered under BindingIds.header; any other id returns false.
        if (BindingIds.header == variableId) {
            setViewModel((PageHeaderUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PageHeaderUiState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.header);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed under the lock, so a concurrent setViewModel is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        app.pageheader.PageHeaderUiState viewModelHeader = this.viewModel;

        // 0x3 is the state bit 0x1 plus invalidate-all 0x2, so the first pass calls setHeader even
        // when the state is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.pageHeaderView.setHeader(viewModelHeader);
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
