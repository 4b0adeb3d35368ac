/*
 * Drives a swipe-to-refresh live screen from two inputs: a CastPlaybackGate whose can-play flow
 * sets a loading overlay's visibility, and an OttLiveViewModel whose live-state flow feeds both an
 * included loading binding and the refresh indicator. Setters and StateFlow change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the
 * bits, re-registers each flow in its observer slot, and touches only the views whose mask
 * matched. The included binding gets its variables first and is executed at the end of each pass,
 * and it shares this binding's lifecycle owner and invalidation.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBindingAdapters;
import app.cast.state.CastPlaybackGate;
import app.live.Live;
import app.resources3.CharCodes;
import app.resources3.AppResourceIds;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import state.ActionState;
import theme.AttrIds;
import tv.tou.android.live.viewmodels.OttLiveViewModel;

public class LiveContentBinding extends LiveBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included loading layout, also checked by hasPendingBindings and invalidated together with
     * this binding.
     */
    private final SwipeRefreshLoadingBinding loadingBinding;
    private final View loadingView;
    /**
     * Bits: 1 can-play flow emitted, 2 live-state flow emitted, 4 adapterState set, 8 viewModel
     * set, 16 full invalidation.
     */
    private long mDirtyFlags;

    public LiveContentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLoadingVisible(StateFlow<Boolean> observableValue, int fieldId) {
        // Only whole-value changes of the flow in slot 0 dirty the binding; other field ids return
        // false and are ignored.
        if (fieldId != CharCodes.CHAR_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelItems(StateFlow<ActionState<Live>> observableValue, int fieldId) {
        if (fieldId != CharCodes.CHAR_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CastPlaybackGate adapterState = this.adapterState;
        OttLiveViewModel viewModel = this.viewModel;
        // 21 is 16 | 4 | 1, so the overlay is recomputed after a full invalidation, a new
        // adapterState or a can-play emission. For example, setViewModel alone gives 8, and 8 & 21
        // is 0, so the overlay keeps its current visibility.
        long loadingMask = 21;
        int loadingVisibility = 0;
        if ((dirtyFlags & 21) != 0) {
            StateFlow<Boolean> canPlayFlow = adapterState != null ? adapterState.getCanPlayFlow() : null;
            // Registering again on every matching pass moves slot 0 onto the current gate's flow,
            // so a replaced adapterState stops driving the overlay.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, canPlayFlow);
            // A null gate or a null value unboxes to false before the visibility conversion.
            loadingVisibility = VisibilityUtils.invisibleIfNotVisible(ViewDataBinding.safeUnbox(canPlayFlow != null ? canPlayFlow.getValue() : null));
        }
        // 26 is 16 | 8 | 2: a full invalidation, a new view model or a live-state emission.
        long stateMask = 26;
        ActionState<Live> actionState = null;
        if ((dirtyFlags & stateMask) != 0) {
            StateFlow<ActionState<Live>> liveStateFlow = viewModel != null ? viewModel.getLiveStates() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, liveStateFlow);
            if (liveStateFlow != null) {
                actionState = liveStateFlow.getValue();
            }
        }
        if ((dirtyFlags & stateMask) != 0) {
            // With no view model, actionState stays null and is still pushed to both the loading
            // binding and the refresh layout.
            this.loadingBinding.setLoadingState(actionState);
            ViewBindingAdapters.setRefreshingFromState(this.refreshLayout, actionState);
        }
        // The layout reference and the color scheme come from fixed sources, so they are set only
        // after a full invalidation.
        if ((dirtyFlags & 16) != 0) {
            this.loadingBinding.setSwipeRefreshLayout(this.refreshLayout);
            ViewBindingAdapters.setColorScheme(this.refreshLayout, getColorFromResource(this.refreshLayout, AttrIds.swipeRefreshColor));
        }
        if ((dirtyFlags & loadingMask) != 0) {
            this.loadingView.setVisibility(loadingVisibility);
        }
        // Runs the included binding's pending work now, after its variables were set above, rather
        // than waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(this.loadingBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's flow observers follow the same lifecycle as this
        // binding's observers.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.adapterState == variableId) {
            setAdapterState((CastPlaybackGate) variable);
        } else if (CharCodes.viewModel != variableId) {
            return false;
        } else {
            setViewModel((OttLiveViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because it is executed as part of this
        // binding's pass.
        return this.loadingBinding.hasPendingBindings();
    }

    @Override
    public void setAdapterState(CastPlaybackGate adapterState) {
        this.adapterState = adapterState;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.adapterState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OttLiveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with bit 16, which both mask 21 and mask 26 include, so
            // every section recomputes.
            this.mDirtyFlags = 16;
        }
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the can-play flow and slot 1 holds the live-state flow, matching the slot
        // numbers used in executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeModelItems((StateFlow) object, fieldId);
        }
        return onChangeLoadingVisible((StateFlow) object, fieldId);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The included loading layout sits inside view 0 and is mapped to bindings index 3.
        includedLayouts.setIncludes(0, new String[]{"lottie_loading_animation"}, new int[]{3}, new int[]{AppResourceIds.lottieLoadingAnimation});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The list view is looked up by id and mapped to index 4, which the constructor hands to
        // the superclass.
        sparseIntArray.put(ResourceIds.liveRecyclerView, 4);
    }

    private LiveContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Bindings 0, 1 and 4 are the root frame, the
        // refresh layout and the list.
        super(bindingComponent, root, 2, (FrameLayout) bindings[0], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootContainer.setTag(null);
        SwipeRefreshLoadingBinding swipeRefreshLoadingBinding = (SwipeRefreshLoadingBinding) bindings[3];
        this.loadingBinding = swipeRefreshLoadingBinding;
        setContainedBinding(swipeRefreshLoadingBinding);
        View loadingOverlay = (View) bindings[2];
        this.loadingView = loadingOverlay;
        loadingOverlay.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with bit 16 and requests the first pass. It runs after the
        // included binding is attached, so that binding is invalidated too.
        invalidateAll();
    }
}
