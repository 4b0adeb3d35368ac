/*
 * Binds a LiveInfoUIState to a row of Material text views and icons. setItem, or setVariable with
 * BindingIds.item, stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and reads the item's
 * closed-caption and video-description flags, info title and rating. It turns these into
 * visibilities through VisibilityUtils and applies text, colour and visibility to the four views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import app.feed.LiveInfoUIState;
import resources.BindingIds;
import theme.AttrIds;

public class MaterialTextRowBindingImpl extends MaterialTextRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given, so mapBindings fills all five slots without one.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public MaterialTextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 5 slots: 0 is the container, 1 the title, 2 the rating, 3 the icon and 4 the
        // video-description icon, matching the casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MaterialTextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        this.videoDescriptionIcon.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and drops any pending 0x1, but either bit alone passes the 0x3
                // check in executeBindings, so all views are still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.item is handled and any other id returns false. A value for item that is
        // not a LiveInfoUIState throws ClassCastException at the cast.
        if (BindingIds.item == variableId) {
            setItem((LiveInfoUIState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(LiveInfoUIState Item) {
        this.item = Item;
        synchronized(this) {
            // Setting 0x1 with OR keeps an already pending invalidateAll bit (0x2).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared in one locked step, a setItem that runs
            // after this point sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value below comes from the same item even if setItem
        // runs meanwhile.
        LiveInfoUIState item = this.item;
        boolean itemIsVisible = false;
        java.lang.String itemText = null;
        int itemTextVisibility = 0;
        java.lang.String itemRating = null;
        boolean itemShowVideoDescriptionIcon = false;
        int itemIsVisibleVisibility = 0;
        int itemShowVideoDescriptionIconVisibility = 0;
        int itemRatingVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: false for both icon flags and null for title
                // and rating. These still pass through the converters and onto the views.
                if (item != null) {
                    // read item.isVisible()
                    itemIsVisible = item.isClosedCaptionAvailable();
                    // read item.getShowVideoDescriptionIcon()
                    itemShowVideoDescriptionIcon = item.isVideoDescriptionAvailable();
                    // read item.getText()
                    itemText = item.getInfoTitle();
                    // read item.getRating()
                    itemRating = item.getRating();
                }
            // read VisibilityUtils.visibilityIfVisible(itemIsVisible)
            itemIsVisibleVisibility = app.ui.converters.VisibilityUtils.visibilityIfVisible(itemIsVisible);
            // read VisibilityUtils.visibilityIfVisible(itemShowVideoDescriptionIcon)
            itemShowVideoDescriptionIconVisibility = app.ui.converters.VisibilityUtils.visibilityIfVisible(itemShowVideoDescriptionIcon);
            // read VisibilityUtils.visibleIfNotEmpty(itemText)
            itemTextVisibility = app.ui.converters.VisibilityUtils.visibleIfNotEmpty(itemText);
            // read VisibilityUtils.visibleIfNotNull(itemRating)
            itemRatingVisibility = app.ui.converters.VisibilityUtils.visibleIfNotNull(itemRating);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(itemIsVisibleVisibility);
            this.titleText.setVisibility(itemTextVisibility);
            // The title colour is resolved from AttrIds.primary_text against the title view on
            // each pass.
            app.ui4.TextViewBindingsKt.setColoredPipeText(this.titleText, itemText, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, AttrIds.primary_text));
            TextViewBindingAdapter.setText(this.ratingText, itemRating);
            this.ratingText.setVisibility(itemRatingVisibility);
            // The same rating string is set as text and passed to setRatingDescription, so a null
            // rating reaches both.
            player.ui.ViewExtensionsKt.setRatingDescription(this.ratingText, itemRating);
            this.videoDescriptionIcon.setVisibility(itemShowVideoDescriptionIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
