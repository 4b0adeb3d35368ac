/*
 * Binds the favorites screen: a RecyclerView, an empty-state icon and text, a divider view and an
 * included error block, all driven by an OttMyFavoritesViewModel and a CurrentDeviceConfig.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the favorites StateFlow and the
 * isEmpty flag as needed, turns them into visibilities and passes the list to
 * MyFavoritesBindingAdapter. A click in the error block calls refresh on the view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickHandler;
import app.myfavorites.MyFavoritesBindingAdapter;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import device.CurrentDeviceConfig;
import myfavorites.OttMyFavoritesUiState;
import state.ActionState;
import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel;

public class OttFragmentMyFavoritesBinding extends app.databinding2.MyFavoritesBinding implements ClickHandler.Listener {

    /**
     * Six slots: 0 root, 1 list, 2 icon, 3 text, 4 divider by id, and 5 the included error layout,
     * which setIncludes places under the root at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"ott_inline_block_error_view"}, new int[]{5}, new int[]{AppResourceIds.ott_inline_block_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.divider, 4);
    }

    private final ConstraintLayout mRootLayout;
    private final ImageTextBinding6 mErrorViewBinding;
    private final View.OnClickListener mFavoriteClickListener;
    // 0x1 favorites state, 0x2 empty flag, 0x4 content model, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags;

    public OttFragmentMyFavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                6,
                sIncludes,
                sViewsWithIds));
    }

    private OttFragmentMyFavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Two observer slots: 0 for the favorites StateFlow and 1 for the isEmpty
        // ObservableBoolean, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mErrorViewBinding = (ImageTextBinding6) bindings[5];
        // Makes the included binding's rebind requests go through this binding.
        setContainedBinding(this.mErrorViewBinding);
        this.favoritesList.setTag(null);
        setRootTag(root);
        this.mFavoriteClickListener = new ClickHandler(this, 1);
        // Replaces the -1 set above with 0x10 alone, which satisfies the 0x1f, 0x1d, 0x1a, 0x19
        // and 0x10 masks, so the first pass runs every branch.
        invalidateAll();
    }

    /**
     * Serves slot 1, the isEmpty flag: only a change reported for CharCodes.ALL sets bit 0x2, and
     * returning true makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelEmpty, int fieldId) {
        if (fieldId == CharCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFavorites(StateFlow<ActionState<OttMyFavoritesUiState>> viewModelFavorites, int fieldId) {
        if (fieldId == CharCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CurrentDeviceConfig contentModel = this.contentModel;
        OttMyFavoritesViewModel viewModel = this.viewModel;
        // 0x1d is every bit except the empty flag, so favorites are re-read for any other change.
        // An empty-flag change alone (0x2) skips this and leaves the adapter untouched.
        long favoritesDirty = (dirtyFlags & 0x1dL);
        OttMyFavoritesUiState uiState;
        int listVisibility;
        ActionState<OttMyFavoritesUiState> favoritesValue;
        int loadingVisibility;
        int emptyVisibility;
        int errorVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            if (favoritesDirty != 0) {
                StateFlow<ActionState<OttMyFavoritesUiState>> favorites;
                if (viewModel != null) {
                    favorites = viewModel.getMyFavoritesResultFlow();
                    uiState = viewModel.getUiState();
                } else {
                    favorites = null;
                    uiState = null;
                }
                // Re-registering on every pass moves the slot-0 observer to the current view
                // model's flow; with no view model, null is passed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, favorites);
                if (favorites != null) {
                    favoritesValue = favorites.getValue();
                } else {
                    favoritesValue = null;
                }
                // Example: after only setContentModel the flags are 0x4, so this test fails and
                // both visibilities stay 0. The later 0x19 block then does not apply them, but the
                // adapter still rebinds because 0x4 is inside 0x1d.
                if ((dirtyFlags & 0x19L) != 0) {
                    boolean isFailure = favoritesValue instanceof ActionState.Failure;
                    boolean isLoading = favoritesValue instanceof ActionState.Loading;
                    errorVisibility = VisibilityUtils.visibilityIfVisible(isFailure);
                    loadingVisibility = VisibilityUtils.visibilityIfVisible(isLoading);
                } else {
                    errorVisibility = 0;
                    loadingVisibility = 0;
                }
            } else {
                favoritesValue = null;
                errorVisibility = 0;
                loadingVisibility = 0;
                uiState = null;
            }
            // 0x1a covers the empty flag, the view model and a full rebind; without a flag object,
            // isEmpty falls back to false before both conversions.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean empty;
                if (viewModel != null) {
                    empty = viewModel.getIsEmpty();
                } else {
                    empty = null;
                }
                updateRegistration(1, empty);
                boolean isEmpty;
                if (empty != null) {
                    isEmpty = empty.get();
                } else {
                    isEmpty = false;
                }
                listVisibility = VisibilityUtils.visibilityIfGone(isEmpty);
                emptyVisibility = VisibilityUtils.visibilityIfVisible(isEmpty);
            } else {
                listVisibility = 0;
                emptyVisibility = 0;
            }
        } else {
            listVisibility = 0;
            loadingVisibility = 0;
            errorVisibility = 0;
            favoritesValue = null;
            emptyVisibility = 0;
            uiState = null;
        }
        // Views are written only when their own mask matched, so the zeros assigned in skipped
        // branches never reach the screen.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyIcon.setVisibility(emptyVisibility);
            this.emptyText.setVisibility(emptyVisibility);
            this.favoritesList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.divider.setVisibility(loadingVisibility);
            this.mErrorViewBinding.getRoot().setVisibility(errorVisibility);
        }
        // Bit 0x10 is set only by invalidateAll, so the click listener is attached on the first
        // pass and after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mErrorViewBinding.setClickListener(mFavoriteClickListener);
        }
        if (favoritesDirty != 0) {
            MyFavoritesBindingAdapter.bindOttAdapter(this.favoritesList, favoritesValue, uiState, contentModel);
        }
        // Runs the included error binding's pending work after the parent has pushed its
        // visibility and listener into it.
        ViewDataBinding.executeBindingsOn(this.mErrorViewBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mErrorViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources3.CharCodes.DIGIT_5 == variableId) {
            setContentModel((CurrentDeviceConfig) variable);
        }
        else if (app.resources3.CharCodes.CHAR_ == variableId) {
            setViewModel((OttMyFavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mErrorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setContentModel(CurrentDeviceConfig contentModel) {
        this.contentModel = contentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.CharCodes.DIGIT_5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OttMyFavoritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.CharCodes.CHAR_);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Assigning rather than OR-ing drops finer bits, which is enough because 0x10 alone
        // matches every mask; the included binding is invalidated as well.
        mErrorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OttMyFavoritesViewModel viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 for the favorites flow and 1
        // for the isEmpty flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFavorites((StateFlow<ActionState<OttMyFavoritesUiState>>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
}
