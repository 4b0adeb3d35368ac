/*
 * Keeps a switch row in step with a SwitchMenuItem: the switch's checked state and label, and the
 * dimming of icon and switch, follow the item's enabled and checked StateFlows. Changes travel
 * both ways: flow emissions set dirty bits that executeBindings applies to the views, while a
 * click on the row calls toggle and a change of the switch calls setCheckedAndNotify. Dirty bits:
 * 1 enabled flow, 2 checked flow, 4 view model, 8 full invalidation.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import handler.BindingCallback;
import playback.model.SwitchMenuItem;
import player.ui.ViewExtensionsKt;
import tv.tou.android.video.BindingVariables;
import listener.CheckHandler;
import tv.tou.android.video.generated.callback.ClickHandler;

public class ToggleRowBinding extends ToggleRowBaseBinding implements ClickHandler.Listener, CheckHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsRowBinding;
    private final View.OnClickListener clickListener1;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final BindingCallback toggleListener2;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray sparseArray = null;
        sIncludes = includes;
        sViewsRowBinding = sparseArray;
    }

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root layout at 0, icon at 1, switch at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsRowBinding));
    }

    private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 enabled flow, slot 1 checked flow.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (SwitchMaterial) bindings[2]);
        // All bits set here, but invalidateAll below replaces the mask with bit 8.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.toggle.setTag(null);
        this.setRootTag(root);
        this.clickListener1 = new ClickHandler(this, 1);
        // Source id 2 tags check events delivered to onCheckedChanged; id 1 belongs to the row
        // click.
        this.toggleListener2 = new CheckHandler(this, 2);
        this.invalidateAll();
    }

    /**
     * Only a whole-flow change marks bit 2; other field ids return false.
     */
    private boolean onChangeChecked(StateFlow<Boolean> checked, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeEnabled(StateFlow<Boolean> enabled, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during this pass are kept.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SwitchMenuItem viewModel = this.viewModel;
        int labelRes = 0;
        int iconRes = 0;
        boolean enabled = false;
        boolean checked = false;
        // 15 covers every bit. Example: the checked flow emits, leaving 2; 2&12 and 2&13 are 0
        // while 2&14 is 2, so only the checked flow is re-read and only setChecked runs.
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 12 is view model or full invalidation; a null view model leaves both ids at 0.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                labelRes = viewModel.getLabelRes();
                iconRes = viewModel.getIconRes();
            }

            if ((dirtyFlags & 13L) != 0L) {
                StateFlow<Boolean> enabledValue;
                if (viewModel != null) {
                    enabledValue = viewModel.getEnabled();
                } else {
                    enabledValue = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enabledValue);
                enabled = ViewDataBinding.safeUnbox(enabledValue != null ? enabledValue.getValue() : null);
            }

            if ((dirtyFlags & 14L) != 0L) {
                StateFlow<Boolean> checkedValue;
                if (viewModel != null) {
                    checkedValue = viewModel.getChecked();
                } else {
                    checkedValue = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, checkedValue);
                // A null flow or value becomes false, so the switch shows unchecked.
                checked = ViewDataBinding.safeUnbox(checkedValue != null ? checkedValue.getValue() : null);
            }
        }

        // Bit 8 comes only from invalidateAll, so both listeners are attached on a full
        // invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener1);
            ViewExtensionsKt.setOnCheckedChanged(this.toggle, this.toggleListener2);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Enabled state dims the icon and the switch separately; the root layout is not
            // dimmed.
            ViewExtensionsKt.setViewEnabledAlpha(this.icon, enabled);
            ViewExtensionsKt.setButtonEnabledAlpha(this.toggle, enabled);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.icon.setImageResource(iconRes);
            // The label is shown as the switch's own text.
            ViewExtensionsKt.setTextOrEmpty(this.toggle, labelRes);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so writing back a value that came from the switch itself does not fire the
            // check listener again.
            CompoundButtonBindingAdapter.setChecked(this.toggle, checked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which every mask in executeBindings includes.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the enabled flow and slot 1 the checked flow; an unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeEnabled((StateFlow) object, fieldId);
            }
            case 1: {
                return this.onChangeChecked((StateFlow) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean checked) {
        // sourceId is not used; with no view model the change is dropped and nothing here reverts
        // the switch.
        SwitchMenuItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setCheckedAndNotify(checked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A row click asks the item to toggle instead of passing a value; with no view model it
        // does nothing.
        SwitchMenuItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.toggle();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows it was not consumed.
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((SwitchMenuItem) variable);
            return true;
        }

        return false;
    }

    public void setViewModel(SwitchMenuItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so the next pass reads the new item's resource ids
            // and both flows.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
