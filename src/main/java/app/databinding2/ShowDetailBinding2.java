/*
 * Binds one lineup item of a show screen. The item state supplies texts, visibilities, progress
 * and a badge. The show view model decides, by tier, whether the play card, primary button and
 * premium tag show. The action model is used only when the secondary button is clicked. Each
 * setter ORs its own bit into mDirtyFlags and schedules a rebind, and executeBindings reads the
 * bits once and reruns only the groups of views whose inputs changed. None of the three variables
 * is registered for observation, so changes inside them appear only after a setter is called
 * again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.sponsor.UrlCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import badge.BadgeIcon;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.content.model.Message;
import app.content.model.Tier;
import app.ui.converters.VisibilityUtils;
import ott.android.component.shared.ui.button.UnderlineButton;
import resources.BR;
import shared.DrawableIds;
import app.resources3.ResourceIds;
import ott.show.state.ShowUiState;
import app.show.bindings.ViewBindingsKt;
import tv.tou.android.show.viewmodels.OttShowViewModel;
import app.ui4.BadgeViewBindingsKt;
import app.binding.ViewBindingAdapters;

public class ShowDetailBinding2 extends ShowBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 19 to 27 of the bindings array.
        sViewsWithIds.put(ResourceIds.show_card, 19);
        sViewsWithIds.put(ResourceIds.show_card_content, 20);
        sViewsWithIds.put(ResourceIds.show_image, 21);
        sViewsWithIds.put(ResourceIds.show_image_container, 22);
        sViewsWithIds.put(ResourceIds.show_barrier, 23);
        sViewsWithIds.put(ResourceIds.show_label, 24);
        sViewsWithIds.put(ResourceIds.show_secondary_label, 25);
        sViewsWithIds.put(ResourceIds.show_secondary_barrier, 26);
        sViewsWithIds.put(ResourceIds.show_divider, 27);
    }
    // views
    private final ConstraintLayout mBoundView0;
    /**
     * Built from this binding as ClickHandler.Listener with source id 1, and attached to
     * secondaryButton only on full rebinds.
     */
    private final View.OnClickListener mCallback;
    // pending change bits; 0x10 stands for a full rebind
    private long mDirtyFlags = -1L;

    public ShowDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the bindings array size, slots 0 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ShowDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local-field slot, slot 0 in onFieldChange. The arguments follow
        // ShowBinding2's parameter order; the single null argument has no slot in this array, so
        // that field is null here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (ott.android.core.ui.widgets.PremiumTagView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (ott.android.component.shared.views.widgets.BadgeView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (ott.android.component.shared.ui.button.UnderlineButton) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (ott.android.component.shared.ui.button.UnderlineButton) bindings[16]
            , (ott.android.component.shared.ui.button.UnderlineButton) bindings[18]
            , (ott.android.component.shared.ui.button.UnderlineButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , null
            , (android.view.View) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[27]
        );
        // Clears the tags the layout set on each bound view so mapBindings could find it.
        this.primaryButton.setTag(null);
        this.premiumTag.setTag(null);
        this.progressBar.setTag(null);
        this.badge.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionText.setTag(null);
        this.infoTitleText.setTag(null);
        this.tierText.setTag(null);
        this.signInButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.shareButton.setTag(null);
        this.playbackStatusText.setTag(null);
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.seasonText.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false only for ids other than itemModel, actionModel and showViewModel.
        if (BR.itemModel == variableId) {
            setItemModel((ShowUiState.OttShowTabLineupItemUiState) variable);
        }
        else if (BR.actionModel == variableId) {
            setActionModel((UrlCallback) variable);
        }
        else if (BR.showViewModel == variableId) {
            setShowViewModel((OttShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable ShowUiState.OttShowTabLineupItemUiState ItemModel) {
        // No updateRegistration call, so edits inside the item state show only when this setter
        // runs again. Bit 0x2 reruns both the item group and the tier group.
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    @Override
    public void setActionModel(@Nullable UrlCallback ActionModel) {
        // Bit 0x4 is in no executeBindings mask, so the rebind changes no view; the action model
        // is read only when the secondary button is clicked.
        this.actionModel = ActionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionModel);
        super.requestRebind();
    }
    @Override
    public void setShowViewModel(@Nullable OttShowViewModel ShowViewModel) {
        // Bit 0x8 reruns only the tier group; the item's texts are not re-read.
        this.showViewModel = ShowViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is handled; any other slot returns false.
                return onChangeShowState((MediaCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowState(MediaCardBinding ShowState, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during the pass
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // actionModel is not copied, since no view depends on it.
        ShowUiState.OttShowTabLineupItemUiState itemModel = this.itemModel;
        OttShowViewModel showViewModel = this.showViewModel;
        Tier itemModelTier = null;
        BadgeIcon itemModelBadgeIcon = null;
        java.lang.String itemModelDescription = null;
        java.lang.String formattedInfoTitle = null;
        java.lang.String itemModelDuration = null;
        java.lang.String itemModelTitle = null;
        java.lang.String itemModelMeta = null;
        java.lang.String itemModelRating = null;
        boolean premiumTagShown = false;
        int playLayoutVisibility = 0;
        int primaryButtonVisibility = 0;
        int premiumTagVisibility = 0;
        int premiumContainerVisibility = 0;
        int integerB0IntegerPlaybackStatusPercentage = 0;
        int messagesViewVisibility = 0;
        int infoTitleVisibility = 0;
        int descriptionVisibility = 0;
        int durationVisibility = 0;
        int titleVisibility = 0;
        int ratingVisibility = 0;

        // 0x1a is 0x10|0x8|0x2: a full rebind, a new view model or a new item. For example,
        // setShowViewModel alone (0x8) skips the 0x12 block, so the texts keep their old values
        // while the tier checks rerun.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                java.lang.Integer itemModelPlaybackStatusPercentage = null;
                java.lang.String itemModelInfoTitle = null;
                List<Message> itemModelMessages = null;
                // With a null item every value stays null, so each visibleIfNotNull call gets null
                // and the progress unboxes to 0.
                if (itemModel != null) {
                    itemModelDescription = itemModel.getDescription();
                    itemModelPlaybackStatusPercentage = itemModel.getPlaybackStatusPercentage();
                    itemModelInfoTitle = itemModel.getInfoTitle();
                    itemModelMessages = itemModel.getMessages();
                    itemModelDuration = itemModel.getDuration();
                    itemModelTitle = itemModel.getTitle();
                    itemModelBadgeIcon = itemModel.getBadge();
                    itemModelMeta = itemModel.getMeta();
                    itemModelRating = itemModel.getRating();
                }
                descriptionVisibility = VisibilityUtils.visibleIfNotNull(itemModelDescription);
                // safeUnbox turns a null percentage into 0, so the progress bar shows 0.
                integerB0IntegerPlaybackStatusPercentage = ViewDataBinding.safeUnbox(itemModelPlaybackStatusPercentage);
                infoTitleVisibility = VisibilityUtils.visibleIfNotNull(itemModelInfoTitle);
                // The info title is the text of descriptionText, and through infoTitleVisibility
                // it also sets the visibility of both titleText and descriptionText.
                formattedInfoTitle = itemModelInfoTitle;
                messagesViewVisibility = VisibilityUtils.visibleIfNotNull(itemModelMessages);
                durationVisibility = VisibilityUtils.visibleIfNotNull(itemModelDuration);
                titleVisibility = VisibilityUtils.visibleIfNotNull(itemModelTitle);
                ratingVisibility = VisibilityUtils.visibleIfNotNull(itemModelRating);
            }
            // Read outside the 0x12 block because the tier checks below also rerun when only the
            // view model changed.
            if (itemModel != null) {
                itemModelTier = itemModel.getTier();
            }
            // This is false when there is no view model or no item.
            boolean playShown = showViewModel != null && itemModel != null ? showViewModel.isEpisodeAccessible(itemModel) : false;
            // Computed only when the item changed. Otherwise 0 is a placeholder that is never
            // applied, since rootLayout is set only under 0x12. A null tier counts as not premium.
            premiumContainerVisibility = (dirtyFlags & 0x12L) != 0
                    ? VisibilityUtils.visibilityIfVisible(itemModelTier != null ? itemModelTier.isPremium() : false)
                    : 0;
            // Both flags stay false with no view model or no tier. For example, a null tier with a
            // view model set gives false without calling isItemTierAccessible.
            boolean primaryButtonShown = false;
            if (showViewModel != null) {
                primaryButtonShown = itemModelTier != null && showViewModel.isItemTierAccessible(itemModelTier);
                premiumTagShown = itemModelTier != null && showViewModel.isItemTierPremium(itemModelTier);
            }
            playLayoutVisibility = VisibilityUtils.visibilityIfVisible(playShown);
            primaryButtonVisibility = VisibilityUtils.visibilityIfVisible(primaryButtonShown);
            premiumTagVisibility = VisibilityUtils.visibilityIfVisible(premiumTagShown);
        }
        // Applies the tier-group values; all four views share the 0x1a mask that computed them.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.premiumTag.setVisibility(premiumTagVisibility);
            // The premium tag receives both a visibility and the raw flag through setPremiumTag.
            app.ui4.ViewBindingsKt.setPremiumTag(this.premiumTag, premiumTagShown);
            this.cardView.setVisibility(playLayoutVisibility);
        }
        // Applies the item values only when the item changed or on a full rebind, matching where
        // they were read.
        if ((dirtyFlags & 0x12L) != 0) {
            this.progressBar.setProgress(integerB0IntegerPlaybackStatusPercentage);
            BadgeViewBindingsKt.applyBadgeIcon(this.badge, itemModelBadgeIcon);
            this.titleText.setVisibility(infoTitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, itemModelDescription);
            this.subtitleText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.durationText, itemModelDuration);
            this.durationText.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, formattedInfoTitle);
            this.descriptionText.setVisibility(infoTitleVisibility);
            TextViewBindingAdapter.setText(this.infoTitleText, itemModelMeta);
            TextViewBindingAdapter.setText(this.tierText, itemModelRating);
            this.tierText.setVisibility(ratingVisibility);
            // The rating feeds tierText three ways: as text, as visibility and through
            // bindRatingDescription. The item title likewise feeds favoriteButton, shareButton and
            // playbackStatusText.
            ViewBindingsKt.bindRatingDescription(this.tierText, itemModelRating);
            ViewBindingsKt.bindButtonTitle(this.favoriteButton, itemModelTitle);
            ViewBindingsKt.bindButtonHint(this.shareButton, itemModelTitle);
            TextViewBindingAdapter.setText(this.playbackStatusText, itemModelTitle);
            this.playbackStatusText.setVisibility(titleVisibility);
            this.seasonText.setVisibility(messagesViewVisibility);
            this.rootLayout.setVisibility(premiumContainerVisibility);
        }
        // The listener and the drawable depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.secondaryButton.setOnClickListener(mCallback);
            UnderlineButton underlineButton = this.signInButton;
            // Loads the drawable with the button's own context, so it resolves against that view's
            // theme.
            ViewBindingAdapters.setCompoundDrawable(underlineButton,
                    AppCompatResources.getDrawable(underlineButton.getContext(), DrawableIds.underlineLink));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View source) {
        ShowUiState.OttShowTabLineupItemUiState itemModel = this.itemModel;
        UrlCallback actionModel = this.actionModel;
        // Reads both fields at click time. If either the action model or the item is null, the
        // click does nothing.
        if (actionModel != null && itemModel != null) {
            actionModel.openUrl(itemModel.getExternalUrl());
        }
    }
}
