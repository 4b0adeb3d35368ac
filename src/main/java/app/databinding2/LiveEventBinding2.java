/*
 * Binds a live event screen. The view model's StateFlow of ActionState drives the loading
 * animation and the swipe refresh indicator, and a click listener variable is forwarded to the
 * empty-state binding. The included loading animation and empty-state bindings are contained
 * bindings, so invalidation, lifecycle owner and pending checks are passed on to them.
 * executeBindings ends by running their own pending bindings. Dirty bits: 2 is a flow emission, 4
 * a click listener, 8 a view model and 16 a full invalidation, while toolbar changes set bit 1.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ott.android.component.backgroundheader.BackgroundHeaderView;

import tv.tou.android.live.viewmodels.OttLiveEventViewModel;

import app.binding.ViewBindingAdapters;
import app.live.LiveEvent;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import state.ActionState;
import theme.AttrIds;

public class LiveEventBinding2 extends LiveEventBinding {

    /**
     * Records the layouts included at slots 0 and 3: the loading animation is bound into array
     * slot 4 and the toolbar into slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    private final SwipeRefreshLoadingBinding loadingAnimation;

    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"lottie_loading_animation"}, new int[]{4}, new int[]{AppResourceIds.LOTTIE_LOADING_ANIMATION});
        layouts.setIncludes(3, new String[]{"toolbar_level_two"}, new int[]{5}, new int[]{AppResourceIds.TOOLBAR_LEVEL_TWO});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.event_content_layout, 6);
        sparseIntArray.put(ResourceIds.event_recycler_view, 7);
        sparseIntArray.put(ResourceIds.header_scroll, 8);
    }

    public LiveEventBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    /**
     * Local field 0 is the toolbar binding; an event whose field id is CharCodes.CHAR_0 sets bit 1
     * and asks for a rebind.
     */
    private boolean onChangeToolbar(ToolbarBinding6 toolbarBinding6, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveEventFlow(StateFlow<ActionState<LiveEvent>> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        OttLiveEventViewModel ottLiveEventViewModel = this.liveEventViewModel;
        // Mask 20 is bits 4 and 16, meaning a new click listener or a full invalidation. Mask 26
        // is bits 2, 8 and 16, meaning a flow emission, a new view model or a full invalidation.
        long clickListenerChanged = flags & 20;
        long liveEventChanged = flags & 26;
        ActionState<LiveEvent> actionState = null;
        if (liveEventChanged != 0) {
            StateFlow<ActionState<LiveEvent>> observableValue;
            if (ottLiveEventViewModel != null) {
                observableValue = ottLiveEventViewModel.getLiveEventFlow();
            } else {
                observableValue = null;
            }
            // Points the observer for local field 1 at the current view model's flow, so later
            // emissions reach onFieldChange with id 1. A null view model drops the registration
            // and leaves actionState null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observableValue);
            if (observableValue != null) {
                actionState = observableValue.getValue();
            }
        }
        // Bit 16 is set only by invalidateAll, so the links between header, list, refresh layout
        // and loading animation, and the color scheme, are reapplied only on a full invalidation.
        if ((flags & 16) != 0) {
            this.headerView.setScrollableTo(this.eventList);
            this.loadingAnimation.setSwipeRefreshLayout(this.refreshLayout);
            SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
            ViewBindingAdapters.setColorScheme(swipeRefreshLayout, ViewDataBinding.getColorFromResource(swipeRefreshLayout, AttrIds.COLOR_SCHEME));
        }
        if (liveEventChanged != 0) {
            // A null actionState, from a missing view model or flow, is still passed to both
            // consumers.
            this.loadingAnimation.setLoadingState(actionState);
            ViewBindingAdapters.setRefreshingFromState(this.refreshLayout, actionState);
        }
        if (clickListenerChanged != 0) {
            this.emptyStateBinding.setClickListener(onClickListener);
        }
        // Child bindings run after this pass has pushed new values into them, so they render in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.loadingAnimation);
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either contained binding also counts, so the host reports itself dirty
        // until its children have bound too.
        if (this.loadingAnimation.hasPendingBindings() || this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Children are invalidated too, so a full rebind also redraws the included layouts.
        this.loadingAnimation.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarBinding6) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeLiveEventFlow((StateFlow) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both contained bindings so they observe with the same owner as this
        // binding.
        this.loadingAnimation.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted: CharCodes.CHAR_115 for the click listener and CharCodes.CHAR_176
        // for the view model. Any other id returns false without storing the value.
        if (CharCodes.CHAR_115 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (CharCodes.CHAR_176 != variableId) {
            return false;
        } else {
            setLiveEventViewModel((OttLiveEventViewModel) variable);
        }
        return true;
    }

    @Override // app.databinding2.LiveEventBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.CHAR_115);
        super.requestRebind();
    }

    @Override // app.databinding2.LiveEventBinding
    public void setLiveEventViewModel(OttLiveEventViewModel ottLiveEventViewModel) {
        this.liveEventViewModel = ottLiveEventViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    private LiveEventBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indexes follow the tables above: slots 4 and 5 hold included bindings, and slots 6
        // to 8 hold views found by id.
        super(bindingComponent, view, 2, (CoordinatorLayout) bindings[6], (BackgroundHeaderView) bindings[1], (CollapsingToolbarLayout) bindings[3], (AppBarLayout) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[2], (ToolbarBinding6) bindings[5]);
        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingAnimation = (SwipeRefreshLoadingBinding) bindings[4];
        // Registering the loading animation and the empty-state binding as contained bindings
        // routes their rebind requests through this binding.
        setContainedBinding(this.loadingAnimation);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.emptyStateBinding);
        setRootTag(view);
        invalidateAll();
    }
}
