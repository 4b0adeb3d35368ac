package app.databinding2;

import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.AppResourceIds;
import app.BR;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import callback.ClickHandler;
import app.ui.converters.VisibilityUtils;
import app.myviews.MyViewsUiState;
import state.ActionState;
import theme.DrawableIds;
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel;

/**
 * Binding for My Views. Dirty bits: 0x1 state flow, 0x2 error include, 0x4 viewModel.emptyState
 * flag, 0x8 empty include, 0x10 view model, 0x20 first pass.
 */
public class MyViewsBinding3 extends MyViewsBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five mapped views: 0 root, 1 grid, 2 emptyView found by id, 3 empty-state include, 4
        // error include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"ott_empty_state_tv", "ott_error_tv"}, new int[]{3, 4}, new int[]{AppResourceIds.ott_empty_state_tv, AppResourceIds.ott_error_tv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.myViewsGridView, 2);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    public MyViewsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyViewsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (ImageTextBinding2) bindings[3],
                (ImageTextBinding3) bindings[4],
                (VerticalGridView) bindings[1],
                (View) bindings[2]);
        setContainedBinding(this.emptyStateLayout);
        setContainedBinding(this.contentLayout);
        this.gridView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 2 is the flag from viewModel.getEmptyState(), registered in G; fields 1 and 3 are
        // the two includes.
        switch (localFieldId) {
            case 0 :
                return onChangeResultObservable((StateFlow) object, fieldId);
            case 1 :
                return onChangeErrorState((ImageTextBinding3) object, fieldId);
            case 2 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyState((ImageTextBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResultObservable(StateFlow<ActionState<MyViewsUiState>> ResultObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorState(ImageTextBinding3 ErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(ImageTextBinding2 EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OttMyViewsViewModel viewModel = this.viewModel;
        int emptyStateVisibility = 0;
        int loadingVisibility;
        int gridVisibility;
        int errorVisibility;
        // 0x35 = 0x20 | 0x10 | 0x4 | 0x1, every bit that the reads below depend on.
        if ((dirtyFlags & 0x35) != 0) {
            ObservableBoolean emptyStateFlag = null;
            if ((dirtyFlags & 0x31) != 0) {
                StateFlow<ActionState<MyViewsUiState>> viewModelMyViewsStateFlow = null;
                if (viewModel != null) {
                    // read viewModel.myViewsStateFlow
                    viewModelMyViewsStateFlow = viewModel.getMyViewsStateFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMyViewsStateFlow);

                ActionState<MyViewsUiState> stateValue = null;
                if (viewModelMyViewsStateFlow != null) {
                    // read viewModel.myViewsStateFlow.value
                    stateValue = viewModelMyViewsStateFlow.getValue();
                }
                // A null state matches none of the three checks, so all three views get the false
                // visibility.
                boolean viewModelMyViewsStateFlowInstanceOfState_Loading = stateValue instanceof ActionState.Loading;
                boolean viewModelMyViewsStateFlowInstanceOfState_Success = stateValue instanceof ActionState.Success;
                boolean viewModelMyViewsStateFlowInstanceOfState_Failure = stateValue instanceof ActionState.Failure;
                loadingVisibility = VisibilityUtils.visibilityIfVisible(viewModelMyViewsStateFlowInstanceOfState_Loading);
                gridVisibility = VisibilityUtils.visibilityIfVisible(viewModelMyViewsStateFlowInstanceOfState_Success);
                errorVisibility = VisibilityUtils.visibilityIfVisible(viewModelMyViewsStateFlowInstanceOfState_Failure);
            } else {
                errorVisibility = 0;
                loadingVisibility = 0;
                gridVisibility = 0;
            }
            // 0x34 covers the first pass, a new view model, or a change of the emptyState flag.
            if ((dirtyFlags & 0x34) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyState
                    emptyStateFlag = viewModel.getEmptyState();
                }
                updateRegistration(2, emptyStateFlag);

                boolean emptyStateShown = false;
                if (emptyStateFlag != null) {
                    // read viewModel.emptyState.get()
                    emptyStateShown = emptyStateFlag.get();
                }
                // The flag counts as false when there is no view model or flag.
                emptyStateVisibility = VisibilityUtils.visibilityIfVisible(emptyStateShown);
            }
        } else {
            errorVisibility = 0;
            loadingVisibility = 0;
            gridVisibility = 0;
        }
        if ((dirtyFlags & 0x34) != 0) {

            this.emptyStateLayout.getRoot().setVisibility(emptyStateVisibility);
        }
        // First pass only: fixed icon and label for the empty state. The error view's clicks go to
        // onClick, which calls refresh.
        if ((dirtyFlags & 0x20) != 0) {

            this.emptyStateLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.emptyStateIcon));
            this.emptyStateLayout.setLabel(getRoot().getResources().getString(StringIds.my_views_empty_message));
            this.contentLayout.setClickListener(this.clickListener);
        }
        // Each view follows exactly one state type, so at most one of the three gets the true
        // value.
        if ((dirtyFlags & 0x31) != 0) {

            this.contentLayout.getRoot().setVisibility(errorVisibility);
            this.gridView.setVisibility(gridVisibility);
            this.emptyView.setVisibility(loadingVisibility);
        }
        // Both includes run their pending work on every pass.
        ViewDataBinding.executeBindingsOn(this.emptyStateLayout);
        ViewDataBinding.executeBindingsOn(this.contentLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateLayout.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20;
        }
        // Resets both includes too.
        this.emptyStateLayout.invalidateAll();
        this.contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(OttMyViewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OttMyViewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg__0) {
        // Only one click source exists (id 1), so sourceId is not checked; the click is ignored
        // without a view model.
        OttMyViewsViewModel viewModel = this.viewModel;
        // viewmodel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }
}
