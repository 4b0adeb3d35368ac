/*
 * Binds a clickable settings row to a ClickableInfoItem: title and subtitle come from string
 * resource ids, the icon is shown or hidden from the item's selected flow, the row is dimmed from
 * its enabled flow and its content description comes from a third flow. Setter calls and flow
 * emissions set bits in mDirtyFlags; executeBindings snapshots the bits, re-reads only the
 * affected inputs and touches only the views they feed. Clicks on the root go to performClick.
 * Dirty bits: 1 enabled flow, 2 selected flow, 4 description flow, 8 view model, 16 full
 * invalidation.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.converters.VisibilityUtils;
import playback.model.ClickableInfoItem;
import player.ui.ViewExtensionsKt;
import show.text.ContextText;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.ViewIds;
import tv.tou.android.video.generated.callback.ClickHandler;

public class VideoSettingsItemBinding extends InfoBaseBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The barrier carries no binding tag, so it is found by its id and placed in slot 4.
        viewsWithIds.put(ViewIds.barrier, 4);
    }

    public VideoSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, title 1, subtitle 2, icon 3, barrier 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives barrier, icon, title and subtitle in that order; three local fields:
        // slot 0 enabled, slot 1 selected, slot 2 description.
        super(bindingComponent, root, 3, (Barrier) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // All bits set here, but invalidateAll below replaces the mask with bit 16.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        // The barrier is left alone because it was mapped by id, not by tag.
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Source id 1 identifies this listener when ClickHandler calls back into
        // _internalCallbackOnClick.
        this.clickListener1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Only a whole-flow change marks bit 4; other field ids return false.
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
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    /**
     * Handles the selected flow in slot 1; a whole-flow change marks bit 2.
     */
    private boolean onChangeVisible(StateFlow<Boolean> selected, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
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

        ClickableInfoItem viewModel = this.viewModel;
        int titleRes = 0;
        int descriptionRes = 0;
        boolean enabled = false;
        int iconVisibility = 0;
        String description = null;
        // 31 covers every bit. Example: the selected flow emits, leaving 2; 2&24, 2&25 and 2&28
        // are 0 while 2&26 is 2, so only the selected flow is re-read and only the icon's
        // visibility is set.
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 24 is view model or full invalidation; a null view model leaves both resource
            // ids at 0.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                titleRes = viewModel.getTitleRes();
                descriptionRes = viewModel.getDescriptionRes();
            }

            if ((dirtyFlags & 25L) != 0L) {
                StateFlow<Boolean> enabledValue;
                if (viewModel != null) {
                    enabledValue = viewModel.getEnabled();
                } else {
                    enabledValue = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enabledValue);
                // A null flow or value becomes false.
                enabled = ViewDataBinding.safeUnbox(enabledValue != null ? enabledValue.getValue() : null);
            }

            if ((dirtyFlags & 26L) != 0L) {
                StateFlow<Boolean> selectedValue;
                if (viewModel != null) {
                    selectedValue = viewModel.getSelected();
                } else {
                    selectedValue = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedValue);
                // A null flow or value becomes false before it is passed to visibilityIfVisible.
                iconVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(selectedValue != null ? selectedValue.getValue() : null));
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

                if (text != null) {
                    // Resolved against the root's context on each pass; a null ContextText leaves
                    // description null, clearing the content description.
                    description = text.resolveText(this.getRoot().getContext());
                }
            }
        }

        // The content description is written only when the build SDK level is at least 4.
        if ((dirtyFlags & 28L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(description);
        }

        if ((dirtyFlags & 25L) != 0L) {
            ViewExtensionsKt.setViewEnabledAlpha(this.rootLayout, enabled);
        }

        // Bit 16 comes only from invalidateAll, so the click listener is attached on a full
        // invalidation.
        if ((dirtyFlags & 16L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener1);
        }

        if ((dirtyFlags & 26L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }

        if ((dirtyFlags & 24L) != 0L) {
            ViewExtensionsKt.setTextOrEmpty(this.titleText, titleRes);
            // The subtitle shows descriptionRes, which is separate from the content description
            // flow.
            ViewExtensionsKt.setTextOrEmpty(this.subtitleText, descriptionRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this row's own bits; the row contains no child bindings.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 16, which every mask in executeBindings includes.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order: 0 enabled, 1 selected, 2 description; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeEnabled((StateFlow) object, fieldId);
            }
            case 1: {
                return this.onChangeVisible((StateFlow) object, fieldId);
            }
            case 2: {
                return this.onChangeDescription((StateFlow) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are not used; with no view model the click does nothing.
        ClickableInfoItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.performClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows it was not consumed.
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((ClickableInfoItem) variable);
            return true;
        }

        return false;
    }

    public void setViewModel(ClickableInfoItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25, 26 and 28, so the next pass reads the new item's resource
            // ids and all three flows.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
