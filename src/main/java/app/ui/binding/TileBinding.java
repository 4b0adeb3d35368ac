/*
 * Binds a PageHeaderUiState to an item layout without a footer. The header's first sponsor, title
 * and sponsor group label set the icon's height, the badge container's visibility, the divider's
 * text and visibility, and the subtitle's accessibility title. setItemModel sets dirty bit 0x1 and
 * invalidateAll bit 0x2. executeBindings takes and clears the flags under a lock and updates every
 * view whenever either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.pageheader.PageHeaderUiState;
import app.pageheader.PageHeaderViews;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.converters.VisibilityUtils;

import accessibility.ViewAccessibility;

import resources.BindingIds;
import resources.ViewIds;

public class TileBinding extends ItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots must agree with the private constructor's casts: leadingIcon 5, titleView 6,
        // trailingIcon 7.
        viewsWithIds.put(ViewIds.leadingIcon, 5);
        viewsWithIds.put(ViewIds.titleText, 6);
        viewsWithIds.put(ViewIds.trailingIcon, 7);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long dirtyFlags = -1L;

    public TileBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7; slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // footer receives null because this layout has no footer slot. Code that reads footer
        // through an ItemLayoutBinding must allow for null.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , null
        );
        // Clears the tags of the views located by tag; those located by id keep theirs.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.badgeContainer.setTag(null);
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // Copied and reset in one synchronized step, so bits set during the pass survive for the
        // next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Sponsor pageHeaderFirstSponsor = null;
        String pageHeaderTitle = null;
        int badgeContainerVisibility = 0;
        String sponsorGroupLabel = null;
        SponsorGroup pageHeaderSponsors = null;
        int dividerVisibility = 0;
        PageHeaderUiState valueObject = this.model;

        // With a null model all read values stay null, giving null text and VisibilityUtils'
        // result for null on the badge container and divider.
        if ((dirtyFlags & 0x3L) != 0) {
            if (valueObject != null) {
                // read PageHeader.firstSponsor
                pageHeaderFirstSponsor = valueObject.getFirstSponsor();
                // read PageHeader.title
                pageHeaderTitle = valueObject.getTitle();
                // read PageHeader.sponsors
                pageHeaderSponsors = valueObject.getSponsors();
            }

            // read VisibilityUtils.visibleIfNotNull(PageHeader.firstSponsor)
            badgeContainerVisibility = VisibilityUtils.visibleIfNotNull(pageHeaderFirstSponsor);

            // No sponsor group means a null label, which sets the divider's text and visibility.
            if (pageHeaderSponsors != null) {
                // read SponsorGroup.label
                sponsorGroupLabel = pageHeaderSponsors.getLabel();
            }

            // read VisibilityUtils.visibleIfNotNull(SponsorGroup.label)
            dividerVisibility = VisibilityUtils.visibleIfNotNull(sponsorGroupLabel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            PageHeaderViews.applyHeaderHeight(this.icon, valueObject);
            this.badgeContainer.setVisibility(badgeContainerVisibility);
            // divider is declared as a View; the view in slot 4 must be a TextView, or this cast
            // throws ClassCastException.
            TextViewBindingAdapter.setText((TextView) this.divider, sponsorGroupLabel);
            ((TextView) this.divider).setVisibility(dividerVisibility);
            // The title goes only to applyAccessibilityTitle for subtitleView.
            ViewAccessibility.applyAccessibilityTitle(this.subtitleView, pageHeaderTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still lies inside the 0x3 mask, so every
            // view rebinds.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only itemModel is accepted; any other id returns false.
        if (BindingIds.itemModel == variableId) {
            setItemModel((PageHeaderUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(PageHeaderUiState Model) {
        this.model = Model;
        synchronized (this) {
            // OR keeps other pending bits, and requestRebind then schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.itemModel);
        super.requestRebind();
    }

}
