/*
 * Maps a badge layout's ten views and holds no variables. The constructor resolves the views, and
 * executeBindings only clears the dirty flags, so no view is ever updated from data.
 * hasPendingBindings reports true from construction until that first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;

import resources.ViewIds;

public class ProfileBadgeBinding extends ItemBinding {

    /**
     * No included layouts; the nine views below are located by id in slots 1 to 9, with slot 0 as
     * the root.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.image, 1);
        viewsWithIds.put(ViewIds.badge, 2);
        viewsWithIds.put(ViewIds.contentGroup, 3);
        viewsWithIds.put(ViewIds.iconImage, 4);
        viewsWithIds.put(ViewIds.labelText, 5);
        viewsWithIds.put(ViewIds.overlayView, 6);
        viewsWithIds.put(ViewIds.captionText, 7);
        viewsWithIds.put(ViewIds.premiumTag, 8);
        viewsWithIds.put(ViewIds.infoText, 9);
    }

    /**
     * Held here because the base constructor takes no root-layout argument.
     */
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProfileBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ProfileBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's type. A layout view of a different type at one of these ids
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (BadgeView) bindings[2]
                , (TextView) bindings[9]
                , (ShapeableImageView) bindings[1]
                , (PremiumTagView) bindings[8]
                , (TextView) bindings[7]
                , (Group) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since every other view was located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }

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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the requested pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field ever reports a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
