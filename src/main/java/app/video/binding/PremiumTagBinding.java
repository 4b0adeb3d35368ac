/*
 * Binds a recommendation row (icon, label text and premium tag) to a RecommendationItem.
 * setPremiumTagState stores the item and marks it dirty. executeBindings then reads the title,
 * image URL, locked flag and premium flag from the item and applies them to the views in one pass.
 * Nothing is observed, so the views change only when a new item is set or everything is
 * invalidated.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import player.ui.ViewExtensionsKt;
import app.ui.converters.VisibilityUtils;
import ott.android.core.ui.widgets.PremiumTagView;
import app.recommendation.RecommendationItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.tou.android.video.BindingVariables;

public class PremiumTagBinding extends PremiumTagBindingBase {
    /**
     * With no includes and no id-only views, mapBindings finds all four slots by their binding
     * tags alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * initial all-ones value.
     */
    private long dirtyFlags = -1L;

    public PremiumTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PremiumTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the item is read but not observed. Slot order: 0 root, 1 icon, 2
        // label, 3 premium tag.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (PremiumTagView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[2]
        );

        this.iconView.setTag(null);
        this.premiumTag.setTag(null);
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RecommendationItem viewModel = this.item;
        String title1 = null;
        int premiumTagVisible = 0;
        String imageUrl = null;
        boolean isLocked = false;
        String title = null;
        boolean premiumTag = false;

        // Either bit triggers the whole update. With a null item the views still receive a null
        // image URL, a null title, an unlocked state and the tag visibility computed for false.
        boolean hasViewModel = (dirtyFlags & 3L) != 0;

        if (hasViewModel) {
            if (viewModel != null) {
                title1 = viewModel.getTitle();
                isLocked = viewModel.isLocked();
                // This local premiumTag is the item's premium flag and is separate from the
                // this.premiumTag view it later drives.
                premiumTag = viewModel.isPremium();
                imageUrl = viewModel.getImageUrl();
            }
            premiumTagVisible = VisibilityUtils.visibilityIfVisible(premiumTag);
            title = title1;
        }
        if (hasViewModel) {
            ViewExtensionsKt.loadImage(this.iconView, imageUrl, 0.5f);
            this.premiumTag.setVisibility(premiumTagVisible);
            ViewExtensionsKt.setPremiumTagLocked(this.premiumTag, isLocked);
            TextViewBindingAdapter.setText(this.labelText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, so earlier bits are replaced by 0x2, which the mask of 3 in
            // executeBindings includes.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the item id is handled; any other id returns false and is not stored.
        if (BindingVariables.item == variableId) {
            setPremiumTagState((RecommendationItem) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setPremiumTagState(RecommendationItem viewModel) {
        this.item = viewModel;
        synchronized (this) {
            // Bit 0x1 is enough for the mask of 3 in executeBindings to redo every view.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
}
