/*
 * Binds an icon drawable and a title string onto an image view and a text label inside a
 * ConstraintLayout root. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags, then touches only the view whose input changed.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.CharCodes;

public class ImageTextBinding8 extends DrawableTextBinding2 {

    /**
     * No includes and no ID lookups, so all three views are found by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    /**
     * Bits: 0x1 icon, 0x2 title, 0x4 full invalidation; -1 starts with all set.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout container;

    public ImageTextBinding8(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: root at 0, icon at 1, label at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and reset under the lock, so a setter running during this pass sets its bit for
        // the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        Drawable iconLocal = this.icon;
        String titleLocal = this.title;
        long titleDirty = dirtyFlagsLocal & 0x6L;

        // 0x5 is icon or full. Example: setTitle alone leaves 0x2; the 0x5 test fails and the icon
        // is left alone, while the 0x6 test passes and the text is set.
        if ((dirtyFlagsLocal & 0x5L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconLocal);
        }
        if (titleDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, titleLocal);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (CharCodes.title == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown IDs return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId) {
        // No observable fields are registered, so nothing triggers a change here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.icon);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.title);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which both masks include, so a full pass redraws both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ImageTextBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the icon view from slot 1 and the label from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
