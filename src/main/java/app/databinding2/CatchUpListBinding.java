/*
 * Binds an OttCatchUpViewModel's lineups StateFlow to a swipe-refresh screen. The flow's current
 * ActionState drives both the included loading animation binding and the refresh indicator.
 * Setters and observation callbacks only set bits in dirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the lock and updates just the views
 * those bits select. Bit 0x1 marks a flow emission, 0x2 a new view model and 0x4 a full rebind,
 * which also does one-time wiring of the refresh layout.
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

import app.resources3.AppResourceIds;
import app.BR;
import app.resources3.ResourceIds;
import app.binding.ViewBindingAdapters;
import catchup.CatchUp;
import state.ActionState;
import theme.AttrIds;
import tv.tou.android.catchup.viewmodels.OttCatchUpViewModel;

public class CatchUpListBinding extends CatchUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (binding index 0) includes the loading animation layout, whose binding lands in
        // slot 2 of the 4-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lottie_loading_animation"}, new int[]{2}, new int[]{AppResourceIds.lottie_loading_animation});
        sViewsWithIds = new SparseIntArray();
        // The view with this id is mapped to slot 3, which the constructor passes on as the
        // RecyclerView.
        sViewsWithIds.put(ResourceIds.content_can_not_be_found_label, 3);
    }

    private final SwipeRefreshLoadingBinding lottieView;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public CatchUpListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CatchUpListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[0],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[1]);
        this.root.setTag(null);
        this.lottieView = (SwipeRefreshLoadingBinding) bindings[2];
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.lottieView);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the one-time 0x4 work runs before the screen is shown.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCatchUpResult((StateFlow) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) of the flow counts; marking 0x1 lets executeBindings
     * re-read the flow value, and returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeCatchUpResult(StateFlow<ActionState<CatchUp>> CatchUpResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StateFlow<ActionState<CatchUp>> catchUpResult = null;
        ActionState<CatchUp> catchUpResultValue = null;
        OttCatchUpViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7) != 0) {
            if (viewModel != null) {
                // read viewModel.lineupsFlow
                catchUpResult = viewModel.getLineupsFlow();
            }
            // Moves observation slot 0 to the current flow, or drops it when the flow is null, so
            // later emissions call onFieldChange with id 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, catchUpResult);




            // A null view model leaves both the flow and its value null, and that null state is
            // still pushed to both views below.
            if (catchUpResult != null) {
                // read viewModel.lineupsFlow.value
                catchUpResultValue = catchUpResult.getValue();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {

            this.lottieView.setLoadingState(catchUpResultValue);
            ViewBindingAdapters.setRefreshingFromState(this.refreshLayout, catchUpResultValue);
        }
        // Only the full rebind reaches here, for example after invalidateAll sets 0x4; a plain 0x1
        // emission skips this block.
        if ((dirtyFlags & 0x4) != 0) {

            this.lottieView.setSwipeRefreshLayout(this.refreshLayout);
            SwipeRefreshLayout refreshLayout = this.refreshLayout;
            ViewBindingAdapters.setColorScheme(refreshLayout, ViewDataBinding.getColorFromResource(refreshLayout, AttrIds.colorScheme));
        }
        // Runs the child's pending bindings after this pass has handed it the new state.
        ViewDataBinding.executeBindingsOn(this.lottieView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own observations follow the same
        // lifecycle.
        this.lottieView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included binding has any of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (lottieView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        // Also forces the child to rebind fully on the next pass.
        this.lottieView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(OttCatchUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so a new view model re-reads its flow and
            // re-registers the observation.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Any id other than viewModel returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OttCatchUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
