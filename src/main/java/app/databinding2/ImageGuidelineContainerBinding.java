/*
 * Concrete binding for the image-with-guideline layout that finds views and binds no data.
 * mapBindings fills a four-slot array, with the tagged root container at slot 0 and slots 1 to 3
 * found by id through viewsWithIds. The private constructor passes those slots to the parent in
 * the parent's own parameter order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.resources3.ResourceIds;

public class ImageGuidelineContainerBinding extends ImageGuidelineBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to the slot it gets in the array returned by mapBindings: image 1,
        // guideline 2, divider 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.image, 1);
        viewsWithIds.put(ResourceIds.guideline, 2);
        viewsWithIds.put(ResourceIds.divider, 3);
    }

    private long dirtyFlags = -1L;

    public ImageGuidelineContainerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags; hasPendingBindings reports
        // true from construction until the first pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ImageGuidelineContainerBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot order differs from parameter order: the container comes from slot 0, the image from
        // 1, the divider from 3 and the guideline from 2.
        super(component, view, 0, (ImageView) objects[1], (ConstraintLayout) objects[0], (View) objects[3], (Guideline) objects[2]);

        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
