/*
 * Binds an ad screen layout: a ConstraintLayout root holding an image, a title and a subtitle
 * located by id. There are no variables or observed fields, so the binding keeps only view
 * references. Its flag word tracks just the one rebind that invalidateAll requests from the
 * constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class OttShowMandatoryAdFragmentBinding extends ImageTextBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-to-slot map used by mapBindings: image 1, title 2, subtitle 3, with the root in slot
        // 0, four slots in all.
        sViewsWithIds.put(ResourceIds.ad_image, 1);
        sViewsWithIds.put(ResourceIds.ad_title, 2);
        sViewsWithIds.put(ResourceIds.ad_subtitle, 3);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public OttShowMandatoryAdFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                4,
                sIncludes,
                sViewsWithIds));
    }

    private OttShowMandatoryAdFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The parent constructor takes the subtitle before the title, so slot 3 is passed ahead of
        // slot 2. Swapping them would bind each text view to the other field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
