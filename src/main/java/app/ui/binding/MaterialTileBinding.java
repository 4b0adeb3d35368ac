/*
 * Binds a PageHeaderUiState to an item layout with a footer. From the header's first sponsor,
 * title and sponsor group label it sets the icon's height, the badge container's visibility, the
 * divider's text and visibility, and the subtitle's accessibility title. setItemModel sets dirty
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears those bits under a lock
 * before updating views, so a change arriving mid-pass is kept for the next pass. The views come
 * from mapBindings into nine slots, with slot 0 as the root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.pageheader.PageHeaderUiState;
import app.pageheader.PageHeaderViews;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.converters.VisibilityUtils;

import accessibility.ViewAccessibility;

import resources.BindingIds;
import resources.ViewIds;

public class MaterialTileBinding extends ItemLayoutBinding {

    /**
     * No included layouts, so mapBindings resolves views only by tag and by the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // The slot numbers must match the indexes the private constructor casts. For example,
        // ViewIds.footer lands in slot 6, which is passed on as footer.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.leadingIcon, 5);
        viewsWithIds.put(ViewIds.footer, 6);
        viewsWithIds.put(ViewIds.titleText, 7);
        viewsWithIds.put(ViewIds.trailingIcon, 8);
    }

    /**
     * Starts with every bit set, so a rebind is reported as pending even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public MaterialTileBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, slots 0 to 8; trailingIcon at slot 8 is the
        // highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MaterialTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[6]
        );
        // Clears the tags of the views located by tag. leadingIcon, footer, titleView and
        // trailingIcon were located through viewsWithIds and are left alone.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.badgeContainer.setTag(null);
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a first binding pass. Without it the views would keep their layout defaults until
        // setItemModel is called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // The flags are copied and reset in one synchronized step. A setter running during this
        // pass sets fresh bits that the next pass will see.
        long dirtyFlags = 0;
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

        // 0x3 covers both sources: 0x1 after setItemModel and 0x2 after invalidateAll. With a null
        // model every read value stays null, so the badge container and divider get
        // VisibilityUtils' result for null, and the divider text becomes null.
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

            // A header without a sponsor group leaves the label null. The label drives the
            // divider's visibility as well as its text.
            if (pageHeaderSponsors != null) {
                // read SponsorGroup.label
                sponsorGroupLabel = pageHeaderSponsors.getLabel();
            }

            // read VisibilityUtils.visibleIfNotNull(SponsorGroup.label)
            dividerVisibility = VisibilityUtils.visibleIfNotNull(sponsorGroupLabel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // applyHeaderHeight receives the model itself, possibly null, rather than a value read
            // from it.
            PageHeaderViews.applyHeaderHeight(this.icon, valueObject);
            this.badgeContainer.setVisibility(badgeContainerVisibility);
            // divider is declared as a View, so it is cast here. The view in slot 4 must be a
            // MaterialTextView, or this throws ClassCastException.
            TextViewBindingAdapter.setText((MaterialTextView) this.divider, sponsorGroupLabel);
            ((MaterialTextView) this.divider).setVisibility(dividerVisibility);
            // The title is passed only to applyAccessibilityTitle for subtitleView; no view's text
            // is set from it in this pass.
            ViewAccessibility.applyAccessibilityTitle(this.subtitleView, pageHeaderTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing earlier bits. 0x2 alone still falls inside the
            // 0x3 mask, so every view rebinds.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so no change
        // notification ever marks this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the itemModel id is accepted. Any other id returns false, telling the caller the
        // variable belongs to another binding.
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
            // OR keeps other pending bits. notifyPropertyChanged then informs this binding's
            // observers, and requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.itemModel);
        super.requestRebind();
    }

}
