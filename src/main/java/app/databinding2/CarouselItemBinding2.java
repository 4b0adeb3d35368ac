/*
 * Binds a 25-view carousel card layout to an OttCarouselViewModel. setViewModel stores the model
 * and sets dirty bit 1; invalidateAll, called at the end of the constructor, sets bit 2.
 * executeBindings reads the model's lineup item, availability, placeholder and image ratio,
 * derives texts, visibilities, a call-to-action model and one image URL, and pushes them into
 * views inherited from CarouselItemBinding. Bits 4 and 8 are set by no setter; executeBindings
 * adds them to its local copy to choose which item image to resolve. The model is not observed, so
 * views change only after a new setViewModel or invalidateAll.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.content.model.Badge;
import app.content.model.Image;
import app.content.model.ImageRatio;
import app.content.model.LineupItem;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.BadgeViewBindingsKt;
import app.ui4.ViewBindingsKt;
import app.ui5.ButtonCtaKt;
import app.ui5.TextViewFontKt;
import cta.CtaModel;
import image.ImageLoader;
import ott.android.component.logo.LogoImageView;
import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;
import tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel;

public class CarouselItemBinding2 extends CarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps ids of views without binding expressions to slots 11 through 24 of the array that
     * mapBindings fills.
     */
    private static final SparseIntArray VIEW_IDS;

    private long mDirtyFlags;

    public CarouselItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 25 is the total slot count, 0 through 24, covering both the tagged views and the views
        // listed in VIEW_IDS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OttCarouselViewModel viewModel = this.viewModel;
        // Bits 1 and 2 both mean rebuild everything from the model: bit 1 is a model swap, bit 2 a
        // full invalidation.
        long dirtyViewModel = dirtyFlags & 0x3L;
        CtaModel itemModel;
        boolean isCard;
        int thumbnailVisibility;
        Image logoImage;
        Badge progress;
        String note;
        String thumbnail;
        int progressVisibility;
        boolean isAvailable;
        LineupItem item;
        int noteVisibility;
        Drawable placeholderDrawable;
        String title;

        if (dirtyViewModel != 0) {
            ImageRatio imageRatio;
            // A null model gives a null item, false availability, no placeholder and no ratio, so
            // every view is cleared rather than left showing old data.
            if (viewModel != null) {
                item = viewModel.getItem();
                isAvailable = viewModel.isAvailable();
                placeholderDrawable = viewModel.getPlaceholderDrawable();
                imageRatio = viewModel.getImageRatio();
            } else {
                imageRatio = null;
                item = null;
                isAvailable = false;
                placeholderDrawable = null;
            }

            // Every text, badge and logo value comes from the item; a null item clears them all.
            if (item != null) {
                logoImage = item.getPosterImage();
                title = item.getTitle();
                progress = item.getProgress();
                note = item.getNote();
                thumbnail = item.getThumbnail();
            } else {
                logoImage = null;
                title = null;
                progress = null;
                note = null;
                thumbnail = null;
            }

            // Both the model and the item are needed; otherwise the action button receives a null
            // model.
            itemModel = viewModel != null && item != null ? viewModel.createItemModel(item) : null;

            // A null ratio is not CARD, so it takes the secondary-image branch below.
            isCard = imageRatio == ImageRatio.CARD;

            // Cards resolve the primary image, other ratios the secondary one
            if (dirtyViewModel != 0) {
                if (isCard) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Each visibility comes from the same value its view shows: progress for the badge,
            // note for the caption, thumbnail for the subtitle.
            progressVisibility = VisibilityUtils.visibleIfNotNull(progress);
            noteVisibility = VisibilityUtils.visibleIfNotNull(note);
            thumbnailVisibility = VisibilityUtils.visibleIfNotEmpty(thumbnail);
        } else {
            // With neither bit 1 nor bit 2 set, bits 4 and 8 are never added and no block below
            // applies anything, so these defaults never reach a view.
            itemModel = null;
            isAvailable = false;
            isCard = false;
            progressVisibility = 0;
            noteVisibility = 0;
            item = null;
            thumbnailVisibility = 0;
            placeholderDrawable = null;
            logoImage = null;
            title = null;
            progress = null;
            note = null;
            thumbnail = null;
        }

        String secondaryImageUrl;
        // Read only for non-card ratios; a null item or a null secondary image yields a null URL.
        if ((dirtyFlags & 0x4L) != 0) {
            Image secondaryImage;
            if (item != null) {
                secondaryImage = item.getSecondaryImage();
            } else {
                secondaryImage = null;
            }
            if (secondaryImage != null) {
                secondaryImageUrl = secondaryImage.getUrl();
            } else {
                secondaryImageUrl = null;
            }
        } else {
            secondaryImageUrl = null;
        }

        String primaryImageUrl;
        // Read only for the card ratio; a null item or a null primary image yields a null URL.
        if ((dirtyFlags & 0x8L) != 0) {
            Image primaryImage;
            if (item != null) {
                primaryImage = item.getPrimaryImage();
            } else {
                primaryImage = null;
            }
            if (primaryImage != null) {
                primaryImageUrl = primaryImage.getUrl();
            } else {
                primaryImageUrl = null;
            }
        } else {
            primaryImageUrl = null;
        }

        long dirtyImage = dirtyFlags & 0x3L;
        // Example: a CARD ratio sets bit 8, so a primary image with URL "u" gives imageUrl "u" and
        // the secondary image is never read; any other ratio resolves the secondary image instead.
        String imageUrl = dirtyImage != 0 ? (isCard ? primaryImageUrl : secondaryImageUrl) : null;

        if (dirtyImage != 0) {
            // Everything in this block runs on either a model swap or a full invalidation; there
            // is no finer tracking per property.
            TextViewBindingAdapter.setText(this.captionView, note);
            this.captionView.setVisibility(noteVisibility);
            ViewBindingAdapter.setBackground(this.background, placeholderDrawable);
            // The thumbnail string serves both as the subtitle text and as the input to its
            // visibility.
            TextViewBindingAdapter.setText(this.subtitleView, thumbnail);
            this.subtitleView.setVisibility(thumbnailVisibility);
            this.contentBadgeView.setVisibility(progressVisibility);

            BadgeViewBindingsKt.bindBadge(this.contentBadgeView, progress);

            ButtonCtaKt.applyCta(this.primaryActionBtn, itemModel);
            // One placeholder drawable backs both the background view and the focus overlay.
            ViewBindingAdapter.setBackground(this.focusOverlay, placeholderDrawable);

            // Receives the URL chosen above, which is null when the item or the chosen image is
            // absent.
            ImageLoader.loadImage(this.imageView,
                    imageUrl, 0, null, null,
                    null);
            // The model's availability flag drives the premium tag on the rating view.
            ViewBindingsKt.setPremiumTag(this.ratingView, isAvailable);

            // The provider logo shows the item's poster image, and its content description reuses
            // the title when the SDK level reported by ViewDataBinding is at least 4.
            this.providerImageView.setLogoImage(logoImage);
            TextViewBindingAdapter.setText(this.titleView, title);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.providerImageView.setContentDescription(title);
            }
        }
        // The font does not depend on the model, so it is applied only on full invalidation (bit
        // 2) and not on each model swap.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewFontKt.applyFont(this.titleView, "ott_medium");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException; any id other than viewModel
            // returns false and changes nothing.
            setViewModel((tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending while any bit is set, including the -1 the constructor stores before
        // invalidateAll runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OttCarouselViewModel viewModel) {
        // The model is kept as a plain reference with no updateRegistration call, and
        // onFieldChange returns false for every notification.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending bit 1, but bit 2 also rebinds from the current model, so
            // that change is still applied.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CarouselItemBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] objects) {
        // Local field count 0 means nothing observable is registered. Each cast pairs a mapped
        // slot with a parent field in the parent's parameter order and throws ClassCastException
        // if the layout holds a different view type.
        super(bindingComponent, root, 0
                , (View) objects[17]
                , (TextView) objects[5]
                , (ConstraintLayout) objects[11]
                , (View) objects[1]
                , (ConstraintLayout) objects[19]
                , (com.google.android.material.textview.MaterialTextView) objects[8]
                , (Guideline) objects[24]
                , (View) objects[14]
                , (BadgeView) objects[4]
                , (ConstraintLayout) objects[0]
                , (FrameLayout) objects[22]
                , (MaterialButton) objects[10]
                , (ConstraintLayout) objects[12]
                , (View) objects[3]
                , (Guideline) objects[13]
                , (ImageView) objects[2]
                , (Guideline) objects[23]
                , (Guideline) objects[18]
                , (PremiumTagView) objects[9]
                , (Barrier) objects[21]
                , (Barrier) objects[20]
                , (LogoImageView) objects[6]
                , (MaterialTextView) objects[7]
                , (View) objects[15]
                , (Group) objects[16]
        );
        // -1 marks every bit dirty until invalidateAll narrows it to 2.
        this.mDirtyFlags = -1;

        // Only the views with expressions (slots 1 to 10) are listed here.
        this.background.setTag(null);
        this.imageView.setTag(null);
        this.focusOverlay.setTag(null);
        this.contentBadgeView.setTag(null);
        this.captionView.setTag(null);
        this.providerImageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.ratingView.setTag(null);
        this.primaryActionBtn.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // Schedules the first pass, which fills every bound view.
        invalidateAll();
    }

    static {
        // These views get no expressions but still get slots, so the parent constructor can expose
        // them as fields.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.primary_content_guidelin_1, 11);
        VIEW_IDS.put(ResourceIds.image_layout_above, 12);
        VIEW_IDS.put(ResourceIds.image_bottom, 13);
        VIEW_IDS.put(ResourceIds.text_overlay, 14);
        VIEW_IDS.put(ResourceIds.top_bar_title_clip_boundry, 15);
        VIEW_IDS.put(ResourceIds.text_margin_guide_line, 16);
        VIEW_IDS.put(ResourceIds.caption_view, 17);
        VIEW_IDS.put(ResourceIds.hero_text_start_guideline, 18);
        VIEW_IDS.put(ResourceIds.content_layout2, 19);
        VIEW_IDS.put(ResourceIds.hero_image_start_guide_line, 20);
        VIEW_IDS.put(ResourceIds.card_image_start_guide_line, 21);
        VIEW_IDS.put(ResourceIds.badge, 22);
        VIEW_IDS.put(ResourceIds.primary_content_1, 23);
        VIEW_IDS.put(ResourceIds.hero_text_end_guideline, 24);
    }
}
