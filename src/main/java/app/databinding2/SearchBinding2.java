/*
 * Binds an OttSearchViewModel to a search screen. The search-results StateFlow decides whether the
 * results grid or the loading animation shows, and enables the included search button only on a
 * failure. The no-results StateFlow decides whether the title view shows. Both flows are observed
 * as local fields 1 and 2, and the included button binding is field 0. A change on any of these,
 * or a call to setViewModel or invalidateAll, sets a dirty bit and requests a rebind.
 * executeBindings recomputes only the groups whose masks match, then runs the included binding
 * last.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.R;
import app.search.SearchResultModel;
import app.ui.converters.VisibilityUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import state.ActionState;
import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public class SearchBinding2 extends OttSearchBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The root (slot 0) includes ott_search_error_state_tv, whose binding is stored at slot 4
        // and becomes searchButton.
        INCLUDES.setIncludes(0, new String[] {"ott_search_error_state_tv"}, new int[] {4}, new int[] {R.layout.ott_search_error_state_tv});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Plain views located by id fill slots 5 to 12 of the 13-slot array.
        VIEWS_WITH_IDS.put(R.id.search_header, 5);
        VIEWS_WITH_IDS.put(R.id.search_start_guideline, 6);
        VIEWS_WITH_IDS.put(R.id.search_end_guideline, 7);
        VIEWS_WITH_IDS.put(R.id.search_space, 8);
        VIEWS_WITH_IDS.put(R.id.search_top_guideline, 9);
        VIEWS_WITH_IDS.put(R.id.search_bottom_guideline, 10);
        VIEWS_WITH_IDS.put(R.id.search_divider, 11);
        VIEWS_WITH_IDS.put(R.id.search_bar, 12);
    }

    private final ConstraintLayout rootLayout;

    private final LottieAnimationView loadingAnimation;
    // Dirty bits: 0x1 error state, 0x2 no-results flow, 0x4 search results flow, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields: 0 is the included binding, 1 is the no-results flow and 2
        // is the search-results flow.
        super(bindingComponent, root, 3
            , (SearchButtonBinding) bindings[4], (View) bindings[11], (Guideline) bindings[10]
            , (Guideline) bindings[9], (MaterialTextView) bindings[2], (VerticalGridView) bindings[1]
            , (SearchBar) bindings[12], (View) bindings[5], (Space) bindings[8]
            , (Guideline) bindings[7], (Guideline) bindings[6]);
        // Marks searchButton as contained, so this binding runs it through executeBindingsOn at
        // the end of each pass.
        setContainedBinding(this.searchButton);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[3];
        this.loadingAnimation.setTag(null);
        this.titleView.setTag(null);
        this.resultsGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeErrorState(SearchButtonBinding ErrorState, int fieldId) {
        // Only a whole-object change (BR._all) marks this as dirty. Other field ids return false
        // and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSearchResults(StateFlow<ActionState<SearchResultModel>> SearchResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles field 1, where executeBindings registers the view model's noResults flow, and sets
     * bit 0x2.
     */
    private boolean onChangeLoading(StateFlow<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the field indices passed to updateStateFlowRegistration below.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((SearchButtonBinding) object, fieldId);
            case 1 :
                return onChangeLoading((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeSearchResults((StateFlow<ActionState<SearchResultModel>>) object, fieldId);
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
        OttSearchViewModel viewModel = this.viewModel;
        boolean searchResultsIsFailure = false;
        int loadingVisibility;
        int noResultsVisibility;
        int resultsVisibility;

        // 0x1e is every bit except 0x1. A change in the included binding alone therefore
        // recomputes nothing here and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {
            ActionState searchResultsValue = null;
            // 0x1a = 0x2 | 0x8 | 0x10, meaning the no-results flow emitted, the view model
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {
                StateFlow<Boolean> noResults;
                if (viewModel != null) {
                    noResults = viewModel.getNoResults();
                } else {
                    noResults = null;
                }
                // Re-registering swaps observation to the current flow, or drops it when null, so
                // later emissions arrive through onFieldChange on field 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, noResults);
                // safeUnbox turns a missing flow or a null value into false.
                noResultsVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(noResults != null ? noResults.getValue() : null));
            } else {
                noResultsVisibility = 0;
            }
            // 0x1c = 0x4 | 0x8 | 0x10. For example, a new search-results emission sets only 0x4.
            // That passes 0x1e and 0x1c but not 0x1a, so the title view is left as it was.
            if ((dirtyFlags & 0x1cL) != 0) {
                StateFlow<ActionState<SearchResultModel>> searchResults;
                if (viewModel != null) {
                    searchResults = viewModel.getSearchResults();
                } else {
                    searchResults = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, searchResults);
                if (searchResults != null) {
                    searchResultsValue = searchResults.getValue();
                }
                // A null state matches none of the three types, so the grid and the loading
                // animation both get false and the button is disabled.
                boolean searchResultsIsSuccess = searchResultsValue instanceof ActionState.Success;
                boolean searchResultsIsLoading = searchResultsValue instanceof ActionState.Loading;
                searchResultsIsFailure = searchResultsValue instanceof ActionState.Failure;
                resultsVisibility = VisibilityUtils.visibilityIfVisible(searchResultsIsSuccess);
                loadingVisibility = VisibilityUtils.visibilityIfVisible(searchResultsIsLoading);
            } else {
                resultsVisibility = 0;
                loadingVisibility = 0;
            }
        } else {
            resultsVisibility = 0;
            noResultsVisibility = 0;
            loadingVisibility = 0;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // The button is enabled only when the state is a Failure.
            this.searchButton.setEnabled(searchResultsIsFailure);
            this.loadingAnimation.setVisibility(loadingVisibility);
            this.resultsGrid.setVisibility(resultsVisibility);
        }
        // 0x18 means the view model changed or everything was invalidated. In either case the
        // included binding gets the same view model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.searchButton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleView.setVisibility(noResultsVisibility);
        }
        // Runs after the child's variables were set above, so the child binds them in this same
        // pass.
        ViewDataBinding.executeBindingsOn(searchButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers that wait on this binding
        // wait on both.
        if (searchButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating the child as well makes its next pass rewrite all of its own views.
        searchButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        searchButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OttSearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OttSearchViewModel Vm) {
        // The field is set first, then bit 0x8, so the scheduled pass reads the new model and
        // re-registers both flows from it.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
