/*
 * Binds one carousel page card to four variables: a lineup item, its position, a lineup notifier
 * and the page view model. Each setter stores its value, sets its own bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock, then updates
 * only the views whose inputs changed. Texts, logo and badge come from the item, and the logoImage
 * backdrop is loaded from the item's primary image URL with the position. The CTA buttons come
 * from the CtaGroup that the view model builds for the item. Bit 0x10 stands for a full
 * invalidation and is part of every mask tested in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.backdrop.BackdropMode;
import app.carousel.cta.CarouselCtaBinder;
import app.content.model.Badge;
import app.content.model.Image;
import app.content.model.LineupItem;
import app.favorites.LineupNotifier;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.BadgeViewBindingsKt;
import cta.CtaGroup;
import cta.CtaModel;
import image.ImageLoader;
import ott.android.component.logo.LogoImageView;
import ott.android.component.shared.views.widgets.BadgeView;
import tv.tou.android.home.viewmodels.CarouselPageViewModel;

public class CarouselPageBinding2 extends CarouselPageBinding {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the IDs listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array for views found by ID rather than by
        // binding tag; slots 12 to 15 are read back in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.badge_view, 12);
        viewsWithIds.put(ResourceIds.backdrop, 13);
        viewsWithIds.put(ResourceIds.description, 14);
        viewsWithIds.put(ResourceIds.google_bottom_one, 15);
    }

    /**
     * Bits: 0x1 content, 0x2 position, 0x4 carousel, 0x8 viewModel, 0x10 full invalidation; -1
     * starts with every bit set.
     */
    private long dirtyFlags = -1;

    /**
     * Root view of the layout, taken from bindings slot 0.
     */
    private final CardView cardView2;

    public CarouselPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 16 is the size of the bindings array, slots 0 through 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and reset under the lock, so a setter called during this pass marks its bit for
        // the next pass instead of having it cleared here.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each variable is read once, so the whole pass works from one consistent set of values.
        LineupItem contentLocal = this.content;
        Integer positionBoxed = this.position;
        LineupNotifier carouselLocal = this.carousel;
        CarouselPageViewModel viewModelLocal = this.viewModel;

        int visibleIfNotNullCtaModel = 0;
        CtaModel ctaModelFavorite = null;
        Image contentPosterImage;
        Badge contentProgress;
        int visibleIfNotNullContentNote;
        String contentPrimaryImageUrl;
        String contentNote;
        String contentThumbnail;
        String contentTitle;

        // 0x1f covers all five bits; when none is set every value stays null or 0 and no view code
        // below runs, since each later check tests a subset of these bits.
        if ((dirtyFlagsLocal & 0x1fL) != 0L) {
            // 0x11 is content or full invalidation; a null item yields null fields and the
            // visibility that visibleIfNotNull gives for null.
            if ((dirtyFlagsLocal & 0x11L) != 0L) {
                if (contentLocal != null) {
                    contentThumbnail = contentLocal.getThumbnail();
                    contentTitle = contentLocal.getTitle();
                    contentNote = contentLocal.getNote();
                    contentPosterImage = contentLocal.getPosterImage();
                    contentProgress = contentLocal.getProgress();
                } else {
                    contentThumbnail = null;
                    contentTitle = null;
                    contentNote = null;
                    contentPosterImage = null;
                    contentProgress = null;
                }
                visibleIfNotNullContentNote = VisibilityUtils.visibleIfNotNull(contentNote);
            } else {
                visibleIfNotNullContentNote = 0;
                contentThumbnail = null;
                contentTitle = null;
                contentNote = null;
                contentPosterImage = null;
                contentProgress = null;
            }
            // 0x13 adds the position bit. Example: setPosition alone leaves 0x2; the 0x11 test
            // fails, 0x13 passes so the URL is re-read, and 0x1d & 0x2 is 0 so no CTA work is
            // done.
            if ((dirtyFlagsLocal & 0x13L) != 0L) {
                Image contentPrimaryImage;
                if (contentLocal != null) {
                    contentPrimaryImage = contentLocal.getPrimaryImage();
                } else {
                    contentPrimaryImage = null;
                }
                // A null primary image gives a null URL, which is still passed to ImageLoader.
                if (contentPrimaryImage != null) {
                    contentPrimaryImageUrl = contentPrimaryImage.getUrl();
                } else {
                    contentPrimaryImageUrl = null;
                }
            } else {
                contentPrimaryImageUrl = null;
            }
        } else {
            visibleIfNotNullContentNote = 0;
            contentThumbnail = null;
            contentNote = null;
            contentTitle = null;
            contentPosterImage = null;
            contentProgress = null;
            contentPrimaryImageUrl = null;
        }
        long positionDirty = dirtyFlagsLocal & 0x13L;
        // safeUnbox turns a null Integer into 0.
        int positionLocal = positionDirty != 0L ? ViewDataBinding.safeUnbox(positionBoxed) : 0;
        // 0x1d is content, carousel, viewModel or full: everything the CTA group or the favorite
        // button binding depends on.
        long ctaDirty = dirtyFlagsLocal & 0x1dL;
        CtaModel ctaModelSecondary;
        CtaModel ctaModelPrimary;
        if (ctaDirty != 0L) {
            CtaGroup ctaGroup;
            if (viewModelLocal != null) {
                // The group is rebuilt on every CTA pass, with a possibly null item; without a
                // view model every CTA model stays null.
                ctaGroup = viewModelLocal.buildCtas(contentLocal);
            } else {
                ctaGroup = null;
            }
            // 0x19 leaves out the carousel bit, so a carousel change alone does not recompute the
            // primary and secondary models or the visibility.
            long ctaButtonsDirty = dirtyFlagsLocal & 0x19L;
            if (ctaButtonsDirty != 0L && ctaGroup != null) {
                ctaModelPrimary = ctaGroup.getPrimary();
                ctaModelSecondary = ctaGroup.getSecondary();
            } else {
                ctaModelPrimary = null;
                ctaModelSecondary = null;
            }
            if (ctaGroup != null) {
                // The favorite model is fetched whenever ctaDirty is set, because the favorite
                // button binding below also runs on carousel-only changes.
                ctaModelFavorite = ctaGroup.getFavorite();
            }
            if (ctaButtonsDirty != 0L) {
                // Outside 0x19 the visibility stays 0, but it is then unused, since the block that
                // applies it needs 0x19 too.
                visibleIfNotNullCtaModel = VisibilityUtils.visibleIfNotNull(ctaModelFavorite);
            }
        } else {
            ctaModelFavorite = null;
            ctaModelPrimary = null;
            ctaModelSecondary = null;
        }
        if ((dirtyFlagsLocal & 0x19L) != 0L) {
            // actionButton and actionButton1 are both bound to the primary model and differ only
            // in the last Boolean argument.
            CarouselCtaBinder.bindCtaButton(this.actionButton, ctaModelPrimary, viewModelLocal, null, null, null, Boolean.FALSE);
            CarouselCtaBinder.bindCtaButton(this.actionButton1, ctaModelPrimary, viewModelLocal, null, null, null, Boolean.TRUE);
            CarouselCtaBinder.bindCtaButton(this.actionButton2, ctaModelSecondary, viewModelLocal, null, null, null, null);
            // The favorite button and posterImage share one visibility, chosen by whether a
            // favorite model exists.
            this.actionButton3.setVisibility(visibleIfNotNullCtaModel);
            this.posterImage.setVisibility(visibleIfNotNullCtaModel);
        }
        if (ctaDirty != 0L) {
            // The favorite binding also receives the item, the notifier and posterImage, so it
            // reruns on any ctaDirty bit, including carousel alone.
            CarouselCtaBinder.bindCtaButton(this.actionButton3, ctaModelFavorite, viewModelLocal, contentLocal, carouselLocal, this.posterImage, null);
        }
        // Same 0x11 mask as the reads above, so these values always come from the current item.
        if ((dirtyFlagsLocal & 0x11L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentNote);
            this.titleText.setVisibility(visibleIfNotNullContentNote);
            this.logo.setLogoImage(contentPosterImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contentThumbnail);
            BadgeViewBindingsKt.bindBadge(this.badge, contentProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, contentTitle);
            // content descriptions are only set from API level 4 on
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logo.setContentDescription(contentTitle);
            }
        }
        // positionDirty also holds the content bit, so the image reloads when either the item or
        // the position changes.
        if (positionDirty != 0L) {
            ImageLoader.loadImage(this.logoImage, contentPrimaryImageUrl, positionLocal, null, BackdropMode.GRADIENT, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown IDs return false, telling the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (CharCodes.item == variableId) {
            setContent((LineupItem) variable);
        }
        else if (CharCodes.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (CharCodes.carousel == variableId) {
            setCarousel((LineupNotifier) variable);
        }
        else if (CharCodes.viewModel == variableId) {
            setViewModel((CarouselPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId) {
        // No observable fields are registered (localFieldCount 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means some dirty bit is still waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCarousel(LineupNotifier Carousel) {
        // Every setter keeps this order: store the field, mark its bit under the lock, notify,
        // then request a rebind; the views change later, in executeBindings.
        this.carousel = Carousel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.carousel);
        super.requestRebind();
    }

    @Override
    public void setContent(LineupItem Content) {
        this.content = Content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CarouselPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 alone is enough because every mask includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.position);
        super.requestRebind();
    }

    private CarouselPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in its fixed argument order from bindings slots; null
        // passes no view for that parent field.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[15]
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (ImageView) bindings[11]
            , null
            , (ImageView) bindings[13]
            , (View) bindings[12]
            , (TextView) bindings[3]
            , null
            , (ImageView) bindings[1]
            , null
            , (LinearLayout) bindings[14]
            , (LogoImageView) bindings[4]
            , (TextView) bindings[6]
            , (BadgeView) bindings[2]
            , (TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.actionButton1.setTag(null);
        this.actionButton2.setTag(null);
        this.actionButton3.setTag(null);
        this.posterImage.setTag(null);

        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.cardView2 = (CardView) bindings[0];
        cardView2.setTag(null);
        this.logo.setTag(null);
        this.subtitleText.setTag(null);
        this.badge.setTag(null);
        this.descriptionText.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Forces a full first pass, so every view is filled before any setter is called.
        invalidateAll();
    }

}
