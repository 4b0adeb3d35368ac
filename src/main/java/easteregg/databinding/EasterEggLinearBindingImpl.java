/*
 * Concrete binding for the linear layout that holds only its root LinearLayout; with no variables
 * or observed fields, each binding pass merely clears the dirty flag.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class EasterEggLinearBindingImpl extends EasterEggLinearBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public EasterEggLinearBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // No id table is needed, because mapBindings fills a single slot: the root at index 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private EasterEggLinearBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0
            );
        this.rootLayout = (LinearLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, since the layout declares no variables.
        return true;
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
                // One bit is enough; executeBindings clears it without reading it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
