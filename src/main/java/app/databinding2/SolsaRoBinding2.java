/*
 * Binds a SolsaRoViewModel and a back click listener to a screen with a collapsing header, a
 * swipe-to-refresh list and two included bindings, one for loading and one for the toolbar. The
 * view model's guide-state StateFlow is observed as local field 1, and its current value drives
 * both the loading binding and the refresh indicator. The toolbar binding is field 0. A full
 * invalidation also wires the header to the list and the loading binding to the swipe layout. Each
 * pass ends by executing both included bindings.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.BR;
import app.R;
import app.attrs.AttrIds;
import app.binding.ViewBindingAdapters;
import event.SolsaRo;
import ott.android.component.backgroundheader.BackgroundHeaderView;
import ott.android.feature.solsaro.SolsaRoViewModel;
import state.ActionState;

public class SolsaRoBinding2 extends SolsaRoBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) includes lottie_loading_animation at slot 4, and the collapsing
        // toolbar (slot 3) includes toolbar_level_two at slot 5.
        INCLUDES.setIncludes(0, new String[] {"lottie_loading_animation"}, new int[] {4}, new int[] {R.layout.lottie_loading_animation});
        INCLUDES.setIncludes(3, new String[] {"toolbar_level_two"}, new int[] {5}, new int[] {R.layout.toolbar_level_two});
    }

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.container, 6);
        VIEWS_WITH_IDS.put(R.id.scroll, 7);
        VIEWS_WITH_IDS.put(R.id.app_bar, 8);
    }

    private final SwipeRefreshLoadingBinding toolbarLevelTwoBinding;
    // Dirty bits: 0x1 toolbar, 0x2 guide state flow, 0x4 back click listener, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public SolsaRoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private SolsaRoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 is the toolbar binding and 1 is the guide-state flow.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[6], (BackgroundHeaderView) bindings[1], (CollapsingToolbarLayout) bindings[3]
            , (AppBarLayout) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[2], (ToolbarBinding6) bindings[5]);
        this.headerView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.container.setTag(null);
        this.toolbarLevelTwoBinding = (SwipeRefreshLoadingBinding) bindings[4];
        // Both included bindings are marked contained, so this binding runs them at the end of its
        // own pass.
        setContainedBinding(this.toolbarLevelTwoBinding);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarBinding6 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // No view step checks 0x1, so a pass caused only by this bit just executes the two
                // included bindings.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelResults(StateFlow<ActionState<SolsaRo>> ModelResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 matches the index passed to updateStateFlowRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding6) object, fieldId);
            case 1 :
                return onChangeModelResults((StateFlow<ActionState<SolsaRo>>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener backClickListener = clickListener;
        SolsaRoViewModel viewModel = this.viewModel;
        ActionState viewModelGuideState = null;

        // 0x1a = 0x2 | 0x8 | 0x10, meaning the flow emitted, the view model changed, or everything
        // was invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {
            StateFlow<ActionState<SolsaRo>> guideStateFlow;
            if (viewModel != null) {
                guideStateFlow = viewModel.getGuideStateFlow();
            } else {
                guideStateFlow = null;
            }
            // Swaps observation to the current flow, or drops it when null, so the next emission
            // reaches onChangeModelResults.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, guideStateFlow);
            if (guideStateFlow != null) {
                viewModelGuideState = guideStateFlow.getValue();
            }
        }
        // 0x10 is set only by invalidateAll. This wiring therefore runs on the first pass and
        // after each full invalidation, not on every emission.
        if ((dirtyFlags & 0x10L) != 0) {
            this.headerView.setScrollableTo(this.recyclerView);
            this.toolbarLevelTwoBinding.setSwipeRefreshLayout(this.swipeRefresh);
            // The refresh color is resolved through the swipe layout from AttrIds.refreshColor.
            ViewBindingAdapters.setColorScheme(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, AttrIds.refreshColor));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both consumers get the same state, which is null when either the view model or its
            // flow is null.
            this.toolbarLevelTwoBinding.setLoadingState(viewModelGuideState);
            ViewBindingAdapters.setRefreshingFromState(this.swipeRefresh, viewModelGuideState);
        }
        // 0x14 = 0x4 | 0x10, so a new listener or a full invalidation passes the listener to the
        // toolbar.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarBinding.setClickListener(backClickListener);
        }
        // The children run after their variables were set above, so they bind the new values in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarLevelTwoBinding);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts.
        if (toolbarLevelTwoBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        toolbarLevelTwoBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variables are accepted, the click listener and the view model. Anything else returns
        // false.
        if (BR.clickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SolsaRoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackClickListener(View.OnClickListener BackClickListener) {
        // Stores into the inherited clickListener field that executeBindings reads, then sets bit
        // 0x4.
        this.clickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setViewModel(SolsaRoViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
