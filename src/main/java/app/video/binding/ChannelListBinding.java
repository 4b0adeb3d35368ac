/*
 * Binds an episode list view model to a button, a recycler view and a text view. It watches three
 * StateFlows (loading, accessibility title and items) in local field slots 0 to 2. A StateFlow
 * change, setViewModel and invalidateAll each set their own bit in mDirtyFlags. executeBindings
 * re-reads and re-registers only the flows whose bits, or the model and invalidate bits, are set,
 * then writes only the affected views. Button clicks go through a click handler to the view
 * model's onButtonClick.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChannelListBinding extends ChannelListBaseBinding implements app.ui.widget.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card and divider are found by view id in slots 4 and 5. Slots 0 to 3 come from
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.tou.android.video.ViewIds.episodeListCard, 4);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.episodeListDivider, 5);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mean that the loading, title and items flows changed. Bit 0x8 means
     * the model was replaced and bit 0x10 means a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Created once in the constructor with source id 1 and attached to the button only on a full
     * invalidate.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ChannelListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChannelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local field slots, which must cover ids 0 to 2 used by
        // updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The handler is created before invalidateAll, so the first pass, which has bit 0x10 set,
        // can attach it to the button.
        mCallback2 = new app.ui.widget.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalRef, int fieldId) {
        // The slot numbers match the ids given to updateStateFlowRegistration in executeBindings,
        // and each slot maps to its own dirty bit. An unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((StateFlow<java.lang.Boolean>) _internalRef, fieldId);
            case 1 :
                return onChangeViewModelTitle((StateFlow<java.lang.String>) _internalRef, fieldId);
            case 2 :
                return onChangeViewModelItems((StateFlow<java.util.List<episode.EpisodeItem>>) _internalRef, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A change is marked dirty only when the field id is _all, and the return value tells the
        // caller whether to rebind.
        if (fieldId == tv.tou.android.video.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(StateFlow<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(StateFlow<java.util.List<episode.EpisodeItem>> ViewModelItems, int fieldId) {
        if (fieldId == tv.tou.android.video.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted, and any other id returns false.
        if (tv.tou.android.video.BindingVariables.viewModel == variableId) {
            setViewModel((episodes.EpisodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable episodes.EpisodeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit appears in every update mask below, so a new model refreshes all three
            // flows and their views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<episode.EpisodeItem> viewModelItemsValue = null;
        java.lang.String viewModelTitleValue = null;
        episodes.EpisodeListViewModel viewModel = mViewModel;
        int viewModelLoadingValueIntegerDisplayed = 0;
        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the loading bit with the model and invalidate bits. For example, a
            // loading change alone sets 0x1, so only this block and the button visibility run, and
            // the title and items are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.loading
                StateFlow<java.lang.Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                // Registering again on every pass moves the observation from an old model's flow
                // to the new one, or clears it when the flow is null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);
                // read case @(safeUnbox(viewModel.loading.value))
                viewModelLoadingValueIntegerDisplayed = app.ui.converters.VisibilityUtils.visibilityIfVisible(
                        androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.title.value
                StateFlow<java.lang.String> viewModelTitle = (viewModel != null) ? viewModel.getAccessibilityTitle() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitle);
                viewModelTitleValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.items.value
                StateFlow<java.util.List<episode.EpisodeItem>> viewModelItems = (viewModel != null) ? viewModel.getItems() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelItems);
                // A null flow leaves the list null, and that null list is still passed to
                // setEpisodeList.
                if (viewModelItems != null) {
                    viewModelItemsValue = viewModelItems.getValue();
                }
            }
        }
        // Only a full invalidate attaches the listener, because the handler itself never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.button.setVisibility(viewModelLoadingValueIntegerDisplayed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            player.ui.ViewExtensionsKt.setEpisodeList(this.recyclerView, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelTitleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read once into a local, so a null model, or a model cleared between the
        // check and the call, cannot reach onButtonClick. A click with no model does nothing.
        episodes.EpisodeListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onButtonClick();
        }
    }

}
