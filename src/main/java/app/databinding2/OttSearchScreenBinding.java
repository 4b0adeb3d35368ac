/*
 * Binds the search screen to an OttSearchViewModel: a search field, a result list, a loading bar,
 * an empty-results text and two included layouts for the initial and error states. executeBindings
 * reads three StateFlows (can-search, no-results and search results) and registers them under
 * local ids 0, 1 and 2. Their emissions set dirty bits 0x1, 0x2 and 0x4 through onFieldChange. A
 * new view model sets 0x8 and invalidateAll sets 0x10, and each view update is gated by a mask
 * combining its flow bit with those two. The included bindings receive values from each pass, are
 * executed at its end, and share this binding's lifecycle owner, invalidation and pending state.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.search.SearchResultModel;
import app.ui.converters.VisibilityUtils;
import state.ActionState;
import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public class OttSearchScreenBinding extends OttSearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Eleven binding slots. The two included layouts sit inside the root (slot 0) and fill
        // slots 4 and 5, matched by layout name and resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"ott_search_init_state", "ott_search_error_state"}, new int[]{4, 5}, new int[]{AppResourceIds.ott_search_init_state, AppResourceIds.ott_search_error_state});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are found by view ID; slots 1 to 3 (loading bar, result list, empty text)
        // have no ID entry.
        sViewsWithIds.put(ResourceIds.searchIcon, 6);
        sViewsWithIds.put(ResourceIds.searchView, 7);
        sViewsWithIds.put(ResourceIds.retryButton, 8);
        sViewsWithIds.put(ResourceIds.topGuideline, 9);
        sViewsWithIds.put(ResourceIds.bottomGuideline, 10);
    }

    // views
    @NonNull
    private final ProgressBar loadingBar;
    @NonNull
    private final ImageBindingBase initStateBinding;
    @NonNull
    private final SearchBinding errorStateBinding;

    // StateFields
    private long dirtyFlags = -1;

    public OttSearchScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The slot count of 11 matches the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OttSearchScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three local fields, one for each observed StateFlow.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (Button) bindings[8]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[2]
                , (SearchView) bindings[7]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
        );
        this.rootLayout.setTag(null);
        this.initStateBinding = (ImageBindingBase) bindings[4];
        // Makes this binding the container of the included binding, so a rebind the child requests
        // is handled through this binding.
        setContainedBinding(initStateBinding);
        this.errorStateBinding = (SearchBinding) bindings[5];
        setContainedBinding(errorStateBinding);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.emptyText.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // dirty flag
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // fields
        final OttSearchViewModel viewModel = this.viewModel;
        int viewModelGetNoResultsGetValueIntVisibilityGone = 0;
        int loadingBarVisibility = 0;
        int resultListVisibility = 0;
        boolean searchResultsTypeErrorTypeError_getVisibilityGone = false;
        boolean viewModelGetCanSearchGetValue = false;
        StateFlow<Boolean> visibility_viewModel_getCanSearch = null;
        StateFlow<Boolean> visibility_viewModel_getNoResults = null;
        StateFlow<ActionState<SearchResultModel>> visibility_viewModel_getSearchResults = null;

        if ((dirtyFlags & 0x1fL) != 0L) {

            // 0x19 is 0x10, 0x08 and 0x01: a full invalidation, a new view model or a can-search
            // emission.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    visibility_viewModel_getCanSearch = viewModel.getCanSearch();
                }

                // Passing null when there is no view model removes any earlier observation under
                // id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, visibility_viewModel_getCanSearch);

                // safeUnbox turns a null flow or null value into false, so without a view model
                // the init state gets setActive(false).
                viewModelGetCanSearchGetValue = safeUnbox((visibility_viewModel_getCanSearch != null) ? visibility_viewModel_getCanSearch.getValue() : null);
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                if (viewModel != null) {
                    visibility_viewModel_getNoResults = viewModel.getNoResults();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, visibility_viewModel_getNoResults);

                // The same null-to-false rule applies; the visibility value comes from
                // VisibilityUtils.visibilityIfVisible.
                viewModelGetNoResultsGetValueIntVisibilityGone = VisibilityUtils.visibilityIfVisible(safeUnbox((visibility_viewModel_getNoResults != null) ? visibility_viewModel_getNoResults.getValue() : null));
            }

            if ((dirtyFlags & 0x1cL) != 0L) {
                if (viewModel != null) {
                    visibility_viewModel_getSearchResults = viewModel.getSearchResults();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, visibility_viewModel_getSearchResults);

                final ActionState<SearchResultModel> searchResults = (visibility_viewModel_getSearchResults != null) ? visibility_viewModel_getSearchResults.getValue() : null;
                // A null state is neither Loading nor Failure, so both flags stay false.
                final boolean searchResultsLoading = searchResults instanceof ActionState.Loading;
                searchResultsTypeErrorTypeError_getVisibilityGone = searchResults instanceof ActionState.Failure;
                loadingBarVisibility = VisibilityUtils.visibilityIfVisible(searchResultsLoading);
                // The loading bar follows the loading flag through visibilityIfVisible, and the
                // result list follows the failure flag through visibilityIfGone.
                resultListVisibility = VisibilityUtils.visibilityIfGone(searchResultsTypeErrorTypeError_getVisibilityGone);
            }
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            this.initStateBinding.setActive(viewModelGetCanSearchGetValue);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            this.emptyText.setVisibility(viewModelGetNoResultsGetValueIntVisibilityGone);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // The error layout gets the raw failure flag, true only while the current result is
            // ActionState.Failure.
            this.errorStateBinding.setSearchEnabled(searchResultsTypeErrorTypeError_getVisibilityGone);
            this.loadingBar.setVisibility(loadingBarVisibility);
            this.resultList.setVisibility(resultListVisibility);
        }

        // 0x18 means the error layout's view model is replaced only on a new view model or a full
        // invalidation, not on flow emissions.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.errorStateBinding.setViewModel(viewModel);
        }
            // The children run after the values above are pushed into them, so they apply those
            // values in this same pass.
            executeBindingsOn(this.initStateBinding);
            executeBindingsOn(this.errorStateBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so its own observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.initStateBinding.setLifecycleOwner(lifecycleOwner);
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (CharCodes.viewModel == variableId) {
            setViewModel((OttSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the screen is not reported idle
        // while a child still has updates.
        if (this.initStateBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OttSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also refreshes what they bind
        // themselves.
        this.initStateBinding.invalidateAll();
        this.errorStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids follow executeBindings: 0 is the can-search flow (onChangeLoadingState), 1 the
            // no-results flow (onChangeErrorState), and 2 the search results.
            case 0 :
                return onChangeLoadingState((StateFlow) object, fieldId);
            case 1 :
                return onChangeErrorState((StateFlow) object, fieldId);
            case 2 :
                return onChangeSearchResultState((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResultState(StateFlow<ActionState<SearchResultModel>> object, int fieldId) {
        // Only the whole-object change id marks bit 0x4 and asks for a rebind.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
