/*
 * Drives a favorites screen from OttMyFavoritesViewModel. executeBindings reads the view model's
 * result StateFlow and its isEmpty observable and registers both, so later changes come back
 * through onFieldChange as dirty bits. It turns their values into the visibilities of the empty
 * icon and text, the list, the divider and the included error view, then hands the result state to
 * MyFavoritesBindingAdapter to fill the list. The error block is a contained binding:
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it. A retry
 * click on it goes through ClickHandler to the view model's refresh.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.myfavorites.MyFavoritesBindingAdapter;
import callback.ClickHandler;
import app.ui.converters.VisibilityUtils;
import device.CurrentDeviceConfig;
import myfavorites.OttMyFavoritesUiState;
import ott.android.component.shared.views.lineup.LineupNavigator;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import state.ActionState;
import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel;

public class MyFavoritesBinding2 extends MyFavoritesBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final ImageTextBinding6 mErrorView;
    private final View.OnClickListener mRetryClickListener;
    /**
     * Bits: 1 the result flow emitted, 2 isEmpty changed, 8 the view model was replaced, 16 full
     * rebind; the value is -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // included error view layout and the binding indexes of views with ids
    static {
        // Six slots; the error layout is included under the root (index 0), and its binding lands
        // in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"ott_inline_block_error_view"}, new int[]{5}, new int[]{AppResourceIds.ott_inline_block_error_view});
        sViewsWithIds = new SparseIntArray();
        // This id'd view fills slot 4, which the constructor passes to super as the divider view.
        sViewsWithIds.put(ResourceIds.resId2131428461, 4);
    }

    public MyFavoritesBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private MyFavoritesBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // 2 is the count of local observable fields: the result flow at 0 and isEmpty at 1, the
        // same ids that onFieldChange dispatches on.
        super(component, view, 2, (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[4], (RecyclerView) bindings[1]);
        this.emptyIcon.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mErrorView = (ImageTextBinding6) bindings[5];
        // Registers the error view as a child binding, so the forwarding methods below have a
        // binding to act on.
        setContainedBinding(this.mErrorView);
        this.favoritesList.setTag((Object) null);
        setRootTag(view);
        // Id 1 is the sourceId that _internalCallbackOnClick later receives.
        this.mRetryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0L) return true; }
        // Pending if this binding's own flags are set or the error view still has work.
        return this.mErrorView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Only bit 16 is set, but every mask in executeBindings (27, 25, 26, 16) includes it, so
        // all branches run.
        synchronized (this) { this.mDirtyFlags = 16L; }
        this.mErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is registered through updateStateFlowRegistration(this, 0, ...) and field 1
        // through updateRegistration(1, ...) in executeBindings.
        if (localFieldId == 0) return onChangeDataState((StateFlow) object, fieldId);
        if (localFieldId == 1) return onChangeIsEmpty((ObservableBoolean) object, fieldId);
        return false;
    }

    private boolean onChangeIsEmpty(ObservableBoolean isEmpty, int fieldId) {
        // Only the whole-object change id CHAR_0 marks the binding dirty; other property ids are
        // ignored and return false.
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 2L; return true; }
        return false;
    }

    private boolean onChangeDataState(StateFlow<ActionState<OttMyFavoritesUiState>> dataState, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) synchronized (this) { this.mDirtyFlags |= 1L; return true; }
        return false;
    }

    @Override
    public void setContentModel(CurrentDeviceConfig contentModel) {
        // No dirty bit is set and no rebind is requested, and executeBindings never reads
        // contentModel.
        this.contentModel = contentModel;
    }

    @Override
    public void setViewModel(OttMyFavoritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) { this.mDirtyFlags |= 8L; }
        // Notifies listeners with the same id that setVariable maps to the view model.
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized (this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ActionState dataState = null;
        OttMyFavoritesUiState uiState = null;
        LineupNavigator navigator = null;
        OttMyFavoritesViewModel model = this.viewModel;
        int errorVisibility = 0;
        int favoritesVisibility = 0;
        int emptyVisibility = 0;
        int listVisibility = 0;
        // 27 is 1|2|8|16; the inner masks split the flow work (25 = 1|8|16) from the isEmpty work
        // (26 = 2|8|16).
        if ((27L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                StateFlow<ActionState<OttMyFavoritesUiState>> resultFlow = null;
                if (model != null) {
                    resultFlow = model.getMyFavoritesResultFlow();
                    uiState = model.getUiState();
                    navigator = model.getLineupNavigator();
                }
                // Moves observation of slot 0 to the current model's flow, so later emissions set
                // bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, resultFlow);
                if (resultFlow != null) dataState = resultFlow.getValue();
                // instanceof is false for null, so with no model or no flow value the state counts
                // as neither failure nor loading. The loading check feeds emptyVisibility, which
                // is applied to the divider.
                boolean isFailureState = dataState instanceof ActionState.Failure;
                boolean isLoadingState = dataState instanceof ActionState.Loading;
                errorVisibility = VisibilityUtils.visibilityIfVisible(isFailureState);
                emptyVisibility = VisibilityUtils.visibilityIfVisible(isLoadingState);
            }
            if ((26L & dirtyFlags) != 0L) {
                ObservableBoolean emptyState = null;
                boolean isEmptyValue = false;
                if (model != null) emptyState = model.getIsEmpty();
                updateRegistration(1, emptyState);
                if (emptyState != null) isEmptyValue = emptyState.get();
                // The same flag goes through visibilityIfGone for the list and visibilityIfVisible
                // for the empty icon and text.
                listVisibility = VisibilityUtils.visibilityIfGone(isEmptyValue);
                favoritesVisibility = VisibilityUtils.visibilityIfVisible(isEmptyValue);
            }
        }
        // The view updates sit outside the null-model check, so a missing model still pushes the
        // default values of false and null.
        if ((26L & dirtyFlags) != 0L) {
            this.emptyIcon.setVisibility(favoritesVisibility);
            this.emptyText.setVisibility(favoritesVisibility);
            this.favoritesList.setVisibility(listVisibility);
        }
        if ((25L & dirtyFlags) != 0L) {
            this.divider.setVisibility(emptyVisibility);
            this.mErrorView.getRoot().setVisibility(errorVisibility);
            // Also runs with a null state and navigator when there is no model.
            MyFavoritesBindingAdapter.bindLineupAdapter(this.favoritesList, dataState, uiState, navigator);
        }
        // The retry listener never changes, so it is set only on a full rebind.
        if ((16L & dirtyFlags) != 0L) {
            this.mErrorView.setClickListener(this.mRetryClickListener);
        }
        // Flushes the error view's own pending bindings, including the click listener set just
        // above.
        ViewDataBinding.executeBindingsOn(this.mErrorView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // Only one callback exists (sourceId 1), so the sourceId is not checked. A null view model
        // means the click is ignored.
        OttMyFavoritesViewModel model = this.viewModel;
        // The view model is read at click time, so a click uses whichever model is current.
        if (model != null) model.refresh();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (CharCodes.CHAR_37 == variableId) {
            setContentModel((CurrentDeviceConfig) value);
            return true;
        }
        if (CharCodes.CHAR_176 == variableId) {
            setViewModel((OttMyFavoritesViewModel) value);
            return true;
        }
        return false;
    }
}
