/*
 * Binds a show page's swipe-refresh layout, recycler view, overlay and included loading animation
 * to StateFlows from an OttShowViewModel and a CastPlaybackGate, plus several plain variables.
 * Each setter and StateFlow change callback ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * masks intersect them. The four StateFlow slots (0 items, 1 can-play, 2 selected content, 3 page
 * state) are re-registered on each pass that reads them. Click handlers with ids 1 and 2 call back
 * into _internalCallbackOpenUrl, which navigates through the show view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.auth2.UserTierService;
import app.binding.ViewBindingAdapters;
import callbacks.CategoryClickHandler;
import app.cast.state.CastPlaybackGate;
import common.AttrIds;
import app.ui.converters.VisibilityUtils;
import device.CurrentDeviceConfig;
import app.model.FeedbackHandler;
import app.sponsor.UrlCallback;
import app.content.model.ContentItem;
import app.content.model.Tier;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.show.bindings.ShowBindingsKt;
import app.content.Show;
import state.ActionState;
import tv.tou.android.show.viewmodels.OttShowViewModel;
import ott.show.state.ShowUiState;

public class ShowListBinding extends ShowFragmentBinding implements CategoryClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five bound slots; the loading-animation layout is included under the root view (slot 0)
        // and its binding lands in slot 4.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_LAYOUTS.setIncludes(0, new String[] {"lottie_loading_animation"}, new int[] {4},
                new int[] {AppResourceIds.layoutLottieLoadingAnimation});
        // No views are looked up by id alone, so every slot comes from a tagged view or the
        // include.
        VIEWS_WITH_IDS = null;
    }

    private final UrlCallback mCallbackFirst;
    private final UrlCallback mCallbackSecond;
    private final SwipeRefreshLoadingBinding swipeRefreshLoadingBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * bit 1024.
     */
    private long mDirtyFlags = -1L;

    public ShowListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ShowListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots map as 0 container, 1 refresh layout, 2 recycler view, 3 overlay; the 4 passed
        // here is the number of StateFlow slots onFieldChange handles.
        super(component, root, 4, (View) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.overlay.setTag(null);
        this.container.setTag(null);
        swipeRefreshLoadingBinding = (SwipeRefreshLoadingBinding) bindings[4];
        // Marks the included loading binding as a child of this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to it explicitly.
        setContainedBinding(swipeRefreshLoadingBinding);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the branch taken in _internalCallbackOpenUrl: 1 opens a deep link, 2
        // opens a URL. They are created before invalidateAll so the first pass can pass them to
        // bindContent.
        this.mCallbackSecond = new CategoryClickHandler(this, 2);
        this.mCallbackFirst = new CategoryClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Slot 1, the can-play flow; only whole-value changes (CharCodes._all) count, and they set bit
     * 2, which is in mask 1578, so the overlay visibility is recomputed.
     */
    private boolean onChangeCanPlay(StateFlow<Boolean> value, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 3, the page state; bit 8 is in mask 1578 (overlay) and mask 1544 (loading include and
     * refresh indicator).
     */
    private boolean onChangePageState(StateFlow<ActionState<Show>> state, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 0, the episode list; bit 1 is in mask 2005, which re-runs bindContent.
     */
    private boolean onChangeItems(StateFlow<List<ShowUiState.OttShowTabLineupItemUiState>> value, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 2, the selected content; bit 4 also falls in mask 2005.
     */
    private boolean onChangeContentState(StateFlow<ContentItem.ContentItemContent> value, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bits: 1 items, 2 can-play, 4 content, 8 page state, 16 item model, 32 header model, 64 click
     * listener, 128 section handler, 256 device config, 512 show view model, 1024 full
     * invalidation; 2048 and 4096 are added during the pass. Mask 2005 =
     * 1024+512+256+128+64+16+4+1, every input of bindContent.
     */
    @Override
    protected void executeBindings() {
        ActionState<Show> showState;
        boolean isLoading;
        long dirtyFlags;
        List<ShowUiState.OttShowTabLineupItemUiState> items;
        Tier tier;
        ContentItem.ContentItemContent content;
        // Snapshotting and zeroing under the lock means a change flagged while this pass runs
        // keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        ShowUiState.HeaderState headerModel = this.mItemModel;
        CastPlaybackGate playlistsModel = this.headerModel;
        View.OnClickListener castMiniControllerHandler = this.clickListener;
        FeedbackHandler videoRecyclerPoolModel = this.sectionHandler;
        CurrentDeviceConfig currentDeviceConfig = this.viewModel;
        OttShowViewModel showViewModel = this.showViewModel;

        // 2047 covers bits 0 to 10, every bit that can be set from outside; with none set, all
        // derived values keep their defaults.
        if ((dirtyFlags & 2047) != 0) {
            if ((dirtyFlags & 2005) != 0) {
                StateFlow<List<ShowUiState.OttShowTabLineupItemUiState>> episodesState;
                UserTierService userTierService;
                StateFlow<ContentItem.ContentItemContent> selectedContentState;
                if (showViewModel != null) {
                    episodesState = showViewModel.getEpisodesState();
                    userTierService = showViewModel.getUserTierService();
                    selectedContentState = showViewModel.getSelectedContentState();
                } else {
                    selectedContentState = null;
                    episodesState = null;
                    userTierService = null;
                }
                // Registers the current flows in slots 0 and 2 so their later changes come back
                // through onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, episodesState);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, selectedContentState);
                if (episodesState != null) {
                    items = episodesState.getValue();
                } else {
                    items = null;
                }
                // The tier is read directly and never registered, so a tier change alone does not
                // trigger a rebind.
                if (userTierService != null) {
                    tier = userTierService.getTier();
                } else {
                    tier = null;
                }
                if (selectedContentState != null) {
                    content = selectedContentState.getValue();
                } else {
                    content = null;
                }
            } else {
                items = null;
                content = null;
                tier = null;
            }
            // 1578 = 1024+512+32+8+2: full invalidation, a new show view model, a new header
            // model, a page-state change or a can-play change.
            if ((dirtyFlags & 1578) != 0) {
                StateFlow<ActionState<Show>> latestState;
                if (showViewModel != null) {
                    latestState = showViewModel.getShowPageActionModel();
                } else {
                    latestState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, latestState);
                if (latestState != null) {
                    showState = latestState.getValue();
                } else {
                    showState = null;
                }
                // A null page state counts as not loading.
                isLoading = showState instanceof ActionState.Loading;
                // Bit 4096 records a Loading state and 2048 any other; only 2048 is tested below,
                // so the can-play flow is read and registered in slot 1 only on passes where mask
                // 1578 matched and the page is not loading.
                if ((dirtyFlags & 1578) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            } else {
                showState = null;
                isLoading = false;
            }
        } else {
            isLoading = false;
            showState = null;
            items = null;
            content = null;
            tier = null;
        }
        boolean booleanValue;
        // Example: page not loading and can-play true gives booleanValue true; a null gate, null
        // flow or null value unboxes to false.
        if ((dirtyFlags & 2048) != 0) {
            StateFlow<Boolean> observableValue;
            if (playlistsModel != null) {
                observableValue = playlistsModel.getCanPlayFlow();
            } else {
                observableValue = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observableValue);
            booleanValue = ViewDataBinding.safeUnbox(observableValue != null ? observableValue.getValue() : null);
        } else {
            booleanValue = false;
        }
        int visibility;
        if ((dirtyFlags & 1578) != 0) {
            // The argument is true while loading, whatever can-play holds; otherwise it is the
            // can-play value.
            visibility = VisibilityUtils.visibilityIfVisible(isLoading ? true : booleanValue);
        } else {
            visibility = 0;
        }
        if ((dirtyFlags & 1578) != 0) {
            this.overlay.setVisibility(visibility);
        }
        // 1544 = 1024+512+8: only a new view model, a page-state change or full invalidation push
        // the state to the loading include and the refresh indicator.
        if ((dirtyFlags & 1544) != 0) {
            this.swipeRefreshLoadingBinding.setLoadingState(showState);
            ViewBindingAdapters.setRefreshingFromState(this.refreshLayout, showState);
        }
        // Bit 1024 is set only by invalidateAll, so this setup (refresh layout handed to the
        // include, recycler item animator removed, colour scheme attribute applied) runs on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 1024) != 0) {
            this.swipeRefreshLoadingBinding.setSwipeRefreshLayout(this.refreshLayout);
            this.recyclerView.setItemAnimator(null);
            SwipeRefreshLayout container = this.refreshLayout;
            ViewBindingAdapters.setColorScheme(container, ViewDataBinding.getColorFromResource(container, AttrIds.colorScheme));
        }
        if ((dirtyFlags & 2005) != 0) {
            // Receives both category handlers along with the click listener, header state,
            // content, show view model, device config, tier and section handler.
            ShowBindingsKt.bindContent(this.recyclerView, items, this.mCallbackFirst, castMiniControllerHandler, this.mCallbackSecond, headerModel, content, showViewModel, currentDeviceConfig, tier, videoRecyclerPoolModel);
        }
        // The included binding is executed on every pass, even when no bit of this binding was
        // set.
        ViewDataBinding.executeBindingsOn(this.swipeRefreshLoadingBinding);
    }

    /**
     * Pending if this binding has dirty bits or the included loading binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.swipeRefreshLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs: bit 1024 alone is in every mask tested on the snapshot, so the
     * next pass redoes everything; the include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        this.swipeRefreshLoadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarded so the include's own flow registrations observe with the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.swipeRefreshLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers match the updateStateFlowRegistration calls: 0 items, 1 can-play, 2 content, 3
     * page state; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        if (fieldId == 0) {
            return this.onChangeItems((StateFlow) object, index);
        } else if (fieldId == 1) {
            return this.onChangeCanPlay((StateFlow) object, index);
        } else if (fieldId == 2) {
            return this.onChangeContentState((StateFlow) object, index);
        } else if (fieldId == 3) {
            return this.onChangePageState((StateFlow) object, index);
        }
        return false;
    }

    /**
     * Stores the gate that supplies the can-play flow; bit 32 is in mask 1578 but not 2005, so
     * only the overlay is recomputed.
     */
    @Override
    public void setHeaderModel(CastPlaybackGate mViewModel) {
        this.headerModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(CharCodes.playbackGate);
        super.requestRebind();
    }

    /**
     * Bit 16 is only in mask 2005: the header state feeds bindContent alone.
     */
    @Override
    public void setItemModel(ShowUiState.HeaderState mItemModel) {
        this.mItemModel = mItemModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.itemModel);
        super.requestRebind();
    }

    /**
     * Bit 256 is in mask 2005, so the device config reaches the list through bindContent.
     */
    @Override
    public void setViewModel(CurrentDeviceConfig mViewModel2) {
        this.viewModel = mViewModel2;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(CharCodes.deviceConfig);
        super.requestRebind();
    }

    /**
     * Bit 512 is in masks 2005, 1578 and 1544, since every observed flow except can-play comes
     * from this view model.
     */
    @Override
    public void setShowViewModel(OttShowViewModel mShowViewModel) {
        this.showViewModel = mShowViewModel;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 128 is in mask 2005 only.
     */
    @Override
    public void setSectionHandler(FeedbackHandler mSectionHandler) {
        this.sectionHandler = mSectionHandler;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(CharCodes.sectionHandler);
        super.requestRebind();
    }

    /**
     * Bit 64 is in mask 2005 only; the listener goes to bindContent.
     */
    @Override
    public void setClickListener(View.OnClickListener mClickListener) {
        this.clickListener = mClickListener;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
    }

    /**
     * Routes by variable id: playbackGate goes to setHeaderModel, deviceConfig to setViewModel and
     * viewModel to setShowViewModel; any other id returns false to signal the variable is not part
     * of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (CharCodes.itemModel == variableId) {
            setItemModel((ShowUiState.HeaderState) value);
        } else if (CharCodes.playbackGate == variableId) {
            setHeaderModel((CastPlaybackGate) value);
        } else if (CharCodes.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (CharCodes.sectionHandler == variableId) {
            setSectionHandler((FeedbackHandler) value);
        } else if (CharCodes.deviceConfig == variableId) {
            setViewModel((CurrentDeviceConfig) value);
        } else {
            if (CharCodes.viewModel != variableId) {
                return false;
            }
            setShowViewModel((OttShowViewModel) value);
        }
        return true;
    }

    /**
     * Source 1 opens categoryId as a deep link and 2 as a URL; any other id, or a null show view
     * model, does nothing.
     */
    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String categoryId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                OttBaseViewModel viewModel = this.showViewModel;
                if (viewModel != null) {
                    viewModel.navigateToUrl(categoryId);
                }
            }
        } else {
            OttBaseViewModel viewModel2 = this.showViewModel;
            if (viewModel2 != null) {
                viewModel2.navigateToDeepLink(categoryId);
            }
        }
    }
}
