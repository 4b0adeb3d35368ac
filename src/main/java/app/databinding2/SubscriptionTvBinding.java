/*
 * Concrete binding for a TV subscription layout with two variables: an availability flag, and a
 * view model whose title flow supplies the value passed to the image loader for the icon. Setters
 * and flow changes set dirty bits (1 title value, 2 availability, 4 view model, 8 full rebind) and
 * request a rebind. executeBindings takes and clears the bits under the lock. It then sets the
 * container and the two texts from availability and reloads the icon from the current title, each
 * only when its mask matches.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.backdrop.BackdropMode;
import com.google.android.material.textview.MaterialTextView;
import app.ui.converters.VisibilityUtils;
import image.ImageLoader;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public class SubscriptionTvBinding extends SubscriptionBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private long mDirtyFlags;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // No included layouts; viewIdMap places the views found by id at slots 5 to 11 of the
        // 12-slot array.
        includes = null;
        viewIdMap.put(ResourceIds.subscriptionGuideline, 5);
        viewIdMap.put(ResourceIds.subscriptionContent, 6);
        viewIdMap.put(ResourceIds.subscriptionTitleText, 7);
        viewIdMap.put(ResourceIds.subscriptionDetailsText, 8);
        viewIdMap.put(ResourceIds.subscriptionInfoText, 9);
        viewIdMap.put(ResourceIds.subscriptionDivider, 10);
        viewIdMap.put(ResourceIds.subscriptionNoteText, 11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title flow registered in executeBindings, is observed; && skips
        // the cast for any other id.
        return localFieldId == 0 && this.onChangeTitle((StateFlow<String>) object, fieldId);
    }

    public SubscriptionTvBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, SubscriptionTvBinding.includes, SubscriptionTvBinding.viewIdMap));
    }

    private boolean onChangeTitle(StateFlow<String> value, int resId) {
        // Only a whole-value change sets bit 1, which belongs to mask 13, so the icon is reloaded.
        if (resId == CharCodes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int actionVisibility = 0;
        long dirtyFlags;
        StateFlow<String> titleFlow = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean availability = this.availability;
        SubscriptionViewModelTv tvViewModel = this.subscriptionViewModel;
        // 0xA is availability bit 2 plus full-rebind bit 8.
        long flag = dirtyFlags & 0xA;
        int actionGone = 0;
        if (flag != 0) {
            // safeUnbox turns a null availability into false, so before setAvailability runs both
            // visibilities are computed from false.
            boolean isAvailable = ViewDataBinding.safeUnbox(availability);
            actionGone = VisibilityUtils.visibilityIfGone(isAvailable);
            actionVisibility = VisibilityUtils.visibilityIfVisible(isAvailable);
        }
        String title = null;
        // 13 = 1 + 4 + 8: a new title value, a new view model or a full rebind each reread the
        // flow.
        if ((dirtyFlags & 13L) != 0L) {
            if (tvViewModel != null) {
                titleFlow = tvViewModel.getTitleFlow();
            }
            // Registering under local id 0 routes later title emissions to onChangeTitle through
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleFlow);
            if (titleFlow != null) {
                title = titleFlow.getValue();
            }
        }
        if ((dirtyFlags & 13L) != 0L) {
            // title stays null when there is no view model or flow, and null is then passed to the
            // loader.
            ImageLoader.loadImage(this.icon, title, 0, null, BackdropMode.NONE, null);
        }
        // Same mask as the computation above, so the views only receive computed values.
        if ((dirtyFlags & 10L) != 0L) {
            this.container.setVisibility(actionGone);
            this.footerText.setVisibility(actionVisibility);
            this.legalText.setVisibility(actionVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 is enough, because both masks tested in executeBindings (0xA and 13)
            // include it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.availability == variableId) {
            this.setAvailability((Boolean)variable);
            return true;
        }
        else if (CharCodes.viewModel == variableId) {
            this.setSubscriptionViewModel((SubscriptionViewModelTv)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAvailability(Boolean availability) {
        this.availability = availability;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(CharCodes.availability);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionViewModel(SubscriptionViewModelTv tvViewModel) {
        this.subscriptionViewModel = tvViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    private SubscriptionTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 makes room for the single observed title flow at id 0; slot 0 is
        // the root ConstraintLayout.
        super(bindingComponent, root, 1, (View) bindings[10], (ImageView) bindings[4], (ConstraintLayout) bindings[3],
                (MaterialTextView) bindings[11], (Guideline) bindings[5], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[0], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[7], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        // This all-ones value is replaced by 8 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        this.icon.setTag((Object)null);
        this.container.setTag((Object)null);
        this.actionContainer.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.legalText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
