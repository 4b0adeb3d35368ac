/*
 * Binds a Lineup.LineupData state and a LineupNavigator to one LineupView by passing both to
 * LineupViewKt.bind whenever either changes. Each setter records its own bit in mDirtyFlags and
 * requests a rebind. executeBindings reads and clears the flags under the lock before acting, so
 * changes that arrive between passes are merged into one bind call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.base.Lineup;
import app.resources3.CharCodes;
import lineup.view.LineupViewKt;
import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.views.lineup.LineupView;

public class LineupBinding3 extends LineupBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new state, bit 2 a new lineup navigator, and bit 4 a full invalidation.
     */
    private long mDirtyFlags;

    public LineupBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Lineup.LineupData state = this.state;
        LineupNavigator lineup = this.lineup;
        // Mask 7 covers all three bits, so any setter or invalidateAll triggers the bind. Both
        // values are passed even when only one changed, and either may still be null.
        if ((dirtyFlags & 7) != 0) {
            LineupViewKt.bind(this.lineupView, state, lineup);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding does not hold that
        // variable.
        if (CharCodes.CHAR_96 == variableId) {
            setState((Lineup.LineupData) variable);
        } else if (CharCodes.CHAR_97 != variableId) {
            return false;
        } else {
            setLineup((LineupNavigator) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setState(Lineup.LineupData state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_96);
        super.requestRebind();
    }

    @Override
    public void setLineup(LineupNavigator lineup) {
        this.lineup = lineup;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_97);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with bit 4 alone rather than ORing, which mask 7 still
            // covers.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observable slots, so no field change can ever dirty this
        // binding.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private LineupBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LineupView) bindings[0]);
        // The -1 is overwritten at once by invalidateAll, which leaves only bit 4 pending for the
        // first pass.
        this.mDirtyFlags = -1;
        this.lineupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
