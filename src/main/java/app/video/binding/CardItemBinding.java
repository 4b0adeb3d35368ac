/*
 * Binds an episode card model to a card layout whose views fill twenty slots. It sets text,
 * visibility, an enabled alpha, a play or lock icon and the card's stroke width. setViewModel
 * marks bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings
 * later takes the flags, reads every model value once and writes all of the views in one pass. No
 * observable fields are registered, so a change inside the model only reaches the views after
 * setViewModel or invalidateAll is called again.
 */
package app.video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardItemBinding extends VideoCardBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 10 to 19 of the array that mapBindings fills, so those views
     * can be found by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.tou.android.video.ViewIds.guidelineStart, 10);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.guidelineTop, 11);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.guidelineEnd, 12);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.guidelineBottom, 13);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.guidelineCenter, 14);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.detailsContainer, 15);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.thumbnailImage, 16);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.progressBar, 17);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.badgeText, 18);
        sViewsWithIds.put(tv.tou.android.video.ViewIds.captionText, 19);
    }
    /**
     * Slot 9 of the mapped views has no field in the superclass, so this binding keeps it itself.
     */
    private final TextView mboundView9;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before any pass has run. Bit
     * 0x1 means the model was replaced and bit 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 20-slot array, and the private constructor
        // unpacks that array into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local field slots, which matches onFieldChange watching nothing. The slot order
        // here must match the superclass constructor's parameter order, or views end up cast into
        // the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer point
        // at binding markers.
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.ratingText.setTag(null);
        this.infoText.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.overlay.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view even if no model is ever set, so the stroke,
        // alpha and visibility start from the null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because any set bit leads
                // executeBindings through the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalRef, int fieldId) {
        // Nothing was registered with updateRegistration, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the episodeCard variable id is accepted. Any other id leaves the binding untouched
        // and returns false.
        if (tv.tou.android.video.BindingVariables.episodeCard == variableId) {
            setViewModel((app.episodecard.EpisodeCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.episodecard.EpisodeCard ViewModel) {
        // Stores the model in the superclass field viewModel. The dirty bit is then set under the
        // lock before requestRebind schedules the pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.episodeCard);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a setViewModel that runs during
        // this pass sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass uses one model even if the field is
        // replaced meanwhile.
        app.episodecard.EpisodeCard viewModel = this.viewModel;
        int viewModelIconVal = 0;
        java.lang.String viewModelInfoTitleStringValue = null;
        java.lang.String viewModelDurationStringValue = null;
        boolean viewModelPremium = false;
        java.lang.String viewModelTitleStringValue = null;
        java.lang.String viewModelRatingStringValue = null;
        boolean viewModelShouldShowPipeAroundInfoTitle = false;
        boolean viewModelShouldShowActionButtonOnCard = false;
        boolean viewModelShouldShowSignInLabel = false;
        boolean viewModelIsLocked = false;
        boolean viewModelIsNotLocked = false;
        int viewModelStrokePixels = 0;
        int viewModelInfoTitleIntegerDisplayed = 0;
        int viewModelDurationIntegerDisplayed = 0;
        int viewModelTitleIntegerDisplayed = 0;
        int viewModelRatingStringValueIntegerDisplayed = 0;
        int viewModelShouldShowPipeAroundInfoTitleIntege = 0;
        int viewModelShouldShowActionButtonOnCardIntegerDispl = 0;
        int viewModelShouldShowSignInLabelIntegerDispla = 0;
        // Bits 0x1 and 0x2 lead to the same full recompute, because no individual model property
        // is tracked.
        if ((dirtyFlags & 0x3L) != 0) {
                android.content.res.Resources viewModelCardViewResources = getRoot().getContext().getResources();
                // With a null model the strings stay null, the booleans stay false and the icon id
                // stays 0. Every label then goes through visibleIfNotNull(null), and
                // viewModelIsNotLocked ends up true.
                if (viewModel != null) {
                    viewModelIconVal = viewModel.getIconRes();
                    viewModelInfoTitleStringValue = viewModel.getInfoTitle();
                    viewModelDurationStringValue = viewModel.getDuration();
                    viewModelPremium = viewModel.isPremium();
                    viewModelTitleStringValue = viewModel.getTitle();
                    viewModelRatingStringValue = viewModel.getRating();
                    viewModelShouldShowPipeAroundInfoTitle = viewModel.getShouldShowPipeAroundInfoTitle();
                    viewModelShouldShowActionButtonOnCard = viewModel.getShouldShowActionButtonOnCard();
                    viewModelShouldShowSignInLabel = viewModel.getShouldShowSignInLabel();
                    viewModelIsLocked = viewModel.isLocked();
                }
                // stroke width of the card comes from the dimension resource given by the card model
                if (viewModelIconVal != 0) {
                    viewModelStrokePixels = viewModelCardViewResources.getDimensionPixelSize(viewModelIconVal);
                }
                viewModelInfoTitleIntegerDisplayed = app.ui.converters.VisibilityUtils.visibleIfNotNull(viewModelInfoTitleStringValue);
                viewModelDurationIntegerDisplayed = app.ui.converters.VisibilityUtils.visibleIfNotNull(viewModelDurationStringValue);
                viewModelTitleIntegerDisplayed = app.ui.converters.VisibilityUtils.visibleIfNotNull(viewModelTitleStringValue);
                viewModelRatingStringValueIntegerDisplayed = app.ui.converters.VisibilityUtils.visibleIfNotNull(viewModelRatingStringValue);
                viewModelShouldShowPipeAroundInfoTitleIntege = app.ui.converters.VisibilityUtils.visibilityIfVisible(viewModelShouldShowPipeAroundInfoTitle);
                viewModelShouldShowActionButtonOnCardIntegerDispl = app.ui.converters.VisibilityUtils.visibilityIfVisible(viewModelShouldShowActionButtonOnCard);
                viewModelShouldShowSignInLabelIntegerDispla = app.ui.converters.VisibilityUtils.visibilityIfVisible(viewModelShouldShowSignInLabel);
                // The enabled-alpha helper takes the enabled state, so the lock flag is inverted
                // here. For example, a locked card gives false for every label below.
                viewModelIsNotLocked = !viewModelIsLocked;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail's visibility and the overlay's visibility both come from the
            // action-button flag.
            this.thumbnailImage.setVisibility(viewModelShouldShowActionButtonOnCardIntegerDispl);
            // The helper gets the lock and premium flags plus three drawables, which are loaded
            // again on every pass. The helper decides which drawable to show.
            player.ui.ViewExtensionsKt.setPlayLockIcon(this.thumbnailImage, viewModelIsLocked, viewModelPremium,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), design.DrawableIds.iconPlay),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), design.DrawableIds.iconLocked),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), design.DrawableIds.iconPremium));
            player.ui.ViewExtensionsKt.setViewEnabledAlpha(this.titleText, viewModelIsNotLocked);
            // titleText gets only its alpha and a visibility taken from the pipe flag. Its text is
            // not set here.
            this.titleText.setVisibility(viewModelShouldShowPipeAroundInfoTitleIntege);
            player.ui.ViewExtensionsKt.setViewEnabledAlpha(this.subtitleText, viewModelIsNotLocked);
            // subtitleText shows the duration string and hides or shows by that same string's null
            // check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDurationStringValue);
            this.subtitleText.setVisibility(viewModelDurationIntegerDisplayed);
            player.ui.ViewExtensionsKt.setViewEnabledAlpha(this.durationText, viewModelIsNotLocked);
            // durationText shows the info title, with its visibility following that string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelInfoTitleStringValue);
            this.durationText.setVisibility(viewModelInfoTitleIntegerDisplayed);
            player.ui.ViewExtensionsKt.setViewEnabledAlpha(this.ratingText, viewModelIsNotLocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, viewModelRatingStringValue);
            this.ratingText.setVisibility(viewModelRatingStringValueIntegerDisplayed);
            // The same rating string is also passed to setRatingDescription for this view.
            player.ui.ViewExtensionsKt.setRatingDescription(this.ratingText, viewModelRatingStringValue);
            player.ui.ViewExtensionsKt.setViewEnabledAlpha(this.infoText, viewModelIsNotLocked);
            // infoText shows the model's title, with its visibility following that string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelTitleStringValue);
            this.infoText.setVisibility(viewModelTitleIntegerDisplayed);
            // The slot-9 view only changes visibility, following the sign-in label flag.
            this.mboundView9.setVisibility(viewModelShouldShowSignInLabelIntegerDispla);
            this.overlay.setVisibility(viewModelShouldShowActionButtonOnCardIntegerDispl);
            // The stroke width stays 0 while no card is set.
            this.cardView.setStrokeWidth(viewModelStrokePixels);
        }
    }

}
