/*
 * Binds a category header layout from a title-and-sponsor UI state, and routes sponsor link clicks
 * to the view model. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, reads every value from the content once,
 * and pushes text, images, visibilities and sponsor lists into the views. The view model is never
 * read during binding, only when a sponsor callback fires. All flag access is synchronized on the
 * binding, so a bit set from another thread is not lost between a read and a clear.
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

import tv.tou.android.category.viewmodels.OttCategoryViewModel;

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
import image.ImageLoader;
import listeners.CategoryClickHandler;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import accessibility.ViewAccessibility;
import ui.extensions.BadgeBinder;

/**
 * Binds the category header from a OttCategoryTitleSponsorUiState: logo or title, description, messages and
 * sponsors. Sponsor clicks go to the view model.
 */
public class OttCategoryItemBinding extends OttCategoryBinding implements CategoryClickHandler.Listener {

    /**
     * No included layouts; VIEW_IDS maps resource ids of views without binding expressions to
     * slots 10 to 14 of the array mapBindings returns, so the constructor can hand them to the
     * superclass.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.startGuideline, 10);
        VIEW_IDS.put(ResourceIds.endGuideline, 11);
        VIEW_IDS.put(ResourceIds.backgroundImage, 12);
        VIEW_IDS.put(ResourceIds.overlayImage, 13);
        VIEW_IDS.put(ResourceIds.headerBarrier, 14);
    }

    private final ConstraintLayout mRootView;
    private final UrlCallback mCallback1;
    private final UrlCallback mCallback2;

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with just 0x4,
     * the initial-bind bit.
     */
    private long mDirtyFlags = -1L;

