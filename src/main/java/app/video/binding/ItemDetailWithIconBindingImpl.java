/*
 * Drives the item-detail-with-icon layout from a BaseSkinViewModel: the live flow picks the title
 * and subtitle visibility, the subtitle flow fills titleText and subtitleText, the title flow
 * fills descriptionText, and the back-button listener goes on the logo. Every input only marks a
 * bit in mDirtyFlags and requests a rebind, and executeBindings consumes the bits to decide which
 * views to refresh. Flow registration slots 0 to 2 must stay paired with the onFieldChange
 * branches that set bits 1, 2 and 4. Both guidelines and the info layout are located by id, so
 * every inherited view field is set.
 */
package app.video.binding;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.converters.VisibilityUtils;
import player.ui.ViewExtensionsKt;
import theme.AttrIds;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.ViewIds;
import tv.tou.android.video.ui.viewmodel.BaseSkinViewModel;

public class ItemDetailWithIconBindingImpl extends ItemDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots for views reached by id only: start guideline 5, end guideline 6, info layout 7.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-work bits guarded by the lock on this; the legend is in executeBindings.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.startGuideline, 5);
        sparseIntArray.put(ViewIds.endGuideline, 6);
        sparseIntArray.put(ViewIds.infoLayout, 7);
    }

    public ItemDetailWithIconBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private boolean onChangeViewModelVisible(StateFlow<Boolean> observableValue, int fieldId) {
        boolean changed = false;
        // Only events with the all field id mark bit 1 and count as a change.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Handler for slot 2, the media subtitle flow; bit 4 selects the subtitle branch of
     * executeBindings.
     */
    private boolean onChangeViewModelTitle(StateFlow<String> observableValue, int fieldId) {
        boolean changed = false;
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Handler for slot 1, the media title flow; bit 2 selects the description branch of
     * executeBindings.
     */
    private boolean onChangeViewModelSubtitle(StateFlow<String> observableValue, int fieldId) {
        boolean changed = false;
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            changed = true;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under one lock, so bits set during this pass survive for a following
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Defaults are only written where a mask below selects them.
        int subtitleVisibility = 0;

        View.OnClickListener onClickListener = null;

        String mediaSubtitleFlowGet = null;

        String mediaTitleFlowGet = null;

        BaseSkinViewModel baseSkinViewModel = this.viewModel;
        boolean liveFlowGet = false;
        int titleVisibility = 0;

        // Flags: 1 live flow, 2 media title flow, 4 media subtitle flow, 8 view model, 16 full rebind
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is bits 16, 8 and 1. Example: only the subtitle flow emits, so dirtyFlags is
            // 4; 4 & 25 is 0 and this branch is skipped, while 4 & 28 is 4, so only the subtitle
            // texts are refreshed.
            if ((dirtyFlags & 25) != 0) {
                StateFlow<Boolean> liveFlow = baseSkinViewModel != null ? baseSkinViewModel.getLiveFlow() : null;
                // Re-targets slot 0 to the current model's live flow, dropping a replaced model's
                // flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveFlow);
                // Null model, null flow or null value all unbox to false for both visibility
                // helpers.
                liveFlowGet = ViewDataBinding.safeUnbox(liveFlow != null ? liveFlow.getValue() : null);
                titleVisibility = VisibilityUtils.visibilityIfGone(liveFlowGet);
                subtitleVisibility = VisibilityUtils.visibilityIfVisible(liveFlowGet);
            }
            if ((dirtyFlags & 26) != 0) {
                StateFlow<String> mediaTitleFlow = baseSkinViewModel != null ? baseSkinViewModel.getMediaTitleFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mediaTitleFlow);
                if (mediaTitleFlow != null) {
                    mediaTitleFlowGet = mediaTitleFlow.getValue();
                }
            }
            // No flow feeds the listener, so only bits 8 and 16 refresh it; a null model clears
            // the logo's listener.
            if ((dirtyFlags & 24) != 0 && baseSkinViewModel != null) {
                onClickListener = baseSkinViewModel.getBackButtonClickListener();
            }
            if ((dirtyFlags & 28) != 0) {
                StateFlow<String> mediaSubtitleFlow = baseSkinViewModel != null ? baseSkinViewModel.getMediaSubtitleFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mediaSubtitleFlow);
                if (mediaSubtitleFlow != null) {
                    mediaSubtitleFlowGet = mediaSubtitleFlow.getValue();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            // The subtitle flow's value feeds titleText via setSubtitleDescription and
            // setColoredText with the AttrIds.coloredText color resource, and feeds subtitleText
            // too.
            ViewExtensionsKt.setSubtitleDescription(this.titleText, mediaSubtitleFlowGet);
            ViewExtensionsKt.setColoredText(this.titleText, mediaSubtitleFlowGet, ViewDataBinding.getColorFromResource(this.titleText, AttrIds.coloredText));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mediaSubtitleFlowGet);
        }
        if ((dirtyFlags & 26) != 0) {
            // The title flow's value goes to descriptionText, or null without a model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, mediaTitleFlowGet);
        }
        if ((dirtyFlags & 24) != 0) {
            this.logoImage.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than viewModel; a value of another type fails the cast.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setViewModel((BaseSkinViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(BaseSkinViewModel baseSkinViewModel) {
        // The model is stored before bit 8 is raised so the rebind it requests reads it.
        this.viewModel = baseSkinViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = this.mDirtyFlags != 0;
        }
        return hasPending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 16, a bit that every mask of executeBindings contains.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the live flow, 1 the media title flow, 2 the media subtitle flow; other slots
        // are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelTitle((StateFlow) object, fieldId);
            }
            return onChangeViewModelSubtitle((StateFlow) object, fieldId);
        }
        return onChangeViewModelVisible((StateFlow) object, fieldId);
    }

    private ItemDetailWithIconBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 flow registration slots; the casts take bound views from slots 1 to 4 and id-mapped
        // views from 5 to 7.
        super(bindingComponent, view, 3, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[7], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[1]);
        // Every bit set until invalidateAll below swaps in 16; both values select all branches.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the binding tags used by mapBindings; setRootTag then attaches this binding to
        // the root view.
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(view);
        // Starts the first full pass; without a model it writes the null-model defaults.
        invalidateAll();
    }
}
