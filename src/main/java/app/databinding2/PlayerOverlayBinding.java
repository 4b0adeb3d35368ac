/*
 * Binds an overlay layout with one variable, set through setTitle or through setVariable with
 * CharCodes.imageTitle. That value is passed to ImageLoader as the source for the ImageView. The
 * layout has no includes and no observed fields, so its pending state is only its own dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import image.ImageLoader;

public class PlayerOverlayBinding extends TitledImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all: 0 is the root, 1 the image, and 2 and 3 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.overlay_guideline, 2);
        sViewsWithIds.put(ResourceIds.overlay_view, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new title and bit 2 a full invalidation; starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public PlayerOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String modelTitle = title;
        // Mask 3 runs the load for either a new title or a full invalidation, passing the title
        // string as loadImage's second argument.
        if ((dirtyFlags & 3L) != 0L) {
            ImageLoader.loadImage(image, modelTitle, 0, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean handled = true;
        if (CharCodes.imageTitle == id) {
            // A value that is not a String throws ClassCastException.
            setTitle((String) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(CharCodes.imageTitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int fieldId) {
        // Always false, since the constructor passes a local field count of 0 and no field is
        // observed.
        return false;
    }

    private PlayerOverlayBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (View) bindings[3],
                (Guideline) bindings[2]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
