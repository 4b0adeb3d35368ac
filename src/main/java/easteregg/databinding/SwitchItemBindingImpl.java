/*
 * Two-way binding between a SwitchMaterial toggle and the ObservableBoolean that
 * EndpointSwitchViewModel.getMockSwitch returns for the bound item. executeBindings looks the flag
 * up for the current item, registers it under id 0 and sets the toggle's checked state from it.
 * When the user flips the toggle, onCheckedChanged passes the new state to updateMockSwitch with
 * the same item. The checked-change listener is created once in the constructor and attached only
 * on a full invalidation.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedChangeActionHandler;
import app.easteregg2.EndpointSwitchViewModel;
import app.listener.CheckedChangeListener;
import ott.android.feature.easteregg.BR;
import tv.tou.android.domain.mock.models.EndpointSwitch;
import app.ui4.ViewBindingsKt;

public class SwitchItemBindingImpl extends ListItemBinding implements CheckedChangeActionHandler.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final SwitchMaterial toggle;
    /**
     * A CheckedChangeActionHandler built with id 1 that reports toggles to onCheckedChanged on
     * this binding.
     */
    private final CheckedChangeListener toggleListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root view is the toggle itself, in slot 0, so no id table is used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        EndpointSwitchViewModel viewModel;
        EndpointSwitch item;
        ObservableBoolean viewModelCheckedFlag;
        boolean viewModelCheckedFlagValue = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        item = this.item;
        viewModel = this.viewModel;
        // Any of the four bits re-reads the flag, because it depends on both the item and the view
        // model.
        long checkedDirty = dirtyFlags & 0xfL;
        if (checkedDirty != 0) {
            if (viewModel != null) {
                viewModelCheckedFlag = viewModel.getMockSwitch(item);
            } else {
                viewModelCheckedFlag = null;
            }
            // Moves the id 0 registration to the flag of the current item, so a change to it sets
            // bit 0x1 and refreshes the toggle.
            updateRegistration(0, viewModelCheckedFlag);
            if (viewModelCheckedFlag != null) {
                viewModelCheckedFlagValue = viewModelCheckedFlag.get();
            }
        }
        // With no view model or no flag, the toggle is set unchecked.
        if (checkedDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelCheckedFlagValue);
        }
        // Only invalidateAll sets 0x8. On the first pass the checked state is therefore applied
        // before this binding's listener is attached.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingsKt.bindCheckedListener(this.toggle, this.toggleListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((EndpointSwitch) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EndpointSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(EndpointSwitch item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EndpointSwitchViewModel viewModel) {
        // Registers the model under id 1 so its BR._all changes set bit 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the checked flag and id 1 the view model; each reacts only to BR._all.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((EndpointSwitchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EndpointSwitchViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedFlag(ObservableBoolean checkedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onCheckedChanged(int sourceId, boolean callbackArg_0) {
        EndpointSwitch endpointSwitch = this.item;
        EndpointSwitchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.updateMockSwitch(endpointSwitch, callbackArg_0);
        }
    }

    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids, 0 and 1.
        super(bindingComponent, root, 2);
        this.toggle = (SwitchMaterial) bindings[0];
        this.toggle.setTag(null);
        setRootTag(root);
        this.toggleListener = new CheckedChangeActionHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes the first pass both set the checked state and attach the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
