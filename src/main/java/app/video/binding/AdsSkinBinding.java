/*
 * Binds an ad skin layout (a root constraint layout, a title text, a play/pause animation view and
 * an included title-area binding) to an AdsSkinViewModel. setViewModel stores the model and sets a
 * dirty bit. executeBindings later takes a snapshot of the bits, reads click listeners and three
 * Boolean StateFlows from the model, registers those flows as observed local fields and writes the
 * derived visibility and play-button state into the views. When an observed flow emits,
 * onFieldChange turns its local field id into a dirty bit, so the next pass redoes only the views
 * that depend on it. The dirty bits are shared state, guarded by synchronizing on the binding.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import player.ui.ViewExtensionsKt;
import app.ui.converters.VisibilityUtils;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.LayoutIds;
import tv.tou.android.video.ViewIds;
import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView;
import tv.tou.android.video.ui.viewmodel.AdsSkinViewModel;
import tv.tou.android.video.ui.viewmodel.BaseSkinViewModel;

public class AdsSkinBinding extends AdsSkinBindingBase {

    /**
     * Describes the single included layout, which mapBindings places in slot 3 of the five binding
     * slots.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the guideline's view id to slot 4, so mapBindings captures it even though no expression
     * binds it.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Bits 0x1, 0x2 and 0x4 follow observed local fields 0, 1 and 2; 0x8 is the title area, 0x10 a
     * new view model and 0x20 a full rebind. The constructor's invalidateAll replaces the initial
     * all-ones value with 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        String[] _includes = new String[]{"video_skin_title_area_include"};
        int[] _includesResource = new int[]{LayoutIds.video_skin_title_area_include};

        sIncludes = new IncludedLayouts(5);
        // Index 0 is the root layout that contains the include, and {3} is the slot the included
        // binding occupies.
        sIncludes.setIncludes(0, _includes, new int[]{3}, _includesResource);

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ads_guideline, 4);
    }

    public AdsSkinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdsSkinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four observed local fields: ids 0 to 2 are the StateFlows registered in
        // executeBindings and id 3 is the title area. The casts must match the static tables: slot
        // 0 root, 1 title text, 2 play/pause view, 3 title area, 4 guideline.
        super(bindingComponent, root, 4
                , (Guideline) bindings[4]
                , (TextView) bindings[1]
                , (PlayPauseLottieAnimationView) bindings[2]
                , (ItemDetailBinding) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.playPauseView.setTag(null);
        // Links the included binding as a child, so its invalidations propagate to this binding.
        this.setContainedBinding(this.titleArea);
        setRootTag(root);
        // Makes the first pass bind every view.
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to a whole-object notification (_all); any other field id
     * returns false, leaves the bits unchanged and schedules no rebind.
     */
    private boolean onChangeTitleArea(ItemDetailBinding object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, which executeBindings registers to the model's media-state-restricted
     * flow; its bit 0x2 is tested by the hasEnabledFlow mask.
     */
    private boolean onChangeVisibleFlag(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, the auto-hide flow; its bit 0x1 feeds the hasFocusFlow mask.
     */
    private boolean onChangeFocusFlag(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, registered to the play/pause-button-visible flow; its bit 0x4 feeds
     * the hasVisibleFlow mask.
     */
    private boolean onChangeEnabledFlag(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFocusFlag((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeVisibleFlag((StateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeEnabledFlag((StateFlow<Boolean>) object, fieldId);
            case 3:
                return onChangeTitleArea((ItemDetailBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        View.OnClickListener backView = null;
        BaseSkinViewModel viewModel;
        View.OnClickListener playView = null;
        boolean enabledFlag2 = false;

        // Reading and clearing the bits under the lock means a flow emission that arrives during
        // this pass sets fresh bits for the next pass and is not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        viewModel = this.viewModel;
        StateFlow<Boolean> focusFlow = null;
        StateFlow<Boolean> visibleFlow = null;
        int visibleFlag2 = 0;
        StateFlow<Boolean> enabledFlow = null;
        int enabledFlag = 0;
        boolean hasVisibleFlow;
        boolean hasEnabledFlow;
        // Each mask combines its own bit with 0x10 and 0x20. For example, an auto-hide emission
        // sets only 0x1, so only hasFocusFlow is true and only the title text visibility is
        // redone; setViewModel sets 0x10, which makes all four masks true.
        boolean hasSkinViewModel = (dirtyFlags & 0x30L) != 0L;
        hasVisibleFlow = (dirtyFlags & 0x34L) != 0L;
        hasEnabledFlow = (dirtyFlags & 0x32L) != 0L;
        boolean hasFocusFlow = (dirtyFlags & 0x31L) != 0L;

        if (hasSkinViewModel) {
            if (viewModel != null) {
                playView = viewModel.getPlayPauseClickListener();
                backView = viewModel.getBackClickListener();
            }
        }
        if (hasFocusFlow) {
            if (viewModel != null) {
                focusFlow = viewModel.getAutoHideFlow();
            }
            // Registers local field 0 to the current flow (null when there is no view model)
            // before reading it, so later emissions from this flow set bit 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, focusFlow);


            // safeUnbox turns a missing flow or a null value into false.
            visibleFlag2 = VisibilityUtils.visibilityIfVisible(safeUnbox(focusFlow != null ? focusFlow.getValue() : null));
        }
        if (hasVisibleFlow) {
            if (viewModel != null) {
                visibleFlow = viewModel.getPlayPauseButtonVisibleFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, visibleFlow);


            enabledFlag = VisibilityUtils.invisibleIfNotVisible(safeUnbox(visibleFlow != null ? visibleFlow.getValue() : null));
        }
        if (hasEnabledFlow) {
            if (viewModel != null) {
                enabledFlow = viewModel.getMediaStateRestrictedFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enabledFlow);


            // Without a flow, enabledFlag2 stays false.
            if (enabledFlow != null) {
                enabledFlag2 = safeUnbox(enabledFlow.getValue());
            }
        }
        if (hasSkinViewModel) {
            this.rootLayout.setOnClickListener(backView);
            this.playPauseView.setOnClickListener(playView);
            // The included title area receives the same model.
            this.titleArea.setViewModel(viewModel);
        }
        if (hasFocusFlow) {
            this.titleText.setVisibility(visibleFlag2);
        }
        if (hasVisibleFlow) {
            this.playPauseView.setVisibility(enabledFlag);
        }
        if (hasEnabledFlow) {
            ViewExtensionsKt.bindDisplayPlayPauseAnimationViewAsPlayButton(this.playPauseView, enabledFlag2);
        }
        // Runs the included binding's pending bindings after its view model was set above, so it
        // binds the new model in this same pass.
        ViewDataBinding.executeBindingsOn(this.titleArea);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the included title area.
        this.titleArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or the included title area still has changes to
            // apply.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR: 0x20 is part of every mask in executeBindings, so it
            // subsumes any earlier bits.
            this.dirtyFlags = 0x20L;
        }
        this.titleArea.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the viewModel id is handled, and a value that is not an AdsSkinViewModel makes the
        // cast throw; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AdsSkinViewModel) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setViewModel(AdsSkinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes all four masks in executeBindings true on the next pass.
            this.dirtyFlags |= 0x10;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
