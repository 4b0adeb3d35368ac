/*
 * Binds a header state onto a grid screen whose background comes from an included layout binding.
 * The constructor maps six views, passes the grid, anchor, include and layout views to the
 * superclass, and ends with invalidateAll, so the first executeBindings pass writes everything.
 * setGridModel and change reports from the include set bits in mDirtyFlags under the instance
 * lock. executeBindings takes and clears those bits in one locked step, writes the title only for
 * bits 0x2 or 0x4, and always ends by rebinding the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import ott.show.state.ShowUiState;

public class ShowGradientBinding extends GridViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout backgroundFrame;
    // 0x1: included background binding, 0x2: header state, 0x4: full rebind
    private long mDirtyFlags;

    static {
        // There are six binding slots. Slot 1, the background frame, hosts the include; the
        // include's binding lands in slot 2 and is built from the paired layout id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"ott_background_show_with_gradients"}, new int[]{2}, new int[]{AppResourceIds.ott_background_show_with_gradients});
        // Views that have ids but no expressions go to slots 3 to 5, so the constructor can cast
        // them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.constraintLayoutShow, 3);
        sViewsWithIds.put(ResourceIds.gridShow, 4);
        sViewsWithIds.put(ResourceIds.viewGridAnchor, 5);
    }

    public ShowGradientBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }

    private ShowGradientBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // The 1 is the local field count. Only the include, as local field 0, is observed, which
        // is why onFieldChange accepts no other index.
        super(bindingComponent, root, 1, (VerticalGridView) bindings[4], (View) bindings[5],
                (TitledImageBinding) bindings[2], (View) bindings[3]);
        // -1 leaves every bit set until invalidateAll, at the end of the constructor, narrows the
        // flags to 0x4.
        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        backgroundFrame = (FrameLayout) bindings[1];
        backgroundFrame.setTag(null);

        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBackgroundInclude(@NonNull final TitledImageBinding titledImageBinding,
            final int fieldId) {
        // Only fieldId CHAR_0 counts. It sets bit 0x1 and returns true, so a rebind is scheduled.
        // Any other id returns false and schedules nothing.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a bit set while this pass runs survives to
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        @Nullable
        final ShowUiState.HeaderState headerState = itemModel;
        @Nullable
        String text = null;

        // Bit 0x1 alone skips this step. For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so the
        // title keeps its value and only the include rebinds. A null header state writes a null
        // title.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (headerState != null) {
                text = headerState.getImage();
            }
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            progressLayout.setTitle(text);
        }

        // Runs on every pass, after the title, so the include's own pending work is flushed here.
        executeBindingsOn(progressLayout);
    }

    @Override
    public void setLifecycleOwner(@NonNull final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding has pending work if either it or the include has unflushed bits.
        return progressLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any other id returns false. A CHAR_53 value that is not a HeaderState throws
        // ClassCastException at the cast.
        if (CharCodes.CHAR_53 == variableId) {
            setGridModel((ShowUiState.HeaderState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGridModel(@Nullable final ShowUiState.HeaderState headerState) {
        itemModel = headerState;
        synchronized (this) {
            // Bit 0x2 is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_53);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. That is harmless: 0x4
            // passes the 0x6 test, and the include is invalidated on the next line.
            mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // Only local field 0 is routed. Because of the short-circuit, other indices return false
        // before the cast.
        return (localFieldId == 0) && onChangeBackgroundInclude(
                (TitledImageBinding) object, fieldId);
    }
}
