/*
 * Binds an OttMyFavoritesViewModel to a favorites screen made of a grid, a loading view and two
 * included image-text layouts. The model's result StateFlow and its isEmpty ObservableBoolean are
 * registered as local fields 0 and 2. Their changes reach onFieldChange, set dirty bits and then
 * drive executeBindings. The current ActionState decides which of the error layout, the grid and
 * the loading view is visible, and isEmpty decides the header's visibility. The first pass after
 * invalidateAll also sets the header's icon and label and a click listener that calls refresh on
 * the model.
 */
package app.databinding2;

import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.leanback.widget.VerticalGridView;

import app.callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.drawables.DrawableIds;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import myfavorites.OttMyFavoritesUiState;
import state.ActionState;
import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel;

public class MyFavoritesBinding4 extends MyFavoritesBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the grid, 2 the loading view found by id, and 3
        // and 4 the two includes.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"ott_empty_state_tv", "ott_error_tv"},
            new int[] {3, 4},
            new int[] { AppResourceIds.ott_empty_state_tv,
                        AppResourceIds.ott_error_tv});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.myFavoritesLoading, 2);
    }
    /**
     * Every bit starts set, so work counts as pending until the constructor's invalidateAll
     * replaces the value with the initial bit 0x20.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root2;
    private final View.OnClickListener mCallback;
    
    public MyFavoritesBinding4(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 5, includedLayouts, viewsWithIds));
    }
    private MyFavoritesBinding4(DataBindingComponent bindable, View root, Object[] bindings) {
        // The local field count of 4 matches onFieldChange cases 0 to 3.
        super(bindable, root, 4
            , (ImageTextBinding2) bindings[3]
            , (ImageTextBinding3) bindings[4]
            , (VerticalGridView) bindings[1]
            , (View) bindings[2]
            );
        
        setContainedBinding(this.header);
        setContainedBinding(this.emptyState);
        this.gridView.setTag(null);
        this.root2 = (ConstraintLayout) bindings[0];
        this.root2.setTag(null);
        setRootTag(root);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (emptyState.hasPendingBindings())
        {
            return true;
        }
        if (header.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableID, Object value)
    {
        boolean variableSet = true;
        // Only the id in CharCodes.CHAR_176 sets the view model; other ids return false.
        if (CharCodes.CHAR_176 == variableID) {
            setViewModel((OttMyFavoritesViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the initial bit, which every mask in executeBindings covers.
                this.mDirtyFlags = 32;
        }
        this.header.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }
    
    private boolean onChangeViewModelResult(StateFlow<ActionState<OttMyFavoritesUiState>> ViewModelResult, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    private boolean onChangeErrorLayout(ImageTextBinding3 ErrorLayout, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    private boolean onChangeEmptyStateLayout(ImageTextBinding2 EmptyStateLayout, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local fields 0 and 2 are the flow and the observable registered in executeBindings;
            // 1 and 3 are the two layouts. Each case only sets its own dirty bit.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelResult((StateFlow<ActionState<OttMyFavoritesUiState>>) object, fieldId);
                case 1 :
                    return onChangeErrorLayout((ImageTextBinding3) object, fieldId);
                case 2 :
                    return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
                case 3 :
                    return onChangeEmptyStateLayout((ImageTextBinding2) object, fieldId);
            }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsEmpty = null;
        ActionState<OttMyFavoritesUiState> viewModelResultGetValue = null;
        boolean viewModelIsEmptyX = false;
        int viewModelResultGetValueIsLoadingVisibility = 0;
        int emptyStateLayoutRootViewVisibility = 0;
        StateFlow<ActionState<OttMyFavoritesUiState>> viewModelResult = null;
        int viewModelResultGetValueVisibility = 0;
        int errorLayoutRootViewVisibility = 0;
        // viewModel3 is the superclass field that setViewModel writes.
        OttMyFavoritesViewModel viewModel = this.viewModel3;
        // The mask 0x35 means any of the result (0x1), isEmpty (0x4), the view model (0x10) or the
        // initial bit (0x20). 0x31 narrows this to work on the result flow and 0x34 to work on
        // isEmpty. For example, an isEmpty change sets 0x4, which passes 0x35 and 0x34 but not
        // 0x31, so the flow is not re-read and only the header's visibility changes.
        if ((dirtyFlags & 0x35) != 0) {
        
            if ((dirtyFlags & 0x31) != 0) {
                    if (viewModel != null) {
                        // read viewModel.myFavoritesResult
                        viewModelResult = viewModel.getMyFavoritesResultFlow();
                    }
                    // Local field 0 is re-registered with the current flow on each pass, so
                    // setting a new view model moves the observation to that model's flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelResult);
            
                if((dirtyFlags & 0x31) != 0) {
                    if(viewModelResult != null) {
                                // read viewModel.myFavoritesResult.getValue()
                                viewModelResultGetValue = viewModelResult.getValue();
                    }
                            // instanceof is false on null, so with no model or no value all three
                            // targets get the visibility for false.
                            boolean viewModelResultGetValueIsFailure = viewModelResultGetValue
                       instanceof ActionState.Failure;
                            boolean viewModelResultGetValueIsSuccess = viewModelResultGetValue
                       instanceof ActionState.Success;
                            boolean viewModelResultGetValueIsLoading = viewModelResultGetValue
                       instanceof ActionState.Loading;
                            errorLayoutRootViewVisibility = VisibilityUtils.visibilityIfVisible(viewModelResultGetValueIsFailure);
                            viewModelResultGetValueVisibility = VisibilityUtils.visibilityIfVisible(viewModelResultGetValueIsSuccess);
                            viewModelResultGetValueIsLoadingVisibility = VisibilityUtils.visibilityIfVisible(viewModelResultGetValueIsLoading);
                }
            }
            if((dirtyFlags & 0x34) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.getIsEmpty();
                    }
                    // Local field 2 is registered the same way, with the isEmpty observable of the
                    // current model.
                    updateRegistration(2, viewModelIsEmpty);
                if((dirtyFlags & 0x34) != 0) {
                    if(viewModelIsEmpty != null) {
                                // read viewModel.isEmpty.get()
                                viewModelIsEmptyX = viewModelIsEmpty.get();
                    }
                    emptyStateLayoutRootViewVisibility = VisibilityUtils.visibilityIfVisible(viewModelIsEmptyX);
                }
            }
        }
        if ((dirtyFlags & 0x34) != 0) {
        
            // The header's root follows isEmpty, while the emptyState root below follows the
            // Failure state.
            this.header.getRoot().setVisibility(emptyStateLayoutRootViewVisibility);
        }
        // This runs only on the initial bit 0x20, so the resources and the click listener are set
        // once per invalidateAll, not on each change to the view model.
        if ((dirtyFlags & 0x20) != 0) {
        
            this.header.setIcon(
                    AppCompatResources.getDrawable(getRoot().getContext(), 
                    DrawableIds.emptyStateIcon));
            this.header.setLabel(getRoot().getResources().getString(StringIds.emptyStateLabel));
            this.emptyState.setClickListener(this.mCallback);
        }
        // For example, a Success value gives the grid the visibility for true, and gives the
        // emptyState root and the loading view the visibility for false.
        if ((dirtyFlags & 0x31) != 0) {
        
            this.emptyState.getRoot().setVisibility(errorLayoutRootViewVisibility);
            this.gridView.setVisibility(viewModelResultGetValueVisibility);
            this.loadingView.setVisibility(viewModelResultGetValueIsLoadingVisibility);
        }
        executeBindingsOn(this.header);
        executeBindingsOn(this.emptyState);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_1)
    {
        // viewModel
        OttMyFavoritesViewModel viewModel = this.viewModel3;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model does nothing; otherwise refresh runs on the model that is
        // current at click time.
        if (viewModelJavaLangObjectNull) {
        
            viewModel.refresh();
        }
    }
    @Override
    public void setViewModel(OttMyFavoritesViewModel viewModel)
    {
        this.viewModel3 = viewModel;
        synchronized(this) {
                // Bit 0x10 makes the next pass re-read and re-register both the flow and isEmpty.
                this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.myFavoritesResult
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): viewModel.isEmpty
        flag 3 (0x8L): emptyStateLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