    public OttCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 15-slot array: slot 0 is the root, slots 1
        // to 9 come from the views' binding tags, and slots 10 to 14 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private OttCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots this layout does not provide are passed as null, so the superclass receives null
        // for those views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[12]
                , (ImageView) bindings[1]
                , null
                , (ImageView) bindings[13]
                , null
                , (Barrier) bindings[14]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , null
                , (ExpandableTextView) bindings[9]
                , (Guideline) bindings[11]
                , (RecyclerView) bindings[8]
                , (LinearLayout) bindings[6]
                , null
                , null
                , (Flow) bindings[7]
                , (TextView) bindings[5]
                , (Guideline) bindings[10]
                , (Guideline) bindings[2]
        );
        // Clearing the binding tags that mapBindings relied on leaves the views free to carry
        // ordinary tags afterwards.
        this.background.setTag(null);
        this.logo.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.recyclerView.setTag(null);
        this.detailsContainer.setTag(null);
        this.flow.setTag(null);
        this.label.setTag(null);
        this.topGuideline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CategoryClickHandler(this, 1);
        mCallback2 = new CategoryClickHandler(this, 2);
        // invalidate all to set up bindings.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than content or viewModel, so the caller knows this
        // binding did not take the variable.
        boolean variableSet = true;
        if (CharCodes.content == variableId) {
            setContent((OttCategoryTitleSponsorUiState) variable);
        } else if (CharCodes.viewModel == variableId) {
            setViewModel((OttCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(OttCategoryTitleSponsorUiState _content) {
        this.content = _content;
        synchronized(this) {
            // When this bit is set, executeBindings rebinds every view from the new content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.content);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OttCategoryViewModel _viewModel) {
        this.viewModel = _viewModel;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask tested in executeBindings, so a view model change
            // rebinds nothing; the new view model is picked up at the next sponsor click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setter racing this method leaves
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentLogoUrl = null;
        ImageSize contentLogoImageSize = null;
        java.lang.String contentDescription = null;
        java.lang.String contentSponsorsLabel = null;
        java.lang.String contentTitle = null;
        java.lang.String contentImage = null;
        List<Message> contentMessages = null;
        SponsorGroup contentSponsors = null;
        List<Sponsor> contentSponsorsSponsors = null;
        boolean contentHasSingleSponsor = false;
        boolean contentHasMultipleSponsors = false;
        int sponsorsFlowVisibility = 0;
        int sponsorsDetailsVisibility = 0;
        int descriptionTextVisibility = 0;
        int imageGuidelineVisibility = 0;
        int messagesListVisibility = 0;
        int logoHeightResource = 0;
        int titleTextVisibility = 0;
        int logoImageVisibility = 0;
        int sponsorsLabelVisibility = 0;
        OttCategoryTitleSponsorUiState content = this.content;
        // 0x4: initial bind, 0x1: content
        long dirtyFlagsAnd0x5 = dirtyFlags & 0x5L;
        // Example: after setContent alone, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero, so
        // everything below runs; after setViewModel alone, 0x2 & 0x5 is 0 and no view is touched.
        // With null content every local keeps its null or false default, and the views are reset
        // from those defaults.
        if (dirtyFlagsAnd0x5 != 0) {
            if (content != null) {
                contentHasSingleSponsor = content.hasSingleSponsor();
                contentDescription = content.getDescription();
                contentImage = content.getImage();
                contentMessages = content.getMessages();
                contentTitle = content.getTitle();
                contentSponsors = content.getSponsors();
                contentHasMultipleSponsors = content.hasMultipleSponsors();
                contentLogoImageSize = content.getLogoImageSize();
                contentLogoUrl = content.getLogo();
            }
            // Visibilities are worked out here once and applied in the next block; the
            // single-sponsor and multiple-sponsor flags decide the flow and the details container
            // separately.
            sponsorsFlowVisibility = VisibilityUtils.visibilityIfGone(contentHasSingleSponsor);
            descriptionTextVisibility = VisibilityUtils.visibleIfNotNull(contentDescription);
            imageGuidelineVisibility = VisibilityUtils.visibleIfNotNull(contentImage);
            messagesListVisibility = VisibilityUtils.visibleIfNotNull(contentMessages);
            sponsorsDetailsVisibility = VisibilityUtils.visibilityIfGone(contentHasMultipleSponsors);
            // The logo height is a dimension resource chosen from the logo image size.
            logoHeightResource = BadgeBinder.getDimenRes(contentLogoImageSize);
            titleTextVisibility = VisibilityUtils.visibleIfNull(contentLogoUrl);
            logoImageVisibility = VisibilityUtils.visibleIfNotNull(contentLogoUrl);
            // A missing sponsor group leaves the sponsor list and label null, and those nulls
            // still reach the label visibility helper and both sponsor adapters below.
            if (contentSponsors != null) {
                contentSponsorsSponsors = contentSponsors.getPrimProgramSponsor();
                contentSponsorsLabel = contentSponsors.getLabel();
            }
            sponsorsLabelVisibility = VisibilityUtils.visibleIfNotNull(contentSponsorsLabel);
        }
        // Same mask as the block above, so the values are computed and applied in the same pass.
        if (dirtyFlagsAnd0x5 != 0) {
            // The backdrop is bound with the content image URL and gradient mode.
            ViewBindingAdapters.loadImage(this.background, contentImage, BackdropMode.GRADIENT, false, false, null, false, null);
            ViewBindingAdapters.setHeightResource(this.logo, logoHeightResource);
            this.logo.setVisibility(logoImageVisibility);
            // The title text becomes the accessibility title of both the logo and the title view,
            // so whichever of the two is shown carries it.
            ViewAccessibility.applyAccessibilityTitle(this.logo, contentTitle);
            ImageLoader.loadImage(this.logo, contentLogoUrl, 0, null, null, null);
            TextViewBindingAdapter.setText(this.title, contentTitle);
            this.title.setVisibility(titleTextVisibility);
            ViewAccessibility.applyAccessibilityTitle(this.title, contentTitle);
            TextViewBindingAdapter.setText(this.description, contentDescription);
            this.description.setVisibility(descriptionTextVisibility);
            this.recyclerView.setVisibility(messagesListVisibility);
            this.detailsContainer.setVisibility(sponsorsDetailsVisibility);
            // The same sponsor list goes to both the details container and the flow, each with its
            // own callback.
            ViewBindingsKt2.showSponsors(this.detailsContainer, contentSponsorsSponsors, this.mCallback1);
            this.flow.setVisibility(sponsorsFlowVisibility);
            ViewBindingsKt2.setupSponsorFlow(this.flow, contentSponsorsSponsors, this.mCallback2);
            TextViewBindingAdapter.setText(this.label, contentSponsorsLabel);
            this.label.setVisibility(sponsorsLabelVisibility);
            this.topGuideline.setVisibility(imageGuidelineVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, which does no harm
                // because 0x4 alone makes executeBindings rebind everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x2, even though that bit binds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable fields are registered and
        // there is nothing to react to.
        return false;
    }

    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String url){
    // Both ids do the same thing; the view model is read at click time, so a click before
    // setViewModel is ignored.
    switch(sourceId) {
        case 1: {
            OttBaseViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.navigateToDeepLink(url);
            }
            break;
        }
        case 2: {
            OttBaseViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.navigateToDeepLink(url);
            }
            break;
        }
    }
    }

}
