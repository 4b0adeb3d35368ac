/*
 * Binds a layout whose ConstraintLayout root holds one FragmentContainerView. It has no variables
 * or expressions, so executeBindings only clears the dirty bits. invalidateAll sets the single bit
 * 0x1, and hasPendingBindings reports true until that pass has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources3.ResourceIds;

public class FragmentContainerBinding4 extends FragmentContainerBinding3  {

    private final ConstraintLayout rootLayout;

    @Nullable
	private static final IncludedLayouts sIncludes = null;

    @Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The fragment container goes in slot 1; slot 0 is the root layout.
        sViewsWithIds.put(ResourceIds.fragmentContainer, 1);
    }

    // each bit represents a variable invalidation flag.
    private long dirtyFlags = -1;
    public FragmentContainerBinding4(@NonNull
	final DataBindingComponent bindingComponent, @NonNull
	final View root) {
        // Two slots: the root and the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private FragmentContainerBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding pending so the first pass clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset only so hasPendingBindings returns false afterwards; there
        // are no views to update.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable
	final Object variable) {
        // Returns true for every id without storing the value, because the layout declares no
        // variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
