/*
 * Binds a row made of four included drawable-text rows plus a title view, giving each included row
 * a fixed icon and a string title. The static block declares the four includes in slots 1 to 4
 * under root slot 0 and maps the title view to slot 5. Each included DrawableTextBinding2 is a
 * local field (0 to 3) whose all-properties change sets bit 1, 2, 4 or 8, while invalidateAll sets
 * bit 16 and cascades to the children. executeBindings applies the fixed content on bit 16, then
 * runs the pending bindings of all four children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.AdDrawables;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import androidx.appcompat.content.res.AppCompatResources;

public class IncludeLeftDrawableRowBinding extends ButtonGroupBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout root;
    private long mDirtyFlags;

    static {
        // Sized for the six slots, 0 through 5, that mapBindings fills.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 4 each receive their own copy of the same included layout, all attached under
        // slot 0.
        INCLUDES.setIncludes(0, new String[]{"include_left_drawable_textview", "include_left_drawable_textview", "include_left_drawable_textview", "include_left_drawable_textview"},
                new int[]{1, 2, 3, 4},
                new int[]{app.resources3.AppResourceIds.includeLeftDrawableTextView,
                        app.resources3.AppResourceIds.includeLeftDrawableTextView,
                        app.resources3.AppResourceIds.includeLeftDrawableTextView,
                        app.resources3.AppResourceIds.includeLeftDrawableTextView});
        VIEW_IDS.put(ResourceIds.row_title, 5);
    }

    public IncludeLeftDrawableRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * The four handlers differ only in the bit they set: first 1, second 2, third 4, fourth 8.
     * Only BR._all counts; a single-property change returns false.
     */
    private boolean onFirstChange(DrawableTextBinding2 drawableTextBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthChange(DrawableTextBinding2 drawableTextBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondChange(DrawableTextBinding2 drawableTextBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdChange(DrawableTextBinding2 drawableTextBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 16 comes only from invalidateAll; bits 1 to 8 leave icons and titles untouched and
        // serve only to mark this binding pending.
        if ((dirtyFlags & 16L) != 0) {

            // Fixed icons and titles of the four included rows, set once
            firstButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.defaultIcon));

            // Titles are read from resources at bind time, so they follow the strings of the
            // current configuration.
            firstButton.setTitle(getRoot().getResources().getString(StringIds.firstTitle));

            secondButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.defaultIcon));

            secondButton.setTitle(getRoot().getResources().getString(StringIds.secondTitle));

            thirdButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.defaultIcon));

            thirdButton.setTitle(getRoot().getResources().getString(StringIds.thirdTitle));

            fourthButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.defaultIcon));

            fourthButton.setTitle(getRoot().getResources().getString(StringIds.fourthTitle));

        }

        // Each child runs its own pending bindings here on every pass, whatever bits this binding
        // had.
        ViewDataBinding.executeBindingsOn(firstButton);
        ViewDataBinding.executeBindingsOn(thirdButton);
        ViewDataBinding.executeBindingsOn(fourthButton);
        ViewDataBinding.executeBindingsOn(secondButton);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe lifecycle-aware data with the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.fourthButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or any of the four children has pending
        // bindings; the first hit returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 triggers the fixed icons and titles; each child is invalidated as well so the
            // next pass refreshes it too.
            mDirtyFlags = 16;
        }
        firstButton.invalidateAll();
        thirdButton.invalidateAll();
        fourthButton.invalidateAll();
        secondButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot: 0 to first, 1 to second, 2 to third, 3 to fourth; any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onFirstChange((DrawableTextBinding2) object, fieldId);
            case 1:
                return onSecondChange((DrawableTextBinding2) object, fieldId);
            case 2:
                return onThirdChange((DrawableTextBinding2) object, fieldId);
            case 3:
                return onFourthChange((DrawableTextBinding2) object, fieldId);
        }
        return false;
    }

    private IncludeLeftDrawableRowBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] objects) {
        // Four local fields, one for each included binding; the children come from include slots 1
        // to 4 and the title view from slot 5.
        super(bindingComponent, root, 4
                , (DrawableTextBinding2) objects[1]
                , (DrawableTextBinding2) objects[4]
                , (TextView) objects[5]
                , (DrawableTextBinding2) objects[2]
                , (DrawableTextBinding2) objects[3]
        );
        this.mDirtyFlags = -1;
        // Making this binding the container of each child routes the children's rebind requests
        // through this binding.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        setContainedBinding(this.thirdButton);
        setContainedBinding(this.fourthButton);
        setRootTag(root);
        invalidateAll();
    }
}
