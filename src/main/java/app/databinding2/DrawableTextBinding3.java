/*
 * Binds an icon drawable and a text string to the image view and the subtitle text view of a
 * constraint layout row. setIcon and setText store the value, set bit 0x1 or 0x2 and request a
 * rebind, while invalidateAll sets 0x4. executeBindings applies the icon when 0x1 or 0x4 is set
 * (mask 0x5) and the text when 0x2 or 0x4 is set (mask 0x6). Setting only the text therefore never
 * touches the image.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.resources3.ResourceIds;
import com.google.android.material.textview.MaterialTextView;

public class DrawableTextBinding3 extends IconTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 3 of the bindings array, which goes first to the
        // superclass constructor.
        sViewsWithIds.put(ResourceIds.indicator_separator, 3);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public DrawableTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawableTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[3],
                (ImageView) bindings[1],
                (MaterialTextView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observables are registered here (local field count 0), so a field change is never treated
     * as a reason to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read on every pass; a null icon or text is handed to the adapters
        // unchanged.
        android.graphics.drawable.Drawable drawableValue = this.icon;
        java.lang.String textValue = this.text;

        if ((dirtyFlags & 0x5) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, drawableValue);
        }
        if ((dirtyFlags & 0x6) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, textValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing them in, since 0x4 alone selects both update
        // blocks.
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {

        this.icon = Icon;
        synchronized (this) {
            // Example: with only setIcon called, dirtyFlags is 0x1, so 0x1 & 0x5 applies the icon
            // and 0x1 & 0x6 is zero, leaving the text alone.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setText(java.lang.String Text) {

        this.text = Text;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Unknown ids return false so the caller knows the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
