/*
 * Binds a menu row's icon, title and subtitle to a ValueMenuItem whose value, enabled flag and
 * description are StateFlows. Setting the view model or a flow emission sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings then takes and clears those bits, re-registers only the
 * flows whose bits are set and updates only the views those inputs feed. A click anywhere on the
 * row is forwarded to the item's performClick. Dirty bits: 1 value flow, 2 enabled flow, 4
 * description flow, 8 view model, 16 full invalidation.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import playback.model.ValueMenuItem;
import player.ui.ViewExtensionsKt;
import show.text.ContextText;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.generated.callback.ClickHandler;

public class ThreeViewRowBinding extends ThreeViewRowBaseBinding implements ClickHandler.Listener {
    /**
     * Both tables stay null: the row includes no child layouts, and every bound view is found
     * through its binding tag rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    /**
     * Pending-update bitmask, read and written only under synchronized(this) so setters and flow
     * callbacks cannot lose bits while executeBindings snapshots and clears it.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray sparseArray = null;
        sIncludes = includes;
        sViewsWithIds = sparseArray;
    }

    public ThreeViewRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 4-slot array: root layout at 0, icon at 1, title
        // at 2, subtitle at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeViewRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed flow: slot 0 value, slot 1 enabled, slot 2
        // description.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // All bits set here, but invalidateAll below replaces the mask with the full-invalidation
        // bit 16.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the view mapping used to find these views.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        // Source id 1 identifies this listener when ClickHandler calls back into
        // _internalCallbackOnClick.
        this.clickListener1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Only a change reported for the whole flow (BindingVariables.all) marks bit 4; any other
     * field id returns false, so no rebind follows.
     */
    private boolean onChangeDescription(StateFlow<ContextText> description, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeEnabled(StateFlow<Boolean> enabled, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeValue(StateFlow<Integer> value, int fieldId) {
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
        // Snapshot and clear under the lock, so bits set while this pass runs survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ValueMenuItem viewModel = this.viewModel;
        int labelRes = 0;
        int iconRes = 0;
        int valueRes = 0;
        boolean enabled = false;
        String description = null;
        // 31 covers every bit. Example: the enabled flow emits, leaving 2; 2&24, 2&25 and 2&28 are
        // 0 while 2&26 is 2, so only the enabled flow is re-read and only the alpha is updated.
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 24 is view model or full invalidation; the resource ids are plain ints, and a
            // null view model leaves both at 0.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                labelRes = viewModel.getLabelRes();
                iconRes = viewModel.getIconRes();
            }

            if ((dirtyFlags & 25L) != 0L) {
                StateFlow<Integer> valueValue;
                if (viewModel != null) {
                    valueValue = viewModel.getValue();
                } else {
                    valueValue = null;
                }

                // Points observation slot 0 at the current value flow, dropping the previous one
                // when the item changed or became null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, valueValue);
                // safeUnbox turns a null flow or null value into 0.
                valueRes = ViewDataBinding.safeUnbox(valueValue != null ? valueValue.getValue() : null);
            }

            if ((dirtyFlags & 26L) != 0L) {
                StateFlow<Boolean> enabledValue;
                if (viewModel != null) {
                    enabledValue = viewModel.getEnabled();
                } else {
                    enabledValue = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enabledValue);
                enabled = ViewDataBinding.safeUnbox(enabledValue != null ? enabledValue.getValue() : null);
            }

            if ((dirtyFlags & 28L) != 0L) {
                StateFlow<ContextText> descriptionValue;
                if (viewModel != null) {
                    // The description flow is the one returned by getItems.
                    descriptionValue = viewModel.getItems();
                } else {
                    descriptionValue = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, descriptionValue);
                ContextText text;
                if (descriptionValue != null) {
                    text = descriptionValue.getValue();
                } else {
                    text = null;
                }

                // A null ContextText leaves description null, so the content description is
                // cleared.
                if (text != null) {
                    description = text.resolveText(this.getRoot().getContext());
                }
            }
        }

        // The content description is written only when the build SDK level is at least 4.
        if ((dirtyFlags & 28L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(description);
        }

        if ((dirtyFlags & 26L) != 0L) {
            ViewExtensionsKt.setViewEnabledAlpha(this.rootLayout, enabled);
        }

        // Bit 16 comes only from invalidateAll, so the click listener is attached on a full
        // invalidation, not on every update.
        if ((dirtyFlags & 16L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener1);
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.icon.setImageResource(iconRes);
            ViewExtensionsKt.setTextOrEmpty(this.title, labelRes);
        }

        if ((dirtyFlags & 25L) != 0L) {
            ViewExtensionsKt.setTextOrEmpty(this.subtitle, valueRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this row's own bits; the row contains no child bindings.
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
            // Assignment rather than OR: any pending bits are replaced by 16, which every mask in
            // executeBindings includes, so everything is recomputed.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeValue((StateFlow) object, fieldId);
            }
            case 1: {
                return this.onChangeEnabled((StateFlow) object, fieldId);
            }
            case 2: {
                return this.onChangeDescription((StateFlow) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are not used; with no view model set the click does nothing.
        ValueMenuItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.performClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows it was not consumed.
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((ValueMenuItem) variable);
            return true;
        }

        return false;
    }

    public void setViewModel(ValueMenuItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25, 26 and 28, so the next pass re-reads the resource ids and
            // all three flows from the new item.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
