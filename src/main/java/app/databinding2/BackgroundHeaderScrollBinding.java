/*
 * Concrete binding that hooks a background header view to the scroll view beside it and takes no
 * variables. The public constructor has mapBindings collect the two tagged views into an array.
 * The private constructor hands them to the parent, clears their tags and calls invalidateAll,
 * which schedules the single bind done in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ott.android.component.backgroundheader.BackgroundHeaderView;

public class BackgroundHeaderScrollBinding extends BackgroundHeaderBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, the only bit
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;

    public BackgroundHeaderScrollBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means an invalidation that arrives during a pass is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // Runs only after a full invalidation: once after construction and again after each
            // invalidateAll.
            this.header.setScrollableTo(this.scrollView);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // There are no bindable variables, so every id is reported as accepted and ignored.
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

    private BackgroundHeaderScrollBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (ScrollView) objects[0], (BackgroundHeaderView) objects[1]);

        this.scrollView.setTag(null);
        this.header.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
