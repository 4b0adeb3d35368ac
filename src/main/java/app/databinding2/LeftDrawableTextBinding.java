/*
 * Binds a button group made of four included left-drawable text rows and a title text view. The
 * constructor maps a six-slot array (root at 0, the four included bindings at 1 to 4, the title at
 * 5), links each included binding as a child and then invalidates. A full invalidation sets bit
 * 16, which makes executeBindings give each row the empty icon and its own title string. Every
 * pass then flushes the four child bindings, and invalidation, pending checks and lifecycle owners
 * are all forwarded to them. Local field ids 0 to 3 track change events from the included
 * bindings.
 */
package app.databinding2;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources3.AdDrawables;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;

import androidx.appcompat.content.res.AppCompatResources;

public class LeftDrawableTextBinding extends ButtonGroupBinding {

    /**
     * Sized 6 to match the six slots passed to mapBindings.
     */
    private static final IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;

    static {
        // the four rows are included left-drawable text view layouts
        includes.setIncludes(0, new String[]{"include_left_drawable_textview", "include_left_drawable_textview", "include_left_drawable_textview", "include_left_drawable_textview"}, new int[]{1, 2, 3, 4}, new int[]{AppResourceIds.leftDrawableTextViewLayout, AppResourceIds.leftDrawableTextViewLayout, AppResourceIds.leftDrawableTextViewLayout, AppResourceIds.leftDrawableTextViewLayout});
        viewsWithIds = new SparseIntArray();
        // The title is the only view found by id; the four rows come from the include table set up
        // above.
        viewsWithIds.put(ResourceIds.buttonGroupTitle, 5);
    }

    /**
     * Bits 1, 2, 4 and 8 record changes reported by the included bindings at local ids 0 to 3; 16
     * marks a full invalidation.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public LeftDrawableTextBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includes, viewsWithIds));
    }

    /**
     * Sets bit 1 only when the included binding reports a change to all its properties
     * (CharCodes.all). Any other field id returns false, so the library requests no rebind for it.
     */
    private boolean onChangeLeftDrawable(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
                return true;
            }
        }
    }

    /**
     * Same pattern as onChangeLeftDrawable, with bit 8. Across the four handlers the bits 1, 2, 4
     * and 8 follow local ids 0, 1, 2 and 3 in onFieldChange.
     */
    private boolean onChangeRightText(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
                return true;
            }
        }
    }

    private boolean onChangeSubtitle(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
                return true;
            }
        }
    }

    private boolean onChangeIcon(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation re-applies the fixed icons and titles; bits 1 to 8 alone skip
        // this block and go straight to the child flushes. Example: after invalidateAll,
        // dirtyFlags is 16, so all four rows get emptyIcon and their title strings.
        if ((dirtyFlags & 16L) != 0L) {
            this.firstButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), AdDrawables.emptyIcon));
            this.firstButton.setTitle(this.getRoot().getResources().getString(StringIds.firstTitle));
            this.secondButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), AdDrawables.emptyIcon));
            this.secondButton.setTitle(this.getRoot().getResources().getString(StringIds.secondTitle));
            this.thirdButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), AdDrawables.emptyIcon));
            this.thirdButton.setTitle(this.getRoot().getResources().getString(StringIds.thirdTitle));
            this.fourthButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), AdDrawables.emptyIcon));
            this.fourthButton.setTitle(this.getRoot().getResources().getString(StringIds.fourthTitle));
        }
        // Each child's own pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.thirdButton);
        executeBindingsOn(this.fourthButton);
        executeBindingsOn(this.secondButton);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so that the rows observe with the owner
        // this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.fourthButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first. If they are clear, the group still counts as
        // pending while any child has pending work; the children are checked in order and the
        // check stops at the first true.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstButton.hasPendingBindings()) {
            return true;
        } else if (this.thirdButton.hasPendingBindings()) {
            return true;
        } else if (this.fourthButton.hasPendingBindings()) {
            return true;
        } else {
            return this.secondButton.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier child-change bits are dropped.
            this.dirtyFlags = 16L;
        }
        this.firstButton.invalidateAll();
        this.thirdButton.invalidateAll();
        this.fourthButton.invalidateAll();
        this.secondButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which an included binding was registered; the cast
        // expects each slot to hold a DrawableTextBinding2.
        switch (localFieldId) {
            case 0:
                return this.onChangeLeftDrawable((DrawableTextBinding2) object, fieldId);
            case 1:
                return this.onChangeSubtitle((DrawableTextBinding2) object, fieldId);
            case 2:
                return this.onChangeIcon((DrawableTextBinding2) object, fieldId);
            case 3:
                return this.onChangeRightText((DrawableTextBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private LeftDrawableTextBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 4 is the number of local field ids (0 to 3) handled in onFieldChange. The included
        // bindings come from slots 1 to 4 and the title from slot 5, in the parent's parameter
        // order.
        super(component, view, 4, (DrawableTextBinding2) objects[1], (DrawableTextBinding2) objects[4], (TextView) objects[5], (DrawableTextBinding2) objects[2], (DrawableTextBinding2) objects[3]);
        // Links the child to this binding so that the child's rebind requests go through this
        // binding's requestRebind.
        this.setContainedBinding(firstButton);
        this.setContainedBinding(secondButton);
        // objects[0] is not passed to the parent, so it is kept here; its lookup tag is cleared
        // after mapping.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(thirdButton);
        this.setContainedBinding(fourthButton);
        setRootTag(view);
        this.invalidateAll();
    }
}
