/*
 * Binds a drawable into an icon ImageView and a string into a label TextView. Each setter ORs in
 * its own bit (1 icon, 2 title) and requests a rebind; executeBindings then sets only the views
 * whose bit, or the full-rebind bit 4, is pending.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.CharCodes;

public class IconTextBinding extends DrawableTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because all three views are found by binding tags: slot 0 the root, 1 the icon, 2 the
     * label.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public IconTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable drawable = this.icon;
        String str = this.title;
        // 6 = title or full rebind and 5 = icon or full rebind; for example, setTitle alone gives
        // j = 2, so only the label is set.
        long j2 = j & 6;
        if ((j & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, drawable);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (CharCodes.text == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.icon);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // The title is announced under the text id, the same id that setVariable maps to setTitle.
        notifyPropertyChanged(CharCodes.text);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in both masks, so both views are rebound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        // Stays -1 until invalidateAll sets 4 at the end of construction.
        this.dirtyFlags = -1;
        this.iconImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.label.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
