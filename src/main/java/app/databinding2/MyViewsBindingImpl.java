/*
 * Binds the My Views screen. A StateFlow of ActionState from OttMyViewsViewModel decides whether
 * the divider, the included error view or the item list is shown. An ObservableBoolean empty flag
 * drives the image and title, and the list content goes to MyViewsBinder.bindMyViews together with
 * the CurrentDeviceConfig. Setters and field-change callbacks only set dirty bits and request a
 * rebind; executeBindings later takes and clears those bits and updates just the views whose masks
 * match. The error view is a child binding that shares the lifecycle owner and is invalidated and
 * executed with this one; its click calls refresh on the view model.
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
import state.ActionState;
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel;

public class MyViewsBindingImpl extends MyViewsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    private static final SparseIntArray sparseIds;

    static {
        // Six binding slots; slot 0, the root, includes the error view layout into slot 5.
        bindingInfo = new ViewDataBinding.IncludedLayouts(6);
        bindingInfo.setIncludes(0, new String[]{"ott_inline_block_error_view"}, new int[]{5}, new int[]{AppResourceIds.ott_inline_block_error_view});

        sparseIds = new SparseIntArray();
        // The divider has no binding tag, so it is found by id and placed in slot 4.
        sparseIds.put(ResourceIds.divider, 4);
    }


    // Dirty bits: 1 state flow, 2 empty flag, 4 device config, 8 view model, 16 initial bind.
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    private final ImageTextBinding6 errorView;

    private final View.OnClickListener callback;


    public MyViewsBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, bindingInfo, sparseIds));
    }


    private MyViewsBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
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
        // Click id 1 is the only click source, so _internalCallbackOnClick ignores its id.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included error view observes with the same owner.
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
     * and the field count of 2 passed to super.
     */
    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int bindingType) {
        switch (fieldIndex) {
            case 0:
                // Unchecked cast that holds because slot 0 is registered only with the view
                // model's state flow in executeBindings.
                return onChangeModelState((StateFlow<ActionState<MyViewsUiState>>) object, bindingType);
            case 1:
                return onChangeModelVisibility((androidx.databinding.ObservableBoolean) object, bindingType);
        }
        return false;
    }

    private boolean onChangeModelVisibility(androidx.databinding.ObservableBoolean modelVisibility, int bindingType) {
        // Only changes whose binding type equals CharCodes.CHAR_0 mark bit 2; other types return
        // false, so no rebind is scheduled.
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
        // Takes and clears the bits under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CurrentDeviceConfig currentDeviceConfig = this.itemsSource;
        OttMyViewsViewModel model = this.viewModel;
        // Mask 29 = 16|8|4|1: the state flow is re-read and the list rebound when the flow, the
        // device config, the view model or the initial bind is dirty.
        long dirtyFlagsCopy2 = 29 & dirtyFlagsCopy;
        MyViewsUiState myViewsUiState;
        int loadingVisibility;
        int failureVisibility;
        int emptyVisibility;
        int successVisibility;
        ActionState actionStateValue;
        // 31 covers every bit; when none is set, the placeholder values below are never applied,
        // because each apply step is guarded by a narrower mask.
        if ((31 & dirtyFlagsCopy) != 0) {
            if (dirtyFlagsCopy2 != 0) {
                StateFlow<ActionState<MyViewsUiState>> modelStateObservable;
                if (model != null) {
                    modelStateObservable = model.getMyViewsStateFlow();
                    myViewsUiState = model.getUiState();
                } else {
                    modelStateObservable = null;
                    myViewsUiState = null;
                }
                // Re-registers slot 0 on every pass, so swapping view models moves the
                // subscription to the new model's flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelStateObservable);
                if (modelStateObservable != null) {
                    actionStateValue = modelStateObservable.getValue();
                } else {
                    actionStateValue = null;
                }
                // Mask 25 = 16|8|1 leaves out the device config. With only bit 4 set, the flow is
                // read for bindMyViews, but the visibilities keep their zero placeholders and are
                // skipped by the later 25 check.
                if ((25 & dirtyFlagsCopy) != 0) {
                    boolean isLoading = actionStateValue instanceof ActionState.Loading;
                    boolean isSuccess = actionStateValue instanceof ActionState.Success;
                    boolean isFailure = actionStateValue instanceof ActionState.Failure;
                    loadingVisibility = VisibilityUtils.visibilityIfVisible(isLoading);
                    successVisibility = VisibilityUtils.visibilityIfVisible(isSuccess);
                    failureVisibility = VisibilityUtils.visibilityIfVisible(isFailure);
                } else {
                    failureVisibility = 0;
                    loadingVisibility = 0;
                    successVisibility = 0;
                }
            } else {
                actionStateValue = null;
                failureVisibility = 0;
                loadingVisibility = 0;
                successVisibility = 0;
                myViewsUiState = null;
            }
            // Mask 26 = 16|8|2: the empty flag is re-read when it changes, when the view model
            // changes, or on the initial bind.
            if ((dirtyFlagsCopy & 26) != 0) {
                androidx.databinding.ObservableBoolean modelVisibility;
                if (model != null) {
                    modelVisibility = model.getEmptyState();
                } else {
                    modelVisibility = null;
                }
                // Registers the flag in slot 1 so its changes reach onChangeModelVisibility; with
                // no model the flag counts as false.
                updateRegistration(1, modelVisibility);
                emptyVisibility = VisibilityUtils.visibilityIfVisible(modelVisibility != null ? modelVisibility.get() : false);
            } else {
                emptyVisibility = 0;
            }
        } else {
            successVisibility = 0;
            failureVisibility = 0;
            loadingVisibility = 0;
            actionStateValue = null;
            emptyVisibility = 0;
            myViewsUiState = null;
        }
        if ((dirtyFlagsCopy & 26) != 0) {
            this.imageView.setVisibility(emptyVisibility);
            this.titleText.setVisibility(emptyVisibility);
        }
        // Each of the three views follows one ActionState subclass: Loading, Failure or Success. A
        // null state passes false for all three.
        if ((25 & dirtyFlagsCopy) != 0) {
            this.divider.setVisibility(loadingVisibility);
            this.errorView.getRoot().setVisibility(failureVisibility);
            this.itemList.setVisibility(successVisibility);
        }
        if ((16 & dirtyFlagsCopy) != 0) {
            this.errorView.setClickListener(this.callback);
        }
        if (dirtyFlagsCopy2 != 0) {
            // Runs when the flow value, the device config, the view model or the initial bind
            // changed; actionStateValue and myViewsUiState are null when no view model is set.
            MyViewsBinder.bindMyViews(this.itemList, actionStateValue, myViewsUiState, currentDeviceConfig);
        }
        // Flushes the included error view's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(this.errorView);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which every mask includes, so the next pass refreshes every view
            // and attaches the error click listener once.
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


    @Override
    public void setItemsSource(CurrentDeviceConfig deviceConfig) {
        // Bit 4 affects only the bindMyViews call, not any visibility.
        this.itemsSource = deviceConfig;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(app.resources3.CharCodes.CHAR_37);
        super.requestRebind();
    }


    @Override
    public void setViewModel(OttMyViewsViewModel model) {
        this.viewModel = model;
        synchronized (this) {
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
