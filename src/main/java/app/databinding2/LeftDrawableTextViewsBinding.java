/*
 * Binds a ConstraintLayout root that includes the same left-drawable text-view layout four times,
 * each include becoming an IconTextBinding2 slot of QuadSlotBinding. The constructor maps the
 * views, links the slots as contained bindings and calls invalidateAll. executeBindings applies a
 * fixed icon and a per-slot label only while the invalidate-all flag is set, then runs each slot's
 * pending bindings. Invalidation, pending-binding checks and the lifecycle owner are forwarded to
 * all four slots.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.content.res.AppCompatResources;
import app.resources3.AdDrawables;
import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.StringIds;

/**
 * Four included left drawable text views.
 */
public class LeftDrawableTextViewsBinding extends QuadSlotBinding {

    /**
     * Five slots: index 0 is the root and 1 to 4 are the includes, all using
     * LEFT_DRAWABLE_TEXTVIEW_LAYOUT; mapBindings returns an array of this size.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"include_left_drawable_textview_tv", "include_left_drawable_textview_tv", "include_left_drawable_textview_tv", "include_left_drawable_textview_tv"}, new int[] {1, 2, 3, 4}, new int[] {AppResourceIds.LEFT_DRAWABLE_TEXTVIEW_LAYOUT, AppResourceIds.LEFT_DRAWABLE_TEXTVIEW_LAYOUT, AppResourceIds.LEFT_DRAWABLE_TEXTVIEW_LAYOUT, AppResourceIds.LEFT_DRAWABLE_TEXTVIEW_LAYOUT});
        // Null, so no view is looked up by id; the root and the includes are resolved from tags
        // and the include table.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    public LeftDrawableTextViewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeftDrawableTextViewsBinding(DataBindingComponent bindingComponent, View root
, Object[] bindings) {
        // Four local fields, ids 0 to 3, match the onFieldChange cases. The includes are passed in
        // index order 1, 4, 2, 3, so the parameter order, not the index, decides which slot each
        // one becomes.
        super(bindingComponent, root, 4
            , (IconTextBinding2) bindings[1]
            , (IconTextBinding2) bindings[4]
            , (IconTextBinding2) bindings[2]
            , (IconTextBinding2) bindings[3]
            );
        // Links each slot to this binding as its container, so a rebind that a slot requests is
        // routed up to this binding.
        setContainedBinding(this.firstSlot);
        setContainedBinding(this.secondSlot);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(thirdSlot);
        setContainedBinding(fourthSlot);
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x10 and schedules the first pass.
        invalidateAll();
    }
    /**
     * Sets only flag 0x10 under the lock, invalidates each slot, then requests one rebind; the
     * 0x10 bit makes the next pass reapply the icons and labels.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        firstSlot.invalidateAll();
        this.thirdSlot.invalidateAll();
        this.fourthSlot.invalidateAll();
        this.secondSlot.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True if this binding has any dirty bit or any slot has pending bindings; only the flag
        // read is locked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstSlot.hasPendingBindings()) {
            return true;
        }
        if (this.thirdSlot.hasPendingBindings()) {
            return true;
        }
        if (this.fourthSlot.hasPendingBindings()) {
            return true;
        }
        if (this.secondSlot.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstSlot.setLifecycleOwner(lifecycleOwner);
        this.thirdSlot.setLifecycleOwner(lifecycleOwner);
        this.fourthSlot.setLifecycleOwner(lifecycleOwner);
        this.secondSlot.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 set flags 0x1, 0x2, 0x4 and 0x8; any other id returns false, so nothing is
        // recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedFirst((IconTextBinding2
                    ) object, fieldId);
            case 1 :
                return onChangeIncludedSecond((IconTextBinding2
                    ) object, fieldId);
            case 2 :
                return onChangeIncludedThird((IconTextBinding2
                    ) object, fieldId);
            case 3 :
                return onChangeIncludedFourth((IconTextBinding2
                    ) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the slot's bit and returns true only for a whole-object change (BR._all), so the
     * binding schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeIncludedFourth(IconTextBinding2
 IncludedFourth, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIncludedSecond(IconTextBinding2
 IncludedSecond, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIncludedThird(IconTextBinding2
 IncludedThird, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIncludedFirst(IconTextBinding2
 IncludedFirst, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so changes arriving during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Only invalidate-all applies the fixed resources; a slot-only change such as 0x2 skips
        // this block and just reruns the slots below. After construction the flags are 0x10, so
        // each slot gets its icon and label once.
        if ((dirtyFlags & 0x10L) != 0) {

                // Each icon is the drawable AppCompatResources.getDrawable returns for AdDrawables.ICON,
                // resolved against the root view's context.
                this.firstSlot.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.ICON));
                this.firstSlot.setText(getRoot().getResources().getString(StringIds.FIRST_SLOT_LABEL));
                this.secondSlot.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.ICON));
                this.secondSlot.setText(getRoot().getResources().getString(StringIds.SECOND_SLOT_LABEL));
                this.thirdSlot.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.ICON));
                this.thirdSlot.setText(getRoot().getResources().getString(StringIds.THIRD_SLOT_LABEL));
                this.fourthSlot.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AdDrawables.ICON));
                this.fourthSlot.setText(getRoot().getResources().getString(StringIds.FOURTH_SLOT_LABEL));
        }
        // Runs each slot's pending bindings after its icon and text are set, so the slot binds
        // those values in this same pass.
        ViewDataBinding.executeBindingsOn(firstSlot);
        ViewDataBinding.executeBindingsOn(this.thirdSlot);
        ViewDataBinding.executeBindingsOn(this.fourthSlot);
        ViewDataBinding.executeBindingsOn(this.secondSlot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedFirst
        flag 1 (0x2L): includedSecond
        flag 2 (0x4L): includedThird
        flag 3 (0x8L): includedFourth
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
