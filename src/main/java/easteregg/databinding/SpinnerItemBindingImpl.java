/*
 * Shows or hides a spinner according to the ObservableBoolean that
 * EndpointSwitchViewModel.getMockSwitch returns for the bound item. setItem and setViewModel set
 * dirty bits and request a rebind. executeBindings then looks the flag up again for the current
 * item, moves the id 0 registration to it and sets the spinner's visibility from its value.
 * Changes to that flag or to the view model mark bits through onFieldChange, so the spinner
 * follows both.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.converters.VisibilityUtils;
import app.easteregg2.EndpointSwitchViewModel;
import ott.android.feature.easteregg.BR;
import tv.tou.android.domain.mock.models.EndpointSwitch;

public class SpinnerItemBindingImpl extends PickerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final AppCompatSpinner spinner;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is needed: the root view itself is the spinner, in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EndpointSwitch item = this.item;
        EndpointSwitchViewModel viewModel = this.viewModel;
        // 0xf covers all four bits, because the flag depends on both the item and the view model
        // and must be looked up again when either changes.
        long selectedDirty = dirtyFlags & 0xfL;
        int viewModelSelectedFlagVisibility = 0;
        if (selectedDirty != 0) {
            ObservableBoolean viewModelSelectedFlag;
            if (viewModel != null) {
                viewModelSelectedFlag = viewModel.getMockSwitch(item);
            } else {
                viewModelSelectedFlag = null;
            }
            // Re-registers id 0 to the flag for the current item, so a later change to that flag
            // sets bit 0x1.
            updateRegistration(0, viewModelSelectedFlag);
            if (viewModelSelectedFlag != null) {
                // A null view model or flag leaves the value at 0, so visibility is computed as
                // for false.
                viewModelSelectedFlagVisibility = viewModelSelectedFlag.get() ? 1 : 0;
            }
            viewModelSelectedFlagVisibility = VisibilityUtils.visibilityIfVisible(viewModelSelectedFlagVisibility != 0);
        }
        if (selectedDirty != 0) {
            this.spinner.setVisibility(viewModelSelectedFlagVisibility);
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
        // Id 0 is the per-item flag and id 1 the view model; each reacts only to BR._all.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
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
    private boolean onChangeSelectedFlag(ObservableBoolean selectedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private SpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids, 0 and 1.
        super(bindingComponent, root, 2);
        this.spinner = (AppCompatSpinner) bindings[0];
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within the 0xf mask, so the first pass looks up and applies the
                // visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
