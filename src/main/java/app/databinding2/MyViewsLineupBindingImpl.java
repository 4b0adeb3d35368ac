/*
 * Binds the lineup variant of the My Views screen to OttMyViewsViewModel. A StateFlow of
 * ActionState drives the divider and the included error view. An ObservableBoolean empty flag
 * drives the image, the title and the item list, and the list content goes to
 * MyViewsBinder.bindLineup with the view model's LineupNavigator. Setters and field-change
 * callbacks set dirty bits and request a rebind; executeBindings takes and clears those bits and
 * applies only the groups whose masks match. The error view is an included child binding whose
 * click calls refresh on the view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickHandler;
import app.myviews.MyViewsUiState;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import device.CurrentDeviceConfig;
import livetv.MyViewsBinder;
import ott.android.component.shared.views.lineup.LineupNavigator;
import state.ActionState;
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel;

public class MyViewsLineupBindingImpl extends MyViewsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    private static final SparseIntArray sparseIds;

    static {
        bindingInfo = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes the error view layout into slot 5, using
        // AppResourceIds.layoutInlineBlockErrorView.
        bindingInfo.setIncludes(0, new String[]{"ott_inline_block_error_view"}, new int[]{5}, new int[]{AppResourceIds.layoutInlineBlockErrorView});

        sparseIds = new SparseIntArray();
        // The divider has no binding tag, so it is found by id and placed in slot 4.
        sparseIds.put(ResourceIds.divider, 4);
    }


    // Dirty bits: 1 state flow, 2 empty flag, 8 view model, 16 initial bind.
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    private final ImageTextBinding6 errorView;

    private final View.OnClickListener callback;


    public MyViewsLineupBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, bindingInfo, sparseIds));
    }


    private MyViewsLineupBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[4], (RecyclerView) bindings[1]);
        // Only briefly all ones: invalidateAll() at the end of the constructor replaces it with bit 16.
        this.dirtyFlags = -1;

        ((ImageView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (ImageTextBinding6) bindings[5];
        setContainedBinding(this.errorView);
        ((RecyclerView) bindings[1]).setTag(null);
        setRootTag(root);
        // The only click source is id 1, so _internalCallbackOnClick ignores the id.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Keeps the included error view observing with the same lifecycle owner.
        this.errorView.setLifecycleOwner(owner);
    }


    @Override
    public boolean setVariable(int variableID, Object value) {
        if (CharCodes.CHAR_37 == variableID) {
            setItemsSource((CurrentDeviceConfig) value);
        } else if (CharCodes.CHAR_176 == variableID) {
            setViewModel((OttMyViewsViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Field 0 is the state flow and field 1 is the empty flag. These match the indices used in executeBindings()
     * and the count of 2 passed to super.
     */
    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int bindingType) {
        switch (fieldIndex) {
            case 0:
                // Unchecked cast that holds because slot 0 is registered only with the state flow.
                return onChangeModelState((StateFlow<ActionState<MyViewsUiState>>) object, bindingType);
            case 1:
                return onChangeModelVisibility((androidx.databinding.ObservableBoolean) object, bindingType);
        }
        return false;
    }

    private boolean onChangeModelVisibility(androidx.databinding.ObservableBoolean modelVisibility, int bindingType) {
        // Only binding type CharCodes.CHAR_0 marks bit 2; anything else returns false and
        // schedules nothing.
        if (bindingType == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelState(StateFlow<ActionState<MyViewsUiState>> modelState, int bindingType) {
        // Same rule, marking bit 1 for the state flow.
        if (bindingType == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        // Snapshot and clear under the lock; changes arriving mid-pass set new bits and cause
        // another pass.
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OttMyViewsViewModel model = this.viewModel;
        MyViewsUiState myViewsUiState;
        LineupNavigator lineupNavigator;
        int loadingVisibility;
        int listVisibility;
        int emptyVisibility;
        ActionState actionStateValue;
        int failureVisibility;
        // Mask 27 = 16|8|2|1. Bit 4 is absent because the device config is not bound here, so if
        // nothing else is dirty every value stays a placeholder and nothing is applied.
        if ((27 & dirtyFlagsCopy) != 0) {
            // Mask 25 = 16|8|1: the flow, the ui state and the navigator are re-read together when
            // the flow, the view model or the initial bind changed.
            if ((dirtyFlagsCopy & 25) != 0) {
                StateFlow<ActionState<MyViewsUiState>> modelStateObservable;
                if (model != null) {
                    modelStateObservable = model.getMyViewsStateFlow();
                    myViewsUiState = model.getUiState();
                    lineupNavigator = model.getLineupNavigator();
                } else {
                    modelStateObservable = null;
                    myViewsUiState = null;
                    lineupNavigator = null;
                }
                // Moves the slot 0 subscription to the current model's flow, so a new view model
                // is observed from the next pass on.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelStateObservable);
                if (modelStateObservable != null) {
                    actionStateValue = modelStateObservable.getValue();
                } else {
                    actionStateValue = null;
                }
                // There is no success check here; the item list's visibility comes from the empty
                // flag below, not from the state.
                boolean isLoading = actionStateValue instanceof ActionState.Loading;
                boolean isFailure = actionStateValue instanceof ActionState.Failure;
                loadingVisibility = VisibilityUtils.visibilityIfVisible(isLoading);
                failureVisibility = VisibilityUtils.visibilityIfVisible(isFailure);
            } else {
                failureVisibility = 0;
                loadingVisibility = 0;
                actionStateValue = null;
                myViewsUiState = null;
                lineupNavigator = null;
            }
            if ((dirtyFlagsCopy & 26) != 0) {
                androidx.databinding.ObservableBoolean modelVisibility;
                if (model != null) {
                    modelVisibility = model.getEmptyState();
                } else {
                    modelVisibility = null;
                }
                // Registers the flag in slot 1 so its changes reach onChangeModelVisibility.
                updateRegistration(1, modelVisibility);
                boolean isEmpty;
                if (modelVisibility != null) {
                    isEmpty = modelVisibility.get();
                } else {
                    isEmpty = false;
                }
                // Both values come from one isEmpty; with no model or flag, isEmpty is false.
                listVisibility = VisibilityUtils.visibilityIfGone(isEmpty);
                emptyVisibility = VisibilityUtils.visibilityIfVisible(isEmpty);
            } else {
                listVisibility = 0;
                emptyVisibility = 0;
            }
        } else {
            listVisibility = 0;
            failureVisibility = 0;
            actionStateValue = null;
            emptyVisibility = 0;
            myViewsUiState = null;
            lineupNavigator = null;
            loadingVisibility = 0;
        }
        // Mask 26 = 16|8|2: the empty views and the list follow the empty flag. For example, flags
        // 2 alone updates these three views and nothing else.
        if ((dirtyFlagsCopy & 26) != 0) {
            this.imageView.setVisibility(emptyVisibility);
            this.titleText.setVisibility(emptyVisibility);
            this.itemList.setVisibility(listVisibility);
        }
        if ((25 & dirtyFlagsCopy) != 0) {
            this.divider.setVisibility(loadingVisibility);
            this.errorView.getRoot().setVisibility(failureVisibility);
            // Called for the flow, the view model or the initial bind; the arguments are null when
            // no view model is set.
            MyViewsBinder.bindLineup(this.itemList, actionStateValue, myViewsUiState, lineupNavigator);
        }
        if ((16 & dirtyFlagsCopy) != 0) {
            this.errorView.setClickListener(this.callback);
        }
        // Flushes the included error view's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(this.errorView);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so the next pass refreshes all views and attaches the error
            // click listener once.
            this.dirtyFlags = 16L;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included error view also counts.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // This layout does not bind the device config, so no rebind is requested.
    @Override
    public void setItemsSource(CurrentDeviceConfig deviceConfig) {
        this.itemsSource = deviceConfig;
    }


    @Override
    public void setViewModel(OttMyViewsViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 27, so a new view model refreshes every group except
            // the one-time click listener.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(app.resources3.CharCodes.CHAR_176);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OttMyViewsViewModel ottMyViewsViewModel = this.viewModel;
        if (ottMyViewsViewModel != null) {
            ottMyViewsViewModel.refresh();
        }
    }
}
