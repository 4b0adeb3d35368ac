/*
 * Binds an OttCategoryViewModel to a category screen with swipe-to-refresh, an included loading
 * animation and an included toolbar. The view model's content StateFlow is registered as observed
 * field 0; each emission raises a dirty bit and triggers a rebind that drives the refresh
 * indicator and the loading include from the current ActionState. The view model and
 * click-listener setters also raise bits. executeBindings reads and clears the bits, updates this
 * binding's views, then runs the pending bindings of both includes. invalidateAll,
 * setLifecycleOwner and hasPendingBindings forward to the two includes so they stay in step with
 * this binding.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.binding.ViewBindingAdapters;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import shared.AttrIds;
import state.ActionState;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;
import ui.ContentCollection;

public class OttCategoryBinding4 extends OttCategoryBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final SwipeRefreshLoadingBinding lottieLoadingBinding;

    /**
     * Bits: 0x1 content state emitted, 0x2 toolbar binding changed, 0x4 click listener, 0x8 view
     * model, 0x10 full rebind.
     */
    private long dirtyFlags = -1;

    static {
        // There are 8 slots in all: the loading animation included under view 0 becomes slot 3,
        // and the toolbar included under view 2 becomes slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"lottie_loading_animation"}, new int[]{3}, new int[]{AppResourceIds.lottieLoadingAnimation});
        includedLayouts.setIncludes(2, new String[]{"toolbar_level_two"}, new int[]{4}, new int[]{AppResourceIds.toolbarLevelTwo});
        viewsWithIds = new SparseIntArray();
        // Views with no binding expressions are found by resource id and stored in slots 5 to 7.
        viewsWithIds.put(ResourceIds.categoryCoordinatorLayout, 5);
        viewsWithIds.put(ResourceIds.categoryRecyclerView, 6);
        viewsWithIds.put(ResourceIds.categoryAppBarLayout, 7);
    }

    public OttCategoryBinding4(@NonNull DataBindingComponent bindingComponent, View root) {
        // The slot indices filled by mapBindings must agree with the casts in the private
        // constructor; moving a view in either place alone breaks the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private OttCategoryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the content StateFlow and slot 1 for the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (SwipeRefreshLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (AppBarLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ToolbarBinding6) bindings[4]
        );
        this.swipeRefreshLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.contentLayout.setTag(null);
        this.lottieLoadingBinding = (SwipeRefreshLoadingBinding) bindings[3];
        // Marks both includes as child bindings of this one.
        setContainedBinding(this.lottieLoadingBinding);
        setContainedBinding(this.includedBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click handler and view model are read once, so the whole pass works from one
        // consistent set of values.
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        ActionState<ContentCollection> uiModel = null;
        OttCategoryViewModel viewModel = this.mViewModel;
        StateFlow<ActionState<ContentCollection>> viewModelState = null;

        // bit 0: state flow, bit 3: view model, bit 4: initial bind
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x19 covers a state emission, a new view model and a full rebind; any of them means
            // the observed flow or its value may have changed.
            if (viewModel != null) {
                viewModelState = viewModel.getContentState();
            }
            // Runs even when viewModelState is null, so the flow previously observed in slot 0 is
            // replaced by the current one or by nothing.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

            if (viewModelState != null) {
                // With no view model or no flow, uiModel stays null and is passed on as null to
                // the refresh and loading views.
                uiModel = viewModelState.getValue();
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setRefreshingFromState(this.swipeRefreshLayout, uiModel);
            this.lottieLoadingBinding.setLoadingState(uiModel);
        }
        // The color scheme and the loading include's refresh layout depend on no variable, so they
        // are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.setColorScheme(swipeRefreshLayout, ViewDataBinding.getColorFromResource(swipeRefreshLayout, AttrIds.colorScheme));
            this.lottieLoadingBinding.setSwipeRefreshLayout(swipeRefreshLayout);
        }
        // 0x14 means the toolbar receives the listener on a new listener or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includedBinding.setClickListener(clickHandler);
        }
        // The includes run after the parent has pushed values into them, so they render the state
        // set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.lottieLoadingBinding);
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; every mask in executeBindings includes 0x10, so all
            // views refresh.
            dirtyFlags = 0x10L;
        }
        // Without this, the includes would keep their old values after a full rebind of the
        // parent.
        lottieLoadingBinding.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner as this binding.
        lottieLoadingBinding.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this binding.
        if (lottieLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (CharCodes.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (CharCodes.viewModel == variableId) {
            setViewModel((OttCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {

        this.clickHandler = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OttCategoryViewModel viewModel) {

        // Only the field changes here; the old flow is swapped for the new one's registration in
        // the next executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number of the observed object: slot 0 is the content flow and
        // slot 1 is the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<ActionState<ContentCollection>>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<ActionState<ContentCollection>> viewModelState, int fieldId) {
        // Only a whole-object notice marks the state dirty; returning true makes the base class
        // schedule a rebind.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding6 toolbarBinding, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                // No mask in executeBindings includes 0x2, so a toolbar change reaches the toolbar
                // only through its own executeBindingsOn call.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
