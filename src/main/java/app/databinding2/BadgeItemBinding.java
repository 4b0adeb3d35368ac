/*
 * Binds one search-result row to a SearchItemUIState and an ActionCallbacks. Setters store a
 * model, mark a dirty bit and request a rebind. executeBindings later pushes the model's titles,
 * air date, image, premium tag and lock state into the views. Bit 1 marks the item model, bit 2
 * the callbacks and bit 4 a full invalidation, and only bit 4 attaches the root click listener. A
 * click on the row reads both stored models at click time and forwards the item's URL to the
 * callbacks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;

import actions.ActionCallbacks;
import app.backdrop.BackdropMode;
import app.ui.converters.VisibilityUtils;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui4.TextViewBindingsKt;
import app.ui4.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageLoader;
import search.SearchItemUIState;
import callback.ClickHandler;
import theme.AttrIds;

public class BadgeItemBinding extends BadgePremiumBinding implements ClickHandler.Listener {
    /**
     * No included layouts, so only tagged views and the two ID-mapped views below fill the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ImageView iconView;
    private final View.OnClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views without a binding tag are found by ID and placed at slots 6 and 7, after the
        // tagged slots 0 to 5; the constructor casts those slots to CardView and BadgeView.
        sparseIntArray.put(ResourceIds.image_card, 6);
        sparseIntArray.put(ResourceIds.badge, 7);
    }

    public BadgeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indices 0 to 7, matching the highest slot used in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so the layout must hold exactly
        // those view types at those indices or the cast throws; slot 0 is the root and slot 1 the
        // image kept locally.
        super(bindingComponent, root, 0, (BadgeView) bindings[7], (TextView) bindings[4], (PremiumTagView) bindings[5], (MaterialTextView) bindings[2], null, (CardView) bindings[6], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Tags are cleared once the views are mapped, since they were only needed to locate them.
        this.titleText.setTag(null);
        this.premiumTag.setTag(null);
        this.subtitleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.iconView = imageView;
        imageView.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this row
        // has a single clickable view.
        this.clickListener = new ClickHandler(this, 1);
        // Leaves only bit 4 set, so the first executeBindings both fills the views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter running at the same time either
        // lands before the snapshot or sets a bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchItemUIState itemModel = this.premiumModel;
        // Mask 5 covers bit 1 (item model) and bit 4 (invalidation); bit 2 alone changes no view
        // because the callbacks are read only on click. Example: after setPremiumModel the flags
        // are 1, 1 & 5 = 1, so the views refresh while the listener is not reassigned.
        long dirtyFlags2 = 5 & dirtyFlags;
        String airDate = null;
        int titleTextVisibility = 0;
        boolean isContentLocked;
        int subtitleTextVisibility;
        int premiumTagVisibility;
        String title;
        String imageUrl;
        String infoTitle;
        if (dirtyFlags2 != 0) {
            boolean premiumTagShown;
            if (itemModel != null) {
                imageUrl = itemModel.getImageUrl();
                title = itemModel.getTitle();
                airDate = itemModel.getAirDateText();
                premiumTagShown = itemModel.getShouldShowPremiumTag();
                isContentLocked = itemModel.isContentLocked();
                infoTitle = itemModel.getInfoTitle();
            } else {
                infoTitle = null;
                title = null;
                premiumTagShown = false;
                isContentLocked = false;
                imageUrl = null;
            }
            subtitleTextVisibility = VisibilityUtils.visibleIfNotEmpty(airDate);
            premiumTagVisibility = VisibilityUtils.visibilityIfVisible(premiumTagShown);
            titleTextVisibility = VisibilityUtils.visibleIfNotEmpty(infoTitle);
        } else {
            infoTitle = null;
            imageUrl = null;
            title = null;
            premiumTagVisibility = 0;
            isContentLocked = false;
            subtitleTextVisibility = 0;
        }
        if (dirtyFlags2 != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            int pipeColor = AttrIds.pipe_color;
            // The info title goes into titleText and the model's title into priceText below, each
            // with the pipe colour resolved from that view's own resources.
            TextViewBindingsKt.setColoredPipeText(this.titleText, infoTitle, ViewDataBinding.getColorFromResource(this.titleText, pipeColor));
            this.premiumTag.setVisibility(premiumTagVisibility);
            ViewBindingsKt.setPremiumTag(this.premiumTag, isContentLocked);
            TextViewBindingAdapter.setText(this.subtitleText, airDate);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            ImageLoader.loadImage(this.iconView, imageUrl, 0, null, BackdropMode.LOADING, null);
            TextViewBindingsKt.setColoredPipeText(this.priceText, title, ViewDataBinding.getColorFromResource(this.priceText, pipeColor));
            // The content description is set only on API level 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(title);
            }
        }
        // The listener instance never changes, so it is attached only on full invalidation rather
        // than on every model change.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any set bit counts, including bit 2 from setBadgeModel, even though executeBindings
        // updates no view for it.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller knows the variable does not belong to
        // this layout; a known id with a value of the wrong type throws on the cast.
        if (CharCodes.premiumModel == variableId) {
            setPremiumModel((SearchItemUIState) variable);
        } else if (CharCodes.badgeModel != variableId) {
            return false;
        } else {
            setBadgeModel((ActionCallbacks) variable);
        }
        return true;
    }

    @Override // app.databinding2.BadgePremiumBinding
    public void setPremiumModel(SearchItemUIState premiumModel) {
        this.premiumModel = premiumModel;
        synchronized (this) {
            // The model is read only when executeBindings runs, so several setter calls before
            // that pass coalesce into one update.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.premiumModel);
        super.requestRebind();
    }

    @Override // app.databinding2.BadgePremiumBinding
    public void setBadgeModel(ActionCallbacks badgeModel) {
        this.badgeModel = badgeModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.badgeModel);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ActionCallbacks popupCallbacks = this.badgeModel;
        SearchItemUIState itemModel = this.premiumModel;
        // Both models must be set; if either is null the click does nothing.
        if (popupCallbacks != null && itemModel != null) {
            popupCallbacks.onUrlClicked(itemModel.getUrl());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingFlag) {
        return false;
    }
}
