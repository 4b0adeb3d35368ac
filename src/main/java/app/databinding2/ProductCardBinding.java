/*
 * Binds a lineup card from an item UI state and a Tier. executeBindings reads the title, info
 * title, badge, duration, rating, playback percentage and show flags from the item. It turns each
 * flag and each null check into a visibility and writes text, visibility, progress, badge and
 * premium tag to the card's views. The tier badge on the image view combines the Tier view model
 * with the item's own tier. No observables are registered, so rebinds come only from the two
 * setters and invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;

import badge.BadgeIcon;
import app.content.model.Tier;
import app.ui.converters.VisibilityUtils;
import app.ui4.TextViewBindingsKt;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import ott.show.state.ShowUiState;
import app.show.bindings.TierBadgeKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import theme.AttrIds;
import app.ui4.BadgeViewBindingsKt;
import app.ui4.ViewBindingsKt;

public class ProductCardBinding extends MediaCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mPremiumLabel;
    /**
     * Bits: 1 item set, 2 tier set, 4 full rebind; the value is -1 before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These four views only need ids, with no expressions; they fill slots 12 to 15.
        sparseIntArray.put(ResourceIds.resId2131428805, 12);
        sViewsWithIds.put(ResourceIds.resId2131428337, 13);
        sViewsWithIds.put(ResourceIds.resId2131427658, 14);
        sViewsWithIds.put(ResourceIds.resId2131427528, 15);
    }

    public ProductCardBinding(DataBindingComponent component, View view) {
        // 16 slots: the root at 0, bound views 1 to 11, id'd views 12 to 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order must follow super's parameter order; for example slot 9 is the image view
        // that gets the tier badge and slot 11 is the progress bar.
        super(component, view, 0, (Barrier) bindings[15], (ImageView) bindings[9], (ImageView) bindings[14], (ProgressBar) bindings[11], (ConstraintLayout) bindings[0], (BadgeView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (PremiumTagView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (ConstraintLayout) bindings[13], (View) bindings[8], (CardView) bindings[12]);
        // The bound views' tags are cleared once mapBindings has used them to locate the views.
        this.imageView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.badgeView.setTag((Object) null);
        this.durationText.setTag((Object) null);
        this.genreText.setTag((Object) null);
        this.ratingText.setTag((Object) null);
        this.premiumTagView.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        // The label in slot 10 is bound but not passed to super, so this class keeps it in its own
        // field.
        TextView textView = (TextView) bindings[10];
        this.mPremiumLabel = textView;
        textView.setTag((Object) null);
        this.overlayView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0L) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 4 alone is enough because both masks, 7 and 5, include it.
        synchronized (this) { this.mDirtyFlags = 4L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemViewModel(ShowUiState.OttShowTabLineupItemUiState itemViewModel) {
        this.mItemViewModel = itemViewModel;
        // Bit 1 is in both mask 5, which updates text and visibility, and mask 7, which updates
        // the tier badge, so a new item refreshes everything.
        synchronized (this) { this.mDirtyFlags |= 1L; }
        notifyPropertyChanged(CharCodes.CHAR_93);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Tier viewModel) {
        this.mViewModel = viewModel;
        // Bit 2 is only in mask 7, so a tier change redraws the tier badge and leaves the text
        // views alone.
        synchronized (this) { this.mDirtyFlags |= 2L; }
        notifyPropertyChanged(CharCodes.CHAR_175);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so concurrent setters set fresh bits
        // for the next pass.
        synchronized (this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ShowUiState.OttShowTabLineupItemUiState itemModel = this.mItemViewModel;
        Tier tierModel = this.mViewModel;
        // bits 1 (item), 2 (view model) and 4 (full rebind) all affect the tier image
        boolean tierChanged = (dirtyFlags & 7L) != 0L;
        Tier itemTier = null;
        BadgeIcon badgeIconValue = null;
        String contentTitle = null;
        String infoTitle = null;
        String contentDuration = null;
        String ratingContent = null;
        boolean isContentLocked = false;
        int signInVisibility = 0;
        int titleVisibility = 0;
        int actionButtonVisibility = 0;
        int premiumTagVisibility = 0;
        int progressPercentage = 0;
        int pipeVisibility = 0;
        int infoTitleVisibility = 0;
        int badgeIconVisibility = 0;
        int durationTextVisibility = 0;
        int ratingVisibility = 0;
        if (tierChanged) {
            // Example: after only setViewModel the flags are 2, so tierChanged is true but 2 & 5
            // is 0. The item values keep their defaults and only the tier badge is redrawn.
            if ((dirtyFlags & 5L) != 0L) {
                boolean isSignInVisible = false;
                boolean isActionButtonVisible = false;
                boolean isPremiumTagVisible = false;
                boolean isPipeVisible = false;
                Integer playbackPercentage = null;
                // A null item leaves every string null, every flag false and the percentage null,
                // so each visibility comes from those defaults.
                if (itemModel != null) {
                    isSignInVisible = itemModel.getShouldShowSignIn();
                    contentTitle = itemModel.getTitle();
                    isActionButtonVisible = itemModel.getShouldShowActionButtonOnCard();
                    isPremiumTagVisible = itemModel.getShouldShowPremiumTag();
                    playbackPercentage = itemModel.getPlaybackStatusPercentage();
                    isContentLocked = itemModel.isContentLocked();
                    isPipeVisible = itemModel.getShouldShowPipeAroundInfoTitle();
                    infoTitle = itemModel.getInfoTitle();
                    badgeIconValue = itemModel.getBadge();
                    contentDuration = itemModel.getDuration();
                    ratingContent = itemModel.getRating();
                }
                signInVisibility = VisibilityUtils.visibilityIfVisible(isSignInVisible);
                titleVisibility = VisibilityUtils.visibleIfNotNull(contentTitle);
                actionButtonVisibility = VisibilityUtils.visibilityIfVisible(isActionButtonVisible);
                premiumTagVisibility = VisibilityUtils.visibilityIfVisible(isPremiumTagVisible);
                // safeUnbox turns a null percentage into 0.
                progressPercentage = ViewDataBinding.safeUnbox(playbackPercentage);
                pipeVisibility = VisibilityUtils.visibilityIfVisible(isPipeVisible);
                infoTitleVisibility = VisibilityUtils.visibleIfNotNull(infoTitle);
                badgeIconVisibility = VisibilityUtils.visibleIfNotNull(badgeIconValue);
                durationTextVisibility = VisibilityUtils.visibleIfNotNull(contentDuration);
                ratingVisibility = VisibilityUtils.visibleIfNotNull(ratingContent);
            }
            // Read outside the mask-5 block, so a tier-only change still pairs the new Tier with
            // the item's current tier.
            itemTier = itemModel != null ? itemModel.getTier() : null;
        }
        // Mask 5 (1|4): only an item change or a full rebind rewrites these views.
        if ((5L & dirtyFlags) != 0L) {
            this.imageView.setVisibility(actionButtonVisibility);
            this.progressBar.setProgress(progressPercentage);
            this.badgeView.setVisibility(badgeIconVisibility);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView, badgeIconValue);
            // durationText gets the pipe visibility, while genreText shows the duration string and
            // uses its visibility.
            this.durationText.setVisibility(pipeVisibility);
            TextViewBindingAdapter.setText(this.genreText, contentDuration);
            this.genreText.setVisibility(durationTextVisibility);
            this.ratingText.setVisibility(infoTitleVisibility);
            TextView infoTitleView = this.ratingText;
            // ratingText shows the info title, coloured with the colour looked up through
            // info_title_color on that view.
            TextViewBindingsKt.setColoredText(infoTitleView, infoTitle, ViewDataBinding.getColorFromResource(infoTitleView, AttrIds.info_title_color));
            this.premiumTagView.setVisibility(premiumTagVisibility);
            ViewBindingsKt.setPremiumTag(this.premiumTagView, isContentLocked);
            // subtitleText gets the rating as both its text and its rating description.
            TextViewBindingAdapter.setText(this.subtitleText, ratingContent);
            this.subtitleText.setVisibility(ratingVisibility);
            app.show.bindings.ViewBindingsKt.bindRatingDescription(this.subtitleText, ratingContent);
            TextViewBindingAdapter.setText(this.titleText, contentTitle);
            this.titleText.setVisibility(titleVisibility);
            // The premium label follows the sign-in flag; the overlay and the image view share the
            // action-button visibility.
            this.mPremiumLabel.setVisibility(signInVisibility);
            this.overlayView.setVisibility(actionButtonVisibility);
        }
        if (tierChanged) {
            // itemTier is null when there is no item.
            TierBadgeKt.setTierBadge(this.imageView, tierModel, itemTier);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object itemViewModel) {
        if (CharCodes.CHAR_93 == variableId) {
            setItemViewModel((ShowUiState.OttShowTabLineupItemUiState) itemViewModel);
        } else {
            // Only ids CHAR_93 and CHAR_175 are accepted; any other id returns false without
            // changing state.
            if (CharCodes.CHAR_175 != variableId) return false;
            setViewModel((Tier) itemViewModel);
        }
        return true;
    }
}
