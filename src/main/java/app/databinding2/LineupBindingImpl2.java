/*
 * Concrete binding for a layout whose root is a LineupView. It stores a Lineup.LineupData state
 * and a LineupNavigator config in fields of LineupBinding4 and hands both to LineupViewKt.bind
 * whenever either changes. Each setter sets one bit (0x1 state, 0x2 config), notifies its binding
 * id and requests a rebind. executeBindings clears the bits and calls bind once for any set bit,
 * including the 0x4 full invalidation the constructor requests.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.content.base.Lineup;
import app.resources3.BindingIds;

import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.views.lineup.LineupView;

public class LineupBindingImpl2 extends LineupBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public LineupBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root view is itself the LineupView in bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LineupBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LineupView) bindings[0]
            );
        this.lineupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The state and config land in the itemViewModel and lineupViewModel fields; any other id
        // returns false.
        boolean variableSet = true;
        if (BindingIds.lineupState == variableId) {
            setLineupState((Lineup.LineupData) variable);
        }
        else if (BindingIds.lineupConfig == variableId) {
            setLineupConfig((LineupNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override; it is reached directly or through setVariable with BindingIds.lineupState.
     */
    public void setLineupState(@Nullable Lineup.LineupData LineupState) {
        this.itemViewModel = LineupState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.lineupState);
        super.requestRebind();
    }
    public void setLineupConfig(@Nullable LineupNavigator LineupConfig) {
        this.lineupViewModel = LineupConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.lineupConfig);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are swapped out under the lock, so a setter called during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        app.content.base.Lineup.LineupData itemViewModel = this.itemViewModel;
        ott.android.component.shared.views.lineup.LineupNavigator lineupViewModel = this.lineupViewModel;

        // 0x7 covers all three bits, so both values are always passed together, even when only one
        // changed; either may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            lineup.view.LineupViewKt.bind(this.lineupView, itemViewModel, lineupViewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lineupState
        flag 1 (0x2L): lineupConfig
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
