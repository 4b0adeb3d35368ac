/*
 * Binds four plain variables (visible, title, subtitle, caption) onto two text views in a
 * ConstraintLayout. Each setter sets its own bit (visible 1, title 2, subtitle 4, caption 8) and
 * requests a rebind, while invalidateAll sets bit 16. executeBindings tests each view property
 * against its bit combined with 16, so one setter call refreshes only the properties built from
 * that variable. The title goes to secondaryText and the subtitle to primaryText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.BR;
import app.ui.converters.VisibilityUtils;

public class TextVisibilityBinding extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final ConstraintLayout root;
    private long mDirtyFlags;

    public TextVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        String title = this.title;
        String subtitle = this.subtitle;
        String caption = this.caption;
        // These zero defaults are read only under the same masks that compute them, so they never
        // reach a view.
        int visibleShowHide = 0;
        int subtitleVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 means visible changed or a full invalidation; safeUnbox turns a null Boolean
            // into false.
            visibleShowHide = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(visible));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setSubtitle("") sets bit 4, so dirty & 0x14 is nonzero and primaryText gets
            // empty text and the visibility VisibilityUtils returns for an empty string.
            subtitleVisibility = VisibilityUtils.visibleIfNotEmpty(subtitle);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, subtitle);
            this.primaryText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, title);
        }
        // The caption changes only primaryText's content description, and only when the SDK level
        // reported by ViewDataBinding is at least 4.
        if ((dirtyFlags & 0x18L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.primaryText.setContentDescription(caption);
            }
        }

        // visible governs secondaryText, the view that shows the title, and leaves primaryText
        // alone.
        if ((dirtyFlags & 0x11L) != 0) {
            this.secondaryText.setVisibility(visibleShowHide);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Each value is cast to its variable's type, and a wrong type throws ClassCastException;
        // unknown ids return false.
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) value);
        } else if (BR.caption == variableId) {
            setCaption((java.lang.String) value);
        } else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) value);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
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
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting loses nothing, since 16 is part of every mask tested in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextVisibilityBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] objects) {
        // Slot 0 is the root and slots 1 and 2 are the two text views; no observable fields are
        // registered.
        super(bindingComponent, root, 0
                , (TextView) objects[2]
                , (TextView) objects[1]
        );
        this.mDirtyFlags = -1;
        this.primaryText.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
