/*
 * Concrete ShowListBinding2 that feeds a RecyclerView, showList, from three StateFlows of an
 * OttShowViewModel: season tabs, user tier and selected season number. Those flows are observed in
 * slots 0, 1 and 2 with dirty bits 0x1, 0x2 and 0x4; setViewModel sets 0x8 and invalidateAll sets
 * 0x10. Any set bit re-reads all three flows. The item count is rebound only for bits 0x10, 0x8 or
 * 0x1, while bindSeasons runs for every bit. A selection reported through the click listener comes
 * back in onItemSelected, which calls selectSeason on the current model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import java.util.List;

import app.show.bindings.ViewBindingsKt;
import app.show.bindings.ShowBindingsKt;
import callback.ClickListenerImpl;
import app.seasons.ClickListener;
import app.content.model.Tier;
import app.resources3.CharCodes;
import ott.show.state.ViewData;
import tv.tou.android.show.viewmodels.OttShowViewModel;

public class ShowEpisodesBindingImpl extends ShowListBinding2 implements ClickListenerImpl.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table: the single slot is the tagged root RecyclerView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final ClickListener clickListener;

    public ShowEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates one slot, index 0, which holds the RecyclerView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShowEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 3 covers the season tabs, user tier and selected season flows in
        // slots 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the RecyclerView's tag and then stores this binding on root through setRootTag.
        this.showList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerImpl(this, 1);
        // Queues the first bind with bit 0x10, which both masks in executeBindings include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone satisfies both 0x19 and 0x1f.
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

    /**
     * Only CharCodes.CHAR_176 is accepted; other ids return false. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (CharCodes.CHAR_176 == variableId) {
            setViewModel((tv.tou.android.show.viewmodels.OttShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x8, so the triggered pass and later onItemSelected calls
     * use it.
     */
    @Override
    public void setViewModel(@Nullable tv.tou.android.show.viewmodels.OttShowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    /**
     * Maps each observed slot to its bit; it returns true only when a bit was set, which makes
     * ViewDataBinding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEpisodes((StateFlow<List<ViewData>>) object, fieldId);
            case 1 :
                return onChangeModelSummary((StateFlow<Tier>) object, fieldId);
            case 2 :
                return onChangeModelIndex((StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with getSeasonTabs, so bit 0x1 marks a new tab list.
     */
    private boolean onChangeModelEpisodes(StateFlow<List<ViewData>> ModelEpisodes, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with getUserTier; bit 0x2 marks a new tier value.
     */
    private boolean onChangeModelSummary(StateFlow<Tier> ModelSummary, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with getSelectedSeasonNumber; bit 0x4 marks a new selection.
     */
    private boolean onChangeModelIndex(StateFlow<java.lang.Integer> ModelIndex, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving
        // mid-bind are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ViewData> modelEpisodesContent = null;
        StateFlow<List<ViewData>> modelEpisodes = null;
        Tier modelSummary = null;
        OttShowViewModel showViewModel = mViewModel;
        java.lang.Integer modelIndex = null;
        StateFlow<Tier> modelSummary1 = null;
        StateFlow<java.lang.Integer> modelIndex1 = null;

        // All three flows are re-read whenever any bit is set, so both binding calls below always
        // receive current values.
        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null model, all three flows stay null and so do the values passed on.
                if (showViewModel != null) {
                    // read showViewModel.getSeasonTabs()
                    modelEpisodes = showViewModel.getSeasonTabs();
                    // read showViewModel.getUserTier()
                    modelSummary1 = showViewModel.getUserTier();
                    // read showViewModel.getSelectedSeasonNumber()
                    modelIndex1 = showViewModel.getSelectedSeasonNumber();
                }
                // Each call drops the previous observation in its slot and, if the flow is
                // non-null, observes the new one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelEpisodes);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelSummary1);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelIndex1);


                if (modelEpisodes != null) {
                    // read showViewModel.getSeasonTabs().getValue()
                    modelEpisodesContent = modelEpisodes.getValue();
                }
                if (modelSummary1 != null) {
                    // read showViewModel.getUserTier().getValue()
                    modelSummary = modelSummary1.getValue();
                }
                if (modelIndex1 != null) {
                    // read showViewModel.getSelectedSeasonNumber().getValue()
                    modelIndex = modelIndex1.getValue();
                }
        }
        // 0x19 is 0x10 | 0x8 | 0x1. Example: a new selected season sets only 0x4, and 0x4 & 0x19 =
        // 0, so the item count is left alone while bindSeasons still runs.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingsKt.bindItemCount(this.showList, modelEpisodesContent);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Receives the tab list, the listener, the selected season and the tier together, so a
            // change in any one flow rebinds with all of them.
            ShowBindingsKt.bindSeasons(this.showList, modelEpisodesContent, this.clickListener, modelIndex, modelSummary);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemSelected(int sourceId, int newSelectedIndex){
        // Reads the model at call time, so a model set after construction is used. When it is null
        // the selection is dropped and newSelectedIndex goes nowhere.
        tv.tou.android.show.viewmodels.OttShowViewModel showViewModel = mViewModel;
        // showViewModel != null
        boolean showViewModelJavaLangObjectNull = false;
        // showViewModel
        showViewModelJavaLangObjectNull = (showViewModel != null);
        if (showViewModelJavaLangObjectNull) {
            // showViewModel.selectSeason(newSelectedIndex)
            showViewModel.selectSeason(newSelectedIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
