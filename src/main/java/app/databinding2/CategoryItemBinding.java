/*
 * Fills a category tile from its ui state: the logo image or the title text, the sponsor group's
 * label, and a tile for its first sponsor. setCategory and invalidateAll set dirty bits and
 * request a rebind, and executeBindings then reads the state once and pushes it into the views. A
 * click on the sponsor tile comes back through itemCallback to _internalCallbackOpenUrl, which
 * passes the URL to the view model's deep-link navigation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import tv.tou.android.category.viewmodels.OttCategoryViewModel;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.content.model.ImageSize;
import app.ott.category.OttCategoryTitleSponsorUiState;
import app.sponsor.UrlCallback;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.binding.ViewBindingAdapters;
import ui.extensions.BadgeBinder;
import accessibility.ViewAccessibility;
import ui.category.CategoryFilterBinder;
import image.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CategoryClickHandler;

/**
 * Binds one category tile from a OttCategoryTitleSponsorUiState: a logo or a title, the sponsor label and the
 * first sponsor. Bit 1 is the category, bit 2 the view model and bit 4 a full rebind.
 */
public class CategoryItemBinding extends OttCategoryBinding2 implements CategoryClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5, 6 and 7 of the bindings array are found by view id and passed to the superclass as
     * two Guidelines and a Barrier.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resId2131429152, 5);
        sViewsWithIds.put(ResourceIds.resId2131428014, 6);
        sViewsWithIds.put(ResourceIds.resId2131427531, 7);
    }

    private final UrlCallback itemCallback;
    private long dirtyFlags;

    /**
     * Eight slots: 0 to 4 are the bound views, and 5 to 7 come from sViewsWithIds.
     */
    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter racing with this pass sets its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OttCategoryTitleSponsorUiState mutableCategoryData = this.mCategory;
        // Mask 5 is the category bit or a full rebind. The view model bit 2 is not in it, so a new
        // view model on its own changes no view here.
        long j = dirtyFlags & 5;
        int viewModelMutableCategoryDataHeightResourceInt = 0;
        String mutableCategoryDataTitle = null;
        String mutableCategoryDataLabel;
        int titleVisibility;
        int logoVisibility;
        int labelVisibility;
        int sponsorsVisibility;
        String mutableCategoryDataLogo;
        Sponsor firstSponsor;
        if (j != 0) {
            SponsorGroup mutableCategoryDataSponsorGroup;
            ImageSize mutableCategoryDataLogoImageSize;
            // A null category makes every derived value null, and the visibility helpers below
            // then decide what an empty tile shows.
            if (mutableCategoryData != null) {
                mutableCategoryDataTitle = mutableCategoryData.getTitle();
                mutableCategoryDataSponsorGroup = mutableCategoryData.getSponsors();
                mutableCategoryDataLogoImageSize = mutableCategoryData.getLogoImageSize();
                mutableCategoryDataLogo = mutableCategoryData.getLogo();
            } else {
                mutableCategoryDataLogo = null;
                mutableCategoryDataTitle = null;
                mutableCategoryDataSponsorGroup = null;
                mutableCategoryDataLogoImageSize = null;
            }
            List<Sponsor> mutableCategoryDataSponsorGroupGetSponsors;
            // The label and the primary program sponsor list both come from the sponsor group, and
            // with no group both stay null.
            if (mutableCategoryDataSponsorGroup != null) {
                mutableCategoryDataLabel = mutableCategoryDataSponsorGroup.getLabel();
                mutableCategoryDataSponsorGroupGetSponsors = mutableCategoryDataSponsorGroup.getPrimProgramSponsor();
            } else {
                mutableCategoryDataSponsorGroupGetSponsors = null;
                mutableCategoryDataLabel = null;
            }
            viewModelMutableCategoryDataHeightResourceInt = BadgeBinder.getDimenRes(mutableCategoryDataLogoImageSize);
            // The title and the logo take opposite null tests of the same logo string, so one
            // value switches them against each other.
            titleVisibility = VisibilityUtils.visibleIfNull(mutableCategoryDataLogo);
            logoVisibility = VisibilityUtils.visibleIfNotNull(mutableCategoryDataLogo);
            labelVisibility = VisibilityUtils.visibleIfNotNull(mutableCategoryDataLabel);
            sponsorsVisibility = VisibilityUtils.visibleIfNotNull(mutableCategoryDataSponsorGroupGetSponsors);
            // getFromList returns null for an empty list. A group with an empty sponsor list
            // therefore has no first sponsor, while sponsorsVisibility still sees a non-null list.
            firstSponsor = mutableCategoryDataSponsorGroupGetSponsors != null ? ViewDataBinding.getFromList(mutableCategoryDataSponsorGroupGetSponsors, 0) : null;
        } else {
            // These are placeholders only: the views below are updated under the same mask, so
            // these values are never applied.
            titleVisibility = 0;
            logoVisibility = 0;
            labelVisibility = 0;
            sponsorsVisibility = 0;
            firstSponsor = null;
            mutableCategoryDataLabel = null;
            mutableCategoryDataLogo = null;
        }
        if (j != 0) {
            // The icon's height is a dimension resource that BadgeBinder picks from the logo image
            // size, and it is set before the image loads.
            ViewBindingAdapters.setHeightResource(this.iconView, viewModelMutableCategoryDataHeightResourceInt);
            this.iconView.setVisibility(logoVisibility);
            // The icon and the title text both get the title as accessibility text, so the tile is
            // described the same way whichever of the two shows.
            ViewAccessibility.applyAccessibilityTitle(this.iconView, mutableCategoryDataTitle);
            // The logo URL goes to loadImage with 0 and nulls for the other arguments, and a null
            // logo is passed on as well.
            ImageLoader.loadImage(this.iconView, mutableCategoryDataLogo, 0, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, mutableCategoryDataTitle);
            this.titleText.setVisibility(titleVisibility);
            ViewAccessibility.applyAccessibilityTitle(this.titleText, mutableCategoryDataTitle);
            this.itemRow.setVisibility(sponsorsVisibility);
            // The first sponsor's tile gets itemCallback, so clicks on its URL reach
            // _internalCallbackOpenUrl.
            CategoryFilterBinder.addItemTile(this.itemRow, firstSponsor, this.itemCallback);
            TextViewBindingAdapter.setText(this.subtitleText, mutableCategoryDataLabel);
            this.subtitleText.setVisibility(labelVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted, and any other returns false.
        if (CharCodes.CHAR_93 == variableId) {

            setCategory((OttCategoryTitleSponsorUiState) variable);
        } else if (CharCodes.CHAR_176 == variableId) {

            setViewModel((OttCategoryViewModel) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setCategory(OttCategoryTitleSponsorUiState category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_93);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OttCategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 triggers a rebind, but executeBindings tests only mask 5, so the view model is
            // read only when the sponsor callback fires.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4 alone. Because 4 is in mask 5, the pass still binds every
            // view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOpenUrl(int viewId, String str) {
        OttBaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.navigateToDeepLink(str);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (0 local fields), so this always reports no change.
        return false;
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and the null fills a constructor parameter that
        // this layout has no view for.
        super(bindingComponent, root, 0, (Barrier) bindings[7], (ImageView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[6], null, (LinearLayout) bindings[4], (TextView) bindings[3], (Guideline) bindings[5]);
        // The -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.iconView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.container.setTag((Object) null);
        this.itemRow.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass can give it to the sponsor tile.
        this.itemCallback = new CategoryClickHandler(this, 1);
        invalidateAll();
    }
}
