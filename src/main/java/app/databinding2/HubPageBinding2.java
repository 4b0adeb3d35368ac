/*
 * Binds the hub page layout to a HubViewModel and a click listener, and keeps the swipe-refresh
 * loading state in step with the view model's items flow. Setters and field callbacks only OR bits
 * into dirtyFlags under the instance lock and request a rebind. executeBindings later takes and
 * clears those bits and touches only the views they guard. The items StateFlow is observed as
 * local field 1 and an included binding as local field 0, so their changes come back through
 * onFieldChange. The two included bindings, toolbarBinding and statusBinding, are invalidated,
 * executed and given the lifecycle owner together with this one.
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

import app.binding.ViewBindingAdapters;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import lineup.Section;
import ott.android.component.backgroundheader.BackgroundHeaderView;
import ott.android.feature.hubpage.HubViewModel;
import state.ActionState;
import theme.AttrIds;

public class HubPageBinding2 extends HubPageBinding {
    
    /**
     * Slot 0, the root, includes the loading layout at index 4, and slot 3, the collapsing
     * toolbar, includes the toolbar layout at index 5, so mapBindings returns their bindings
     * there.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    
    /**
     * Views that have ids but no binding expressions get fixed slots 6 to 8 in the array that
     * mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits are 1 for local field 0 changed, 2 for an items flow emission, 4 for the click listener
     * set, 8 for the view model set and 16 for a full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 16.
     */
    private long dirtyFlags = -1L;
    
    private final SwipeRefreshLoadingBinding toolbarBinding;
    
    /**
     * Handles local field 0. Only a CharCodes._all change marks bit 1, which causes a pass that
     * executes both includes at its end.
     */
    private boolean onChangeLoadingBinding(ToolbarBinding6 binding, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Handles local field 1 when the registered items flow emits. Bit 2 falls in the items mask 26
     * in executeBindings.
     */
    private boolean onChangeItems(StateFlow<ActionState<Section>> items, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    public HubPageBinding2(androidx.databinding.DataBindingComponent component, View view) {
        // Nine views are mapped, and the private constructor casts them by slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includes, viewsWithIds));
    }
    
    private HubPageBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The 2 is the number of observed local fields, ids 0 and 1, which matches the cases in
        // onFieldChange.
        super(component, view, 2, (CoordinatorLayout) objects[6], (BackgroundHeaderView) objects[1],
                (CollapsingToolbarLayout) objects[3], (AppBarLayout) objects[8], (ConstraintLayout) objects[0],
                (RecyclerView) objects[7], (SwipeRefreshLayout) objects[2], (ToolbarBinding6) objects[5]);
        backgroundHeader.setTag(null);
        collapsingToolbar.setTag(null);
        contentLayout.setTag(null);
        toolbarBinding = (SwipeRefreshLoadingBinding) objects[4];
        // The includes are registered as contained bindings, so a rebind they request is routed
        // through this binding.
        setContainedBinding(toolbarBinding);
        swipeRefresh.setTag(null);
        setContainedBinding(statusBinding);
        setRootTag(view);
        // Requests the first pass with bit 16, which also runs the one-time header, refresh and
        // color setup.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HubViewModel viewModel;
        View.OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        clickListener = this.clickListener;
        viewModel = this.viewModel;
        // Mask 20 is the click listener (4) or a full invalidation (16), and mask 26 is items (2),
        // the view model (8) or a full invalidation (16). For example, after setViewModel alone
        // the flags are 8: 8 & 20 = 0 and 8 & 26 = 8, so only the items are reread.
        long clickListenerDirty = dirtyFlags & 20L;
        long itemsDirty = dirtyFlags & 26L;
        ActionState items = null;
        if (itemsDirty != 0L) {
            StateFlow<ActionState<Section>> itemsValue;
            if (viewModel != null) {
                itemsValue = viewModel.getItems();
            } else {
                itemsValue = null;
            }
            
            // Registers whichever flow the current view model gives as local field 1, so later
            // emissions reach onChangeItems. With no view model, items stays null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemsValue);
            if (itemsValue != null) {
                items = itemsValue.getValue();
            }
        }
        
        // This block runs only after invalidateAll.
        if ((dirtyFlags & 16L) != 0L) {
            backgroundHeader.setScrollableTo(recyclerView);
            toolbarBinding.setSwipeRefreshLayout(swipeRefresh);
            SwipeRefreshLayout layout = swipeRefresh;
            int color = ViewDataBinding.getColorFromResource(layout, AttrIds.colorSchemeAttr);
            ViewBindingAdapters.setColorScheme(layout, color);
        }
        
        if (itemsDirty != 0L) {
            toolbarBinding.setLoadingState(items);
            ViewBindingAdapters.setRefreshingFromState(swipeRefresh, items);
        }
        
        if (clickListenerDirty != 0L) {
            statusBinding.setClickListener(clickListener);
        }
        
        // Both includes are executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(statusBinding);
    }
    
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Both includes get the same owner, so their own flow observers follow this lifecycle.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
        statusBinding.setLifecycleOwner(owner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (CharCodes.clickListener != variableId) {
            if (CharCodes.viewModel != variableId) {
                return false;
            }
            
            setViewModel((HubViewModel) value);
        } else {
            setClickListener((View.OnClickListener) value);
        }
        
        return true;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first, then each include is asked, and pending work in
        // any of them counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        } else if (statusBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        
        this.notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(HubViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 16 lies in every mask that executeBindings
            // tests, so earlier bits add nothing.
            dirtyFlags = 16L;
        }
        
        toolbarBinding.invalidateAll();
        statusBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                handled = false;
            } else {
                handled = onChangeItems((StateFlow<ActionState<Section>>) object, fieldId);
            }
        } else {
            handled = onChangeLoadingBinding((ToolbarBinding6) object, fieldId);
        }
        
        return handled;
    }
    
    static {
        int[] indexes = new int[]{4};
        String[] layouts = new String[]{"lottie_loading_animation"};
        int[] layoutIds = new int[]{AppResourceIds.lottie_loading_animation};
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, layouts, indexes, layoutIds);
        indexes = new int[]{5};
        layouts = new String[]{"toolbar_level_two"};
        layoutIds = new int[]{AppResourceIds.toolbar_level_two};
        includes.setIncludes(3, layouts, indexes, layoutIds);
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(ResourceIds.hubCoordinatorLayout, 6);
        viewsWithIds.put(ResourceIds.hubRecyclerView, 7);
        viewsWithIds.put(ResourceIds.hubAppBarLayout, 8);
    }
}
