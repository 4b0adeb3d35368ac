/*
 * Binds a search prompt layout (image, button and message) whose root visibility follows an
 * enabled flag. setEnabled stores the flag, sets bit 1 and requests a rebind, while a full
 * invalidation sets bit 4. On either bit, executeBindings converts the stored flag to a visibility
 * and applies it to the root ConstraintLayout. setVariable sends the two bindable ids to these
 * setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;

import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public class SearchButtonBinding2 extends SearchButtonBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.searchImage, 1);
        viewsWithIds.put(ResourceIds.searchButton, 2);
        viewsWithIds.put(ResourceIds.searchMessage, 3);
    }

    /**
     * Bit 1 marks a new enabled value and bit 4 a full invalidation; executeBindings tests both
     * together with mask 5.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public SearchButtonBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean enabled;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // mDirtyFlags is the enabled boolean that setEnabled writes; it is inherited, not declared
        // here.
        enabled = this.mDirtyFlags;
        visibility = 0;
        // Example: setEnabled(false) leaves dirtyFlags at 1, and 1 & 5 is nonzero, so the root
        // gets VisibilityUtils.visibilityIfVisible(false). With neither bit set, the root is left
        // untouched.
        if ((dirtyFlags & 5L) != 0L) {
            visibility = VisibilityUtils.visibilityIfVisible(enabled);
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (CharCodes.enabled == variableId) {
            // The value is unboxed, so passing null for the enabled id throws
            // NullPointerException.
            this.setEnabled((boolean) object);
        } else {
            if (CharCodes.searchViewModel != variableId) {
                // Ids other than enabled and searchViewModel are reported as not handled.
                return false;
            }

            this.setViewModel((OttSearchViewModel) object);
        }

        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mDirtyFlags = enabled;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Observers of this binding's enabled property are notified before the rebind is queued.
        this.notifyPropertyChanged(CharCodes.enabled);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OttSearchViewModel viewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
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
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SearchButtonBinding2(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (MaterialButton) objects[2], (ImageView) objects[1], (MaterialTextView) objects[3]);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
