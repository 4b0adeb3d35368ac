/*
 * Binds a layout with a label text and a label image that has no variables or expressions, so its
 * binding work comes down to tracking one dirty flag. The constructor finds the views with
 * mapBindings, hands the image and text to the superclass and marks the binding dirty for a first
 * pass. executeBindings then only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class CardImageTextBinding extends ImageLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includeBindings = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, and 3
        // slots are requested in total.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.label_text, 1);
        viewIdsMap.put(ResourceIds.label_image, 2);
    }

    public CardImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeBindings, viewIdsMap));
    }

    private CardImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The image comes from slot 2 and the text from slot 1, matching the id map, and no
        // observable local fields are tracked.
        super(bindingComponent, root, 0, (ImageView) objects[2], (TextView) objects[1]);
        // All bits are set at first; invalidateAll, called below, replaces them with bit 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty state, so hasPendingBindings reports true from here until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
