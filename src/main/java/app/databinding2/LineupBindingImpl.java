/*
 * Implements the lineup binding by keeping a bit mask of which inputs changed and pushing both
 * inputs to the LineupView in a single LineupViewKt.bind call. Each setter stores its value in the
 * superclass field presenter or lineupState, sets its bit, notifies property listeners and
 * requests a rebind. executeBindings later takes and clears the mask under the lock and rebinds if
 * any bit is set. invalidateAll uses a third bit meaning every input is stale.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.base.Lineup;
import lineup.view.LineupViewKt;
import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.views.lineup.LineupView;
import resources.BR;

public class LineupBindingImpl extends LineupBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;
    public LineupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a single slot: the root itself is the LineupView, so no extra view
        // ids are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private LineupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LineupView) bindings[0]
            );
        // Clears the binding tag on the view once mapBindings has matched it, and setRootTag then
        // records this binding on the root.
        this.lineupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Lineup.LineupData state = this.presenter;
        LineupNavigator lineup = this.lineupState;

        // Mask 0x7 covers state (0x1), lineup (0x2) and invalidate-all (0x4), so a change to
        // either input rebinds with both current values; for example setStateModel leaves 0x1, and
        // 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0L) {
            LineupViewKt.bind(this.lineupView, state, lineup);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask; 0x4 lies inside the 0x7 test, so the next
                // pass always rebinds.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setStateModel((Lineup.LineupData) variable);
        }
        else if (BR.lineup == variableId) {
            setLineupModel((LineupNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStateModel(@Nullable Lineup.LineupData StateModel) {
        this.presenter = StateModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    public void setLineupModel(@Nullable LineupNavigator LineupModel) {
        this.lineupState = LineupModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lineup);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): lineup
        flag 2 (0x4L): null
    flag mapping end*/
}
