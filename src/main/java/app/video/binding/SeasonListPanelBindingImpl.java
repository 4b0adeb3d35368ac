/*
 * Binds an AutomaticChainingViewModel to the season list panel: the lineup items fill the
 * RecyclerView, and the loaded flag drives an animated visibility change on the container. Changes
 * are recorded as bits in mDirtyFlags by setViewModel, invalidateAll and the observable callbacks.
 * One executeBindings pass then consumes them and re-reads only the values whose bits are set.
 * Observers for the two observables and for the view model itself occupy local slots 0, 1 and 2,
 * and updateRegistration refreshes them each time those values are read.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import solrevio.AutomaticChainingViewModel;

import app.veldatec.RecommendationItem;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.ViewIds;

import player.ui.ViewExtensionsKt;

public class SeasonListPanelBindingImpl extends SeasonListPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private boolean oldContainerIsVisible;
    /**
     * Bits: 1 items field changed, 2 loading flag changed, 4 view model replaced or changed, 8
     * full invalidation. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to binding slots 2 and 3. Slots 0 and 1 are the container and the
        // RecyclerView, found through their layout tags, which the constructor then clears.
        sViewsWithIds.put(ViewIds.seasonSubtitleText, 2);
        sViewsWithIds.put(ViewIds.seasonTitleText, 3);
    }

    public SeasonListPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SeasonListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (RecyclerView) bindings[1], (FrameLayout) bindings[0]);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 8 is in both masks used by
            // executeBindings, so every value gets re-read.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeasonsList((ObservableField<List<RecommendationItem>>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((AutomaticChainingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeasonsList(ObservableField<List<RecommendationItem>> seasonsList, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AutomaticChainingViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AutomaticChainingViewModel viewModel = this.viewModel;
        ObservableField<List<RecommendationItem>> seasonsList = null;
        List<RecommendationItem> viewModelLineupItemsGetValue = null;
        boolean viewModelLoadingGetValue = false;
        ObservableBoolean viewModelLoading = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 1, 4 and 8. For example, a change only to the items field gives flags 1,
            // which matches here but not 0xe, so the list is refreshed while the container is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        seasonsList = viewModel.getLineupItems();
                    }
                    // Re-registering slot 0 moves the listener to the current field, or removes it
                    // when the view model or field is null; in that case the list receives null.
                    updateRegistration(0, seasonsList);


                if (seasonsList != null) {
                    viewModelLineupItemsGetValue = seasonsList.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLineupLoaded();
                    }
                    updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtensionsKt.setItems(this.recyclerView, viewModelLineupItemsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The previous visibility is passed with the new one so the animation can start from
            // it. It starts false and is updated only after this call.
            ViewExtensionsKt.setVisibilityAnimated(this.container, oldContainerIsVisible, viewModelLoadingGetValue
            );
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.oldContainerIsVisible = viewModelLoadingGetValue;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AutomaticChainingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AutomaticChainingViewModel viewModel) {
        // Observing the view model in slot 2 lets its own property notifications set bit 4 through
        // onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
