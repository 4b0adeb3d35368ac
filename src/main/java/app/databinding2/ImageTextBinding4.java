/*
 * Binds a fixed image-and-text row that has no variables. The constructor maps six views out of
 * the inflated root and hands five of them to ImageHeaderBinding. The dirty-flag methods only
 * track whether the one pending rebind has run: invalidateAll marks it dirty and schedules a
 * rebind, and executeBindings clears the flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class ImageTextBinding4 extends ImageHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 5 of the bindings array; slot 0 holds the root
        // ConstraintLayout read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.image_text_outer_guideline, 1);
        sViewsWithIds.put(ResourceIds.image_text_inner_guideline, 2);
        sViewsWithIds.put(ResourceIds.image_text_image, 3);
        sViewsWithIds.put(ResourceIds.image_text_label, 4);
        sViewsWithIds.put(ResourceIds.image_text_secondary_label, 5);
    }
    // views
    private final ConstraintLayout mBoundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ImageTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local-field slots. The slots are passed in ImageHeaderBinding's parameter
        // order, so the image in slot 3 comes first and the secondary label's slot 5 precedes the
        // label's slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root so mapBindings could find it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single bit because there are no variables; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings reports
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
