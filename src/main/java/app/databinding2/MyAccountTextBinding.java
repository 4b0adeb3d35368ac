/*
 * Binds a layout of four text views that declares no variables, so its work comes down to tracking
 * one dirty flag. The constructor finds the views with mapBindings and requests a first pass, and
 * executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.ResourceIds;

public class MyAccountTextBinding extends FourLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includeBindings = null;
        viewIdsMap = new SparseIntArray();
        // Slots 1 to 4 come from these ids, and slot 0 is the root, for five slots in all.
        viewIdsMap.put(ResourceIds.cta_title, 1);
        viewIdsMap.put(ResourceIds.cta_subtitle, 2);
        viewIdsMap.put(ResourceIds.cta_description, 3);
        viewIdsMap.put(ResourceIds.cta_footnote, 4);
    }

    public MyAccountTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includeBindings, viewIdsMap));
    }

    private MyAccountTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The arguments follow the superclass parameter order rather than slot order: footnote
        // (4), title (1), description (3), subtitle (2).
        super(bindingComponent, root, 0, (MaterialTextView) objects[4], (MaterialTextView) objects[1], (MaterialTextView) objects[3], (MaterialTextView) objects[2]);
        // All bits are set until invalidateAll, called below, replaces them with bit 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings clears the
            // flag.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Reports every id as set while storing nothing, because this binding holds no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view values depend on variables.
            this.dirtyFlags = 0L;
        }
    }
}
