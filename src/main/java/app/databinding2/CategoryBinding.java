/*
 * Binds a category header (logo image, title text, sponsor label and a row holding one sponsor
 * tile) to an OttCategoryTitleSponsorUiState, and sends tile URL clicks to an
 * OttCategoryViewModel. setCategory and setViewModel each store their value, raise a dirty bit and
 * request a rebind. executeBindings drains the bits and rewrites every bound view when the
 * category bit or the full-rebind bit is set. The tile receives mCallback41, a
 * CategoryClickHandler that calls back into _internalCallbackOpenUrl, which reads the view model
 * at click time. The views are fields of the parent binding, filled through the private
 * constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.category.viewmodels.OttCategoryViewModel;

import app.binding.ViewBindingAdapters;
import app.content.model.ImageSize;
import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.ott.category.OttCategoryTitleSponsorUiState;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.sponsor.UrlCallback;
import app.ui.converters.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.category.CategoryFilterBinder;
import accessibility.ViewAccessibility;
import image.ImageLoader;
import callback.CategoryClickHandler;
import ui.extensions.BadgeBinder;
import ott.android.component.shared.viewmodels.OttBaseViewModel;

public class CategoryBinding extends OttCategoryBinding2 implements CategoryClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the views that have ids but no binding expressions; it is filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The UrlCallback handed to the sponsor tile; it is created once in the constructor with
     * source id 1.
     */
    private final UrlCallback mCallback41;

    /**
     * Bit 1 marks a category change, bit 2 a view model change and bit 4 a full rebind. -1 marks
     * everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int logoHeight = 0;
        int labelVisibility = 0;
        int titleVisibility = 0;
        String title = null;
        java.util.List<Sponsor> sponsorList = null;
        Sponsor firstSponsor = null;
        int logoVisibility = 0;
        int sponsorsVisibility = 0;
        String label = null;
        String logo = null;
        SponsorGroup sponsorGroup = null;
        ImageSize logoImageSize = null;
        OttCategoryTitleSponsorUiState categoryState = this.mCategory;
        // Mask 5 covers only the category and full-rebind bits. The view model is not read here,
        // so setViewModel triggers a pass that changes no view.
        if ((5L & dirtyFlags) != 0) {




            // A null category leaves title, sponsor group, image size and logo null. Those nulls
            // then flow into a null label, a null sponsor list and a null first sponsor below.
            if ((categoryState != null)) {

                title = categoryState.getTitle();

                sponsorGroup = categoryState.getSponsors();

                logoImageSize = categoryState.getLogoImageSize();

                logo = categoryState.getLogo();
            }


            // For example, a category whose sponsor group is null keeps label and sponsorList
            // null. Both visibleIfNotNull calls then see null, and firstSponsor stays null when it
            // reaches addItemTile.
            if ((sponsorGroup != null)) {

                label = sponsorGroup.getLabel();

                sponsorList = sponsorGroup.getPrimProgramSponsor();
            }




            // BadgeBinder picks the height resource from the image size; it is also called when
            // the size is null.
            logoHeight = BadgeBinder.getDimenRes(logoImageSize);

            // Title and logo visibility both depend only on whether logo is null, through two
            // opposite-named helpers.
            titleVisibility = VisibilityUtils.visibleIfNull(logo);

            logoVisibility = VisibilityUtils.visibleIfNotNull(logo);

            labelVisibility = VisibilityUtils.visibleIfNotNull(label);

            sponsorsVisibility = VisibilityUtils.visibleIfNotNull(sponsorList);


            if ((sponsorList != null)) {

                // getFromList returns null for an index past the end, so an empty sponsor list
                // yields a null firstSponsor instead of an exception.
                firstSponsor = ViewDataBinding.getFromList(sponsorList, 0);
            }
        }
        if ((5L & dirtyFlags) != 0) {

            ViewBindingAdapters.setHeightResource(this.iconView, logoHeight);

            this.iconView.setVisibility(logoVisibility);

            // The title is applied as accessibility text on both the logo and the title text, so
            // each gives the same spoken text.
            ViewAccessibility.applyAccessibilityTitle(this.iconView, title);

            ImageLoader.loadImage(this.iconView, logo, 0, null, null, null);

            TextViewBindingAdapter.setText(this.titleText, title);

            this.titleText.setVisibility(titleVisibility);

            ViewAccessibility.applyAccessibilityTitle(this.titleText, title);

            this.itemRow.setVisibility(sponsorsVisibility);

            // Only the first sponsor reaches the row, together with the callback that routes its
            // URL to the view model.
            CategoryFilterBinder.addItemTile(this.itemRow, firstSponsor, this.mCallback41);

            TextViewBindingAdapter.setText(this.subtitleText, label);

            this.subtitleText.setVisibility(labelVisibility);
        }
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // CHAR_93 selects the category and CHAR_176 the view model. Any other id returns false.
        if (CharCodes.CHAR_93 == variableId) {
            {
                this.setCategory((OttCategoryTitleSponsorUiState) variable);
            }
            handled = true;
        }
        else if(CharCodes.CHAR_176 == variableId) {

            this.setViewModel((OttCategoryViewModel) variable);

            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable OttCategoryTitleSponsorUiState
                                    category) {
        // The value is stored first and bit 1 is marked after, so the next pass reads the new
        // state.
        this.mCategory = category;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_93);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OttCategoryViewModel
                                     viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits. 4 alone passes the 5 mask, so every view is
            // rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override

    public final void _internalCallbackOpenUrl(int sourceId, String url) {
        // The field is typed OttCategoryViewModel but read as an OttBaseViewModel, so navigation
        // uses the base type's method. If no view model has been set, the URL is dropped. sourceId
        // is unused because only callback 1 exists.
        OttBaseViewModel baseViewModel = this.mViewModel;

        boolean viewModelSet = (baseViewModel != null);
        if ((viewModelSet)) {

            baseViewModel.navigateToDeepLink(url);
        }
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public CategoryBinding(DataBindingComponent bindingComponent,
                           View root) {
        // Eight views are mapped: indices 0 to 4 carry bindings, and 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The arguments are positional for the parent constructor: index 2 is an ImageView, 1 and
        // 3 are TextViews, 0 is the ConstraintLayout root, 4 is a LinearLayout and 5 to 7 are
        // Guidelines. The first view argument is null.
        super(bindingComponent, root, 0
                , null
                , (android.widget.ImageView) objects[2]
                , (android.widget.TextView) objects[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (androidx.constraintlayout.widget.Guideline) objects[6]
                , (androidx.constraintlayout.widget.Guideline) objects[7]
                , (android.widget.LinearLayout) objects[4]
                , (android.widget.TextView) objects[3]
                , (androidx.constraintlayout.widget.Guideline) objects[5]);
        // Tags are cleared only on the five bound views; the guidelines were found by id, not by a
        // binding tag.
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.itemRow.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new CategoryClickHandler(this, 1);
        // Invalidate all
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to its slot in the objects array that mapBindings fills.
        sViewsWithIds.put(ResourceIds.resId2131429152, 5);
        sViewsWithIds.put(ResourceIds.resId2131428014, 6);
        sViewsWithIds.put(ResourceIds.resId2131428560, 7);
    }
}
