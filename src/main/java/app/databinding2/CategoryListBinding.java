/*
 * Binds a FrameLayout holding a RecyclerView of category filters to an OttCategoryViewModel.
 * executeBindings reads three StateFlows from the view model and registers them under local ids 0
 * (categories), 1 (carousel) and 2 (items state). Each emission returns through onFieldChange as
 * dirty bit 0x1, 0x2 or 0x4 and triggers another pass. Setting the view model adds 0x8 and
 * invalidateAll sets 0x10. The masks 0x1d and 0x1a then decide whether the filter list or the
 * frame's spacing is rebound. Filter clicks reach onItemClick, which hands the chosen item to the
 * view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.content.model.ContentItem;
import app.ott.category.OttCategoryFilterUiState;
import app.resources3.CharCodes;
import app.resources3.ResDimen;
import callback.ItemClickHandler;
import common.DimenIds;
import filter.callback.FilterListener;
import spacing.SpacingKt;
import state.ActionState;
import ui.category.CategoryFilterBinder;
import ui.ContentCollection;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;

public class CategoryListBinding extends CategoryBinding3 
        implements ItemClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout frameLayout;
    // listeners
    @NonNull
    private final FilterListener itemClickListener;

    // StateFields
    private long dirtyFlags = -1;

    public CategoryListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: 0 is the frame layout, 1 the recycler view; there is no ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategoryListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 3 matches the three StateFlow ids, 0 to 2, registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // dirty flag
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // fields
        final OttCategoryViewModel categoryViewModel = this.categoryViewModel;
        float categoryListSpacing = 0f;
        List<OttCategoryFilterUiState> categoriesList = null;
        boolean categories_TYPE_ERROR_getValue_instanceOf_ActionState_Failure_categoryViewModel_getItemsState = false;
        boolean carouselItemState = false;
        StateFlow<List<OttCategoryFilterUiState>> categoriesStateGetValue = null;
        StateFlow<ActionState<ContentCollection>> itemsStateGetValue = null;

        // 0x1f is the union of the two masks below, so no flow is read when none of those bits is
        // set.
        if ((dirtyFlags & 0x1fL) != 0L) {

            // 0x1d is 0x10, 0x08, 0x04 and 0x01: a full invalidation, a new view model, an items
            // change or a categories change.
            if ((dirtyFlags & 0x1dL) != 0L) {
                if (categoryViewModel != null) {
                    categoriesStateGetValue = categoryViewModel.getCategories();
                    itemsStateGetValue = categoryViewModel.getItemsState();
                }

                // Registering null drops any earlier observation under that id, so clearing the
                // view model stops updates from its old flows.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, categoriesStateGetValue);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, itemsStateGetValue);

                categoriesList = (categoriesStateGetValue != null) ? categoriesStateGetValue.getValue() : null;
                // instanceof on null is false, so a missing view model or flow counts as no
                // failure. Only a current ActionState.Failure gives true.
                categories_TYPE_ERROR_getValue_instanceOf_ActionState_Failure_categoryViewModel_getItemsState =
                        ((itemsStateGetValue != null ? itemsStateGetValue.getValue() : null))
                        instanceof ActionState.Failure;
            }

            // 0x1a is 0x10, 0x08 and 0x02: a full invalidation, a new view model or a carousel
            // emission.
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow<ContentItem.CarouselItem> carouselViewModelGetCarouselLiveData = null;
                if (categoryViewModel != null) {
                    carouselViewModelGetCarouselLiveData = categoryViewModel.getCarousel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, carouselViewModelGetCarouselLiveData);
                if (carouselViewModelGetCarouselLiveData != null) {
                    // True only when the carousel flow currently holds a non-null item.
                    carouselItemState = carouselViewModelGetCarouselLiveData.getValue() != null;
                } else {
                    carouselItemState = false;
                }

                if (( dirtyFlags & 0x1aL ) != 0L) { 
                    dirtyFlags |= carouselItemState ? 0x40L : 0x20L;
                }

                // the spacing depends on whether a carousel is shown
                categoryListSpacing = carouselItemState ? this.frameLayout.getResources().getDimension(DimenIds.carouselSpacing) : this.frameLayout.getResources().getDimension(ResDimen.defaultSpacing);
            }
        }

        if ((dirtyFlags & 0x1dL) != 0L) {
            // The list, the click listener, the view model and the failure flag are handed over
            // together. With no view model, the list is null and the flag false.
            CategoryFilterBinder.bindCategoryFilters(this.recyclerView,categoriesList,itemClickListener,categoryViewModel,categories_TYPE_ERROR_getValue_instanceOf_ActionState_Failure_categoryViewModel_getItemsState);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            // This uses the same mask as the spacing computation, so categoryListSpacing here is
            // always a value computed in this pass, never its initial 0f.
            SpacingKt.applySpacing(this.frameLayout, (int) categoryListSpacing);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only categoryViewModel is accepted; any other id returns false.
        if (CharCodes.categoryViewModel == variableId) {
            setCategoryViewModel((OttCategoryViewModel) variable);
        }
        else {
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
        return false;
    }

    @Override
    public void setCategoryViewModel(@Nullable OttCategoryViewModel categoryViewModel) {
        this.categoryViewModel = categoryViewModel;
        synchronized (this) {
            // 0x8 lies in both masks, so a new view model re-reads every flow and rebinds both the
            // list and the spacing.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.categoryViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is also in both masks, so a full invalidation redoes every step of
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int position, OttCategoryFilterUiState item) {
        // localize variables for thread safety
        final OttCategoryViewModel categoryViewModel = this.categoryViewModel;

        // The view model is read at click time, and a click with none set is ignored.
        if (categoryViewModel != null) {
            categoryViewModel.selectCategory(item);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registrations in executeBindings: 0 is categories, 1 the carousel, 2
        // the items state.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoriesState((StateFlow) object, fieldId);
            case 1 :
                return onChangeLoadingState((StateFlow) object, fieldId);
            case 2 :
                return onChangeItemsState((StateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local id 1, the carousel flow, despite its name.
     */
    private boolean onChangeLoadingState(StateFlow<ContentItem.CarouselItem> object, int fieldId) {
        // Only the whole-object change id marks bit 0x2. Returning true tells ViewDataBinding a
        // rebind is needed; false means the change is ignored.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsState(StateFlow<ActionState<ContentCollection>> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoriesState(StateFlow<List<OttCategoryFilterUiState>> object, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
