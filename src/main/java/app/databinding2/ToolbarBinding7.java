/*
 * Binds a single click listener onto the toolbar's logo. The toolbar and logo are tagged views at
 * slots 0 and 1, and the cast button and title are found by id at slots 2 and 3. setClickListener
 * and invalidateAll set dirty bits, and the next executeBindings reapplies the listener if either
 * bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import app.BR;
import app.R;

public class ToolbarBinding7 extends ToolbarBinding6 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cast_button, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar_title_view1, 3);
    }
    // Dirty bits: 0x1 click listener, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ToolbarBinding7(DataBindingComponent bindingComponent, View root) {
        // The count 4 is one past the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToolbarBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0], (ImageView) bindings[1], (MediaRouteButton) bindings[2]
            , (TextView) bindings[3]);
        // Clears the binding tags of the two tagged views after mapping.
        this.toolbar.setTag(null);
        this.logo.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both the listener bit and the invalidate-all bit. The listener is therefore
        // set again after either one, including when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logo.setOnClickListener(clickListener);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted, and other ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is set before the bit, so the pass started by requestRebind reads the new
        // listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
}
