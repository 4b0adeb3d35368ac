/*
 * Concrete binding for a content row header layout that only finds its views and binds no data.
 * mapBindings fills nine slots: slot 0 is the tagged root, and slots 1 to 8 are found through
 * viewsWithIds. The private constructor reorders these slots into the parent's parameters. The
 * dirty flags only track whether a pass is pending, and executeBindings just clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.RowHeaderView;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.ResourceIds;

public class RowHeaderLayoutBinding extends ContentRowBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // These slot numbers are the indices the private constructor reads. For example, rowHeader
        // at 4 becomes the RowHeaderView argument and rowHeaderDescription at 8 becomes the
        // TextView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.rowContainer, 1);
        viewsWithIds.put(ResourceIds.rowLeftImage, 2);
        viewsWithIds.put(ResourceIds.rowRightImage, 3);
        viewsWithIds.put(ResourceIds.rowHeader, 4);
        viewsWithIds.put(ResourceIds.rowInfoLayout, 5);
        viewsWithIds.put(ResourceIds.rowInfoText, 6);
        viewsWithIds.put(ResourceIds.rowInfoIcon, 7);
        viewsWithIds.put(ResourceIds.rowHeaderDescription, 8);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to
     * 0.
     */
    private long dirtyFlags = -1L;

    public RowHeaderLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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

    private RowHeaderLayoutBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 0 is the root ConstraintLayout; the rest follow viewsWithIds: 4 header, 8
        // description, 5 info layout, 7 info icon, 6 info text, 1 row container, and 2 and 3 the
        // left and right images.
        super(component, view, 0, (ConstraintLayout) objects[0], (RowHeaderView) objects[4], (TextView) objects[8], (LinearLayout) objects[5], (ImageView) objects[7], (MaterialTextView) objects[6], (ConstraintLayout) objects[1], (ImageView) objects[2], (ImageView) objects[3]);
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
