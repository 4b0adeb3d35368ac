/*
 * Keeps a cover view's visibility in step with the canPlay StateFlow of a CastPlaybackGate view
 * model. Each setter or flow emission ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and touches the view only when
 * one of them is set. Bit 1 marks a flow emission, bit 2 a new view model and bit 4 a full
 * invalidation.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.cast.state.CastPlaybackGate;
import app.ui.converters.VisibilityUtils;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class FragmentHostBinding2 extends FragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to indexes in the array that mapBindings fills; the constructor reads the root
     * from slot 0 and the cover view from slot 1.
     */
    private static final SparseIntArray viewsWithIds;

    private final View coverView;

    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.fragment_host_gate_view, 2);
        sparseIntArray.put(ResourceIds.fragment_host_view, 3);
    }

    public FragmentHostBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    /**
     * Only the field id CharCodes.CHAR_0 counts here; it sets bit 1 so the next pass re-reads the
     * flow, and returning true makes the base class schedule that rebind.
     */
    private boolean onChangeCanPlayFlow(StateFlow<Boolean> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int visibility;
        // The flags are copied and cleared atomically, so a setter that runs during binding marks
        // work for the next pass instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CastPlaybackGate castPlaybackGate = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4. Example: after setViewModel alone, flags is 2, so changed
        // is 2 and the flow is re-read; with none of these bits set, the cover view is left alone.
        long changed = flags & 7;
        if (changed != 0) {
            StateFlow<Boolean> observableValue;
            Boolean bool;
            if (castPlaybackGate != null) {
                observableValue = castPlaybackGate.getCanPlayFlow();
            } else {
                observableValue = null;
            }
            // Moves the observer for local field 0 to the current flow; a null flow, which comes
            // from a null view model, only drops the old registration.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableValue);
            if (observableValue != null) {
                bool = observableValue.getValue();
            } else {
                bool = null;
            }
            // A missing view model or flow value gives null, which safeUnbox turns into false
            // before the visibility is picked.
            visibility = VisibilityUtils.invisibleIfNotVisible(ViewDataBinding.safeUnbox(bool));
        } else {
            visibility = 0;
        }
        if (changed != 0) {
            this.coverView.setVisibility(visibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCanPlayFlow((StateFlow) object, fieldId);
    }

    @Override // app.databinding2.FragmentHostBinding
    public void setViewModel(CastPlaybackGate castPlaybackGate) {
        this.viewModel = castPlaybackGate;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.PLAYBACK_GATE);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.PLAYBACK_GATE != variableId) {
            return false;
        }
        setViewModel((CastPlaybackGate) variable);
        return true;
    }

    private FragmentHostBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[0], (View) bindings[2], (FragmentContainerView) bindings[3]);
        // Starts with every bit set; invalidateAll at the end of this constructor replaces that
        // with bit 4 and requests the first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.coverView = (View) bindings[1];
        this.coverView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
