/*
 * Binds a category header to an OttCategoryTitleSponsorUiState: it shows either a logo image or a
 * title text, a subtitle, a message list, a sponsor label and one of two sponsor layouts. Setters
 * store the content or view model, mark a bit in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and pushes the content into the views. Both sponsor layouts
 * get a CategoryClickHandler. When a sponsor is tapped it calls back into
 * _internalCallbackOpenUrl, which passes the deep link to the current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetro.fx.widgets.ExpandableTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.backdrop.BackdropMode;
import app.binding.ViewBindingAdapters;
import app.content.model.ImageSize;
import app.content.model.Message;
import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.ott.category.OttCategoryTitleSponsorUiState;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.show.bindings.ViewBindingsKt2;
import app.sponsor.UrlCallback;
import app.ui.converters.VisibilityUtils;
import callbacks.CategoryClickHandler;
import image.ImageLoader;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;
import accessibility.ViewAccessibility;
import ui.extensions.BadgeBinder;

public class CategoryDetailBinding extends OttCategoryBinding implements CategoryClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedBindings = null;

    /**
     * Maps the view IDs of untagged layout views to their slots in the views array. mapBindings
     * fills slots 10 to 15 from this table.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    private final UrlCallback footerUrlCallback2;

    private final UrlCallback headerUrlCallback2;

    /**
     * Bit 0x1 means content changed, 0x2 means viewModel changed and 0x4 means full rebind. The -1
     * start value is replaced with 4 by invalidateAll in the constructor, before any binding runs.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        sparseIntArray.put(ResourceIds.categoryGuideline, 10);
        sparseIntArray.put(ResourceIds.categoryContentGuideline, 11);
        sparseIntArray.put(ResourceIds.categoryOverlay, 12);
        sparseIntArray.put(ResourceIds.categoryBackdropOverlay, 13);
        sparseIntArray.put(ResourceIds.categoryBackdrop, 14);
        sparseIntArray.put(ResourceIds.categoryBarrier, 15);
    }

    public CategoryDetailBinding(DataBindingComponent component, View view) {
        // The array has 16 slots: slot 0 is the root, slots 1 to 9 are views tagged in the layout
        // and slots 10 to 15 come from sparseIntArray.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, includedBindings, sparseIntArray));
    }

    private CategoryDetailBinding(DataBindingComponent component, View view, Object[] views) {
        // Argument order follows the superclass constructor and each cast picks a fixed slot.
        // Nulls are passed for superclass views that this layout does not supply.
        super(component, view, 0, null, (ImageView) views[1], (ImageView) views[14], null, (View) views[13], (Barrier) views[15], (ImageView) views[4], (TextView) views[3], (View) views[12], null, (Guideline) views[11], (RecyclerView) views[8], null, (ExpandableTextView) views[9], (LinearLayout) views[6], (Flow) views[7], (TextView) views[5], (Guideline) views[10], (Guideline) views[2]);
        // Clears the tags that the layout set on bound views. mapBindings only needed them to find
        // each view.
        this.logo.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitle.setTag(null);
        this.tagsContainer.setTag(null);
        this.flow.setTag(null);
        this.label.setTag(null);
        this.bottomGuideline.setTag(null);
        setRootTag(view);
        // Source ids 1 and 2 tell the two sponsor layouts apart when _internalCallbackOpenUrl is
        // called.
        this.headerUrlCallback2 = new CategoryClickHandler(this, 1);
        this.footerUrlCallback2 = new CategoryClickHandler(this, 2);
        // Sets dirtyFlags to 4, so the first executeBindings applies every view, including the
        // one-time logo setup.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reads and clears the flags under the lock, so a setter that runs during binding sets a
        // new bit that triggers another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // changed is non-zero for bit 0 or bit 2. For example, after construction dirty=4, so
        // changed=4 and everything binds. After only setViewModel, dirty=2, so changed=0 and no
        // view is touched.
        OttCategoryTitleSponsorUiState content = this.content;
        // bit 0: content changed, bit 2: full rebind
        long changed = 5L & dirty;
        String text = null;
        // holds the single-sponsor flag first, then the logo height resource
        int value = 0;
        // The values computed below are only applied inside a second changed != 0 block. The else
        // defaults further down are therefore never written to views.
        int singleSponsorVisibility;
        int imageVisibility;
        int multipleSponsorsVisibility;
        int logoVisibility;
        int labelVisibility;
        String labelText;
        List<Sponsor> sponsors;
        int titleVisibility;
        int messagesVisibility;
        int descriptionVisibility;
        String logoUrl;
        String description;
        if (changed != 0L) {
            String imageUrl;
            List<Message> messages;
            String titleText;
            SponsorGroup sponsorGroup;
            boolean multipleSponsors;
            ImageSize logoSize;
            // A null content leaves every string and list null and multipleSponsors false. Each
            // view then gets the visibility that VisibilityUtils gives for null or false input.
            if (content != null) {
                value = content.hasSingleSponsor() ? 1 : 0;
                description = content.getDescription();
                imageUrl = content.getImage();
                messages = content.getMessages();
                titleText = content.getTitle();
                sponsorGroup = content.getSponsors();
                multipleSponsors = content.hasMultipleSponsors();
                logoSize = content.getLogoImageSize();
                logoUrl = content.getLogo();
            } else {
                logoUrl = null;
                description = null;
                imageUrl = null;
                messages = null;
                titleText = null;
                sponsorGroup = null;
                logoSize = null;
                multipleSponsors = false;
            }
            singleSponsorVisibility = VisibilityUtils.visibilityIfGone(value != 0);
            descriptionVisibility = VisibilityUtils.visibleIfNotNull(description);
            imageVisibility = VisibilityUtils.visibleIfNotNull(imageUrl);
            messagesVisibility = VisibilityUtils.visibleIfNotNull(messages);
            multipleSponsorsVisibility = VisibilityUtils.visibilityIfGone(multipleSponsors);
            // value is reused here. The single-sponsor flag was already used on the line above, so
            // value now holds the height resource for logoSize.
            value = BadgeBinder.getDimenRes(logoSize);
            // Title and logo visibilities both come from logoUrl, through visibleIfNull and
            // visibleIfNotNull. Which of the two is shown is decided by whether a logo URL exists.
            titleVisibility = VisibilityUtils.visibleIfNull(logoUrl);
            logoVisibility = VisibilityUtils.visibleIfNotNull(logoUrl);
            // With no sponsor group, text stays null. That makes the label visibility come from
            // null, and the label text is also null.
            if (sponsorGroup != null) {
                sponsors = sponsorGroup.getPrimProgramSponsor();
                text = sponsorGroup.getLabel();
            } else {
                sponsors = null;
            }
            labelVisibility = VisibilityUtils.visibleIfNotNull(text);
            // text is reused: it first held the sponsor label, and from here on it holds the
            // title. The image, the title and both accessibility calls below use the title.
            labelText = text;
            text = titleText;
        } else {
            description = null;
            logoUrl = null;
            sponsors = null;
            labelText = null;
            logoVisibility = 0;
            descriptionVisibility = 0;
            messagesVisibility = 0;
            titleVisibility = 0;
            multipleSponsorsVisibility = 0;
            singleSponsorVisibility = 0;
            labelVisibility = 0;
            imageVisibility = 0;
        }
        // Only a full rebind, bit 0x4, runs this logo setup with a null URL. Later content changes
        // do not repeat it.
        if ((dirty & 0x4L) != 0L) {
            ViewBindingAdapters.loadImage(this.logo, null, BackdropMode.GRADIENT, false, false, null, false, null);
        }
        if (changed != 0L) {
            // value here is the dimension resource chosen from logoSize, not the single-sponsor
            // flag.
            ViewBindingAdapters.setHeightResource(this.image, value);
            this.image.setVisibility(logoVisibility);
            // The logo image gets the title as its accessibility text, even when the title view
            // itself is hidden.
            ViewAccessibility.applyAccessibilityTitle(this.image, text);
            ImageLoader.loadImage(this.image, logoUrl, 0, null, null, null);
            TextViewBindingAdapter.setText(this.title, text);
            this.title.setVisibility(titleVisibility);
            ViewAccessibility.applyAccessibilityTitle(this.title, text);
            this.recyclerView.setVisibility(messagesVisibility);
            TextViewBindingAdapter.setText(this.subtitle, description);
            this.subtitle.setVisibility(descriptionVisibility);
            this.tagsContainer.setVisibility(multipleSponsorsVisibility);
            // Both sponsor layouts receive the same sponsors list. The visibilities set just
            // before them decide which one the user sees.
            ViewBindingsKt2.showSponsors(this.tagsContainer, sponsors, this.headerUrlCallback2);
            this.flow.setVisibility(singleSponsorVisibility);
            ViewBindingsKt2.setupSponsorFlow(this.flow, sponsors, this.footerUrlCallback2);
            TextViewBindingAdapter.setText(this.label, labelText);
            this.label.setVisibility(labelVisibility);
            this.bottomGuideline.setVisibility(imageVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1 or a viewModel-only change, counts as pending.
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String deepLink) {
        // Source 1 (header callback) and source 2 (footer callback) take the same action. Any
        // other id is ignored, and a null viewModel drops the link.
        if (sourceId != 1) {
            if (sourceId == 2) {
                OttBaseViewModel viewModel = this.viewModel;
                if (viewModel != null)
                    viewModel.navigateToDeepLink(deepLink);
            }
        } else {
            OttBaseViewModel viewModel = this.viewModel;
            if (viewModel != null)
                viewModel.navigateToDeepLink(deepLink);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the field count passed to super is 0 and there
        // is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare, so the caller can tell that
        // the variable was not applied.
        if (CharCodes.content == variableId) {
            setContent((OttCategoryTitleSponsorUiState) variable);
        } else {
            if (CharCodes.viewModel != variableId)
                return false;
            setViewModel((OttCategoryViewModel) variable);
        }
        return true;
    }

    @Override
    public void setContent(OttCategoryTitleSponsorUiState content) {
        // The field is assigned before the flag is set, so a binding pass that sees bit 0x1 reads
        // the new content.
        this.content = content;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.content);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OttCategoryViewModel viewModel) {
        // Bit 0x2 is outside the mask of 5 that executeBindings uses. The view model is read only
        // when a sponsor is tapped, so setting it redraws nothing.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in. Pending content or viewModel bits are dropped,
            // but the full rebind covers them anyway.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
