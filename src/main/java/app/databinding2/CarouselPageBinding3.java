/*
 * Binds one carousel page layout to three variables, a lineup item, a lineup notifier and a view
 * model, and rebinds only the views whose inputs changed. Each setter stores its value, ORs its
 * bit into dirtyFlags and requests a rebind. executeBindings takes and clears the flags, derives
 * texts, image url, badge and call-to-action models from the item and the view model, and pushes
 * them into the views. The position variable is stored but sets no bit, so it never triggers a
 * rebind here. The private constructor receives the views found by mapBindings, clears their
 * binding tags and schedules a full first bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.backdrop.BackdropMode;
import app.content.model.Badge;
import app.content.model.Image;
import app.content.model.LineupItem;
import app.favorites.LineupNotifier;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.BadgeViewBindingsKt;
import app.carousel.cta.CarouselCtaBinder;
import cta.CtaGroup;
import cta.CtaModel;
import image.ImageLoader;
import ott.android.component.logo.LogoImageView;
import ott.android.component.shared.views.widgets.BadgeView;

import tv.tou.android.home.viewmodels.CarouselPageViewModel;

public class CarouselPageBinding3 extends CarouselPageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit mask of pending changes: 1 content, 4 carousel, 8 view model, 16 full rebind; bit 2 is
     * never set in this class because setPosition marks nothing dirty.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 12 to 16 of the mapped array are found by resource id rather than by binding tag;
        // these views get no bound values and are only handed to the superclass.
        sparseIntArray.put(ResourceIds.cardView, 12);
        viewsWithIds.put(ResourceIds.startGuideline, 13);
        viewsWithIds.put(ResourceIds.endGuideline, 14);
        viewsWithIds.put(ResourceIds.cardImage, 15);
        viewsWithIds.put(ResourceIds.contentLayout, 16);
        includedLayouts = layouts;
    }

    public CarouselPageBinding3(DataBindingComponent bindingComponent, View view) {
        // Maps 17 views: slots 0 to 11 from binding tags in the layout, 12 to 16 from
        // viewsWithIds; the array then feeds the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshot and clear the flags under the lock, so a setter that runs during binding leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LineupItem lineupItem = this.content;
        LineupNotifier lineupNotifier = this.carousel;
        CarouselPageViewModel carouselPageViewModel = this.viewModel;
        // 29 = 1+4+8+16, so any variable change or a full rebind enters the block below.
        long j2 = 29 & j;
        int defaultVisibility = 0;
        CtaModel favoriteCta = null;
        Image logo = null;
        CtaModel secondaryCta;
        String imageUrl;
        Badge badge;
        String description;
        CtaModel primaryCta;
        String label;
        int labelVisibility;
        int favoriteVisibility;
        String title;
        if (j2 != 0) {
            // 17 = content or full rebind: only then are the item's texts, images and badge read,
            // and a null item yields null for all of them.
            if ((j & 17) != 0) {
                Image image;
                if (lineupItem != null) {
                    title = lineupItem.getTitle();
                    label = lineupItem.getLabel();
                    description = lineupItem.getDescription();
                    logo = lineupItem.getPosterImage();
                    image = lineupItem.getPrimaryImage();
                    badge = lineupItem.getProgress();
                } else {
                    title = null;
                    label = null;
                    description = null;
                    logo = null;
                    image = null;
                    badge = null;
                }
                // The label's visibility follows whether the label is null.
                labelVisibility = VisibilityUtils.visibleIfNotNull(label);
                imageUrl = image != null ? image.getUrl() : null;
            } else {
                labelVisibility = 0;
                title = null;
                label = null;
                description = null;
                logo = null;
                imageUrl = null;
                badge = null;
            }
            // The CTA group is built for the current item on every pass through this block, even
            // when only the notifier changed, because the favourite button below is rebound in
            // that case too.
            CtaGroup buildCtas = carouselPageViewModel != null ? carouselPageViewModel.buildCtas(lineupItem) : null;
            // 25 = content, view model or full rebind. Primary and secondary models are taken only
            // then; with a carousel-only change (j = 4) they stay null, but their buttons are not
            // rebound either.
            long ctaDirty = j & 25;
            if (ctaDirty != 0 && buildCtas != null) {
                primaryCta = buildCtas.getPrimary();
                secondaryCta = buildCtas.getSecondary();
            } else {
                primaryCta = null;
                secondaryCta = null;
            }
            if (buildCtas != null) {
                favoriteCta = buildCtas.getFavorite();
            }
            // The favourite model is read whatever the mask, but its visibility is computed only
            // under mask 25; with j = 4 favoriteVisibility stays 0 and is not applied.
            favoriteVisibility = ctaDirty != 0 ? VisibilityUtils.visibleIfNotNull(favoriteCta) : defaultVisibility;
        } else {
            labelVisibility = 0;
            favoriteVisibility = 0;
            description = null;
            label = null;
            favoriteCta = null;
            primaryCta = null;
            secondaryCta = null;
            imageUrl = null;
            badge = null;
            title = null;
        }
        if ((j & 25) != 0) {
            // The primary model goes into two buttons that differ only in the last flag, FALSE
            // versus TRUE; the secondary button passes null there.
            CarouselCtaBinder.bindCtaButton(this.actionButton, primaryCta, carouselPageViewModel, null, null, null, Boolean.FALSE);
            CarouselCtaBinder.bindCtaButton(this.actionButton1, primaryCta, carouselPageViewModel, null, null, null, Boolean.TRUE);
            CarouselCtaBinder.bindCtaButton(this.actionButton2, secondaryCta, carouselPageViewModel, null, null, null, null);
            // The favourite button and posterImage share one visibility, derived from whether a
            // favourite model exists.
            this.actionButton3.setVisibility(favoriteVisibility);
            this.posterImage.setVisibility(favoriteVisibility);
        }
        if (j2 != 0) {
            // Only the favourite button gets the item, the notifier and posterImage, which is why
            // it rebinds when the carousel notifier alone changes.
            CarouselCtaBinder.bindCtaButton(this.actionButton3, favoriteCta, carouselPageViewModel, lineupItem, lineupNotifier, this.posterImage, null);
        }
        // Values go where the getters put them: label into titleText, title into descriptionText,
        // description into subtitleText, the primary image url into logoImage and the poster image
        // into logo.
        if ((17 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
            this.titleText.setVisibility(labelVisibility);
            ImageLoader.loadImage(this.logoImage, imageUrl, 0, null, BackdropMode.GRADIENT, null);
            this.logo.setLogoImage(logo);
            TextViewBindingAdapter.setText(this.subtitleText, description);
            BadgeViewBindingsKt.bindBadge(this.badge, badge);
            TextViewBindingAdapter.setText(this.descriptionText, title);
            // The content description is set only when the SDK level reported by the data binding
            // library is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logo.setContentDescription(title);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (CharCodes.content == variableId) {
            setContent((LineupItem) variable);
        } else if (CharCodes.position == variableId) {
            setPosition((Integer) variable);
        } else if (CharCodes.carousel == variableId) {
            setCarousel((LineupNotifier) variable);
        } else if (CharCodes.viewModel == variableId) {
            setViewModel((CarouselPageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void setCarousel(LineupNotifier lineupNotifier) {
        this.carousel = lineupNotifier;
        synchronized (this) {
            // Bit 4 reaches only the favourite button binding.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.carousel);
        super.requestRebind();
    }

    @Override
    public void setContent(LineupItem lineupItem) {
        this.content = lineupItem;
        synchronized (this) {
            // Bit 1 affects the text, image and badge views as well as all call-to-action buttons.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.content);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CarouselPageViewModel carouselPageViewModel) {
        this.viewModel = carouselPageViewModel;
        synchronized (this) {
            // Bit 8 rebuilds the CTA group and rebinds all four action buttons.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 16 is in every mask of executeBindings, so every view is
            // rebound on the next pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setPosition(Integer num) {
        // executeBindings never reads position and no rebind is requested, so a new value has no
        // effect on the views here.
        this.position = num;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable slots, so there are no field changes to react to.
        return false;
    }

    private CarouselPageBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 0 is the root LinearLayout, kept in this class rather than passed up; indices 1 to
        // 11 are the bound views and 12 to 16 the id-mapped ones.
        super(bindingComponent, view, 0, (Button) objArr[8], (ConstraintLayout) objArr[16], (Button) objArr[7],
                (Button) objArr[9], (Button) objArr[10], (ImageView) objArr[11], (CardView) objArr[12],
                (ImageView) objArr[15], null, (TextView) objArr[3], (Guideline) objArr[13], (ImageView) objArr[1],
                (Guideline) objArr[14], null, (LogoImageView) objArr[4], (TextView) objArr[6], (BadgeView) objArr[2],
                (TextView) objArr[5]);
        // All bits are set until invalidateAll narrows the mask to 16 at the end of construction.
        this.dirtyFlags = -1;
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.actionButton.setTag((Object) null);
        this.actionButton1.setTag((Object) null);
        this.actionButton2.setTag((Object) null);
        this.actionButton3.setTag((Object) null);
        this.posterImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.logo.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.badge.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        setRootTag(view);
        // Runs last so the first pass sees every view field already assigned.
        invalidateAll();
    }
}
