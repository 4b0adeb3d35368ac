/*
 * Binds a LiveInfoUIState to a plain-TextView row and also shows or hides the whole row. setItem,
 * or setVariable with BindingIds.item, stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock and
 * reads five values from the item. It converts them to visibilities through VisibilityUtils and
 * applies them to the four views and to the container.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import app.feed.LiveInfoUIState;
import resources.BindingIds;
import theme.AttrIds;

public class TextRowBindingImpl extends TextRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used, so mapBindings fills all five slots without one.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public TextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 container, 1 title, 2 rating, 3 icon and 4 video-description
        // icon, in the order the casts below expect.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        this.videoDescriptionIcon.setTag(null);
        // The container is not part of the abstract class, so it is kept privately here; it is the
        // view whose visibility follows item.hasInfo().
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, and either bit alone passes the 0x3 check, so all
                // views are rebound.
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
        // Only BindingIds.item is accepted and other ids return false. A value for item that is
        // not a LiveInfoUIState throws ClassCastException.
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
        // The item is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.item = Item;
        synchronized(this) {
            // OR keeps any pending 0x2, so an invalidateAll is not lost.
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
            // A setItem arriving after this locked snapshot sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so all values below come from the same item.
        LiveInfoUIState item = this.item;
        boolean itemIsVisible = false;
        java.lang.String itemText = null;
        int itemTextVisibility = 0;
        int itemRatingIsVisibleVisibility = 0;
        java.lang.String itemRating = null;
        boolean itemShowVideoDescriptionIcon = false;
        boolean itemRatingIsVisible = false;
        int itemIsVisibleVisibility = 0;
        int itemShowVideoDescriptionIconVisibility = 0;
        int itemRatingVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both icon flags and itemRatingIsVisible false and the title
                // and rating null. These defaults still go through the converters, so the
                // container too gets the visibility for false.
                if (item != null) {
                    // read item.isVisible()
                    itemIsVisible = item.isClosedCaptionAvailable();
                    // read item.getShowVideoDescriptionIcon()
                    itemShowVideoDescriptionIcon = item.isVideoDescriptionAvailable();
                    // read item.getText()
                    itemText = item.getInfoTitle();
                    // read item.isRatingVisible()
                    itemRatingIsVisible = item.hasInfo();
                    // read item.getRating()
                    itemRating = item.getRating();
                }
            // read VisibilityUtils.visibilityIfVisible(itemIsVisible)
            itemIsVisibleVisibility = app.ui.converters.VisibilityUtils.visibilityIfVisible(itemIsVisible);
            // read VisibilityUtils.visibilityIfVisible(itemShowVideoDescriptionIcon)
            itemShowVideoDescriptionIconVisibility = app.ui.converters.VisibilityUtils.visibilityIfVisible(itemShowVideoDescriptionIcon);
            // read VisibilityUtils.visibleIfNotEmpty(itemText)
            itemTextVisibility = app.ui.converters.VisibilityUtils.visibleIfNotEmpty(itemText);
            // read VisibilityUtils.visibilityIfVisible(itemRatingIsVisible)
            itemRatingIsVisibleVisibility = app.ui.converters.VisibilityUtils.visibilityIfVisible(itemRatingIsVisible);
            // read VisibilityUtils.visibleIfNotNull(itemRating)
            itemRatingVisibility = app.ui.converters.VisibilityUtils.visibleIfNotNull(itemRating);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(itemIsVisibleVisibility);
            this.titleText.setVisibility(itemTextVisibility);
            app.ui4.TextViewBindingsKt.setColoredPipeText(this.titleText, itemText, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, AttrIds.primary_text));
            // The rating string is applied as text and passed to setRatingDescription unchanged.
            TextViewBindingAdapter.setText(this.ratingText, itemRating);
            this.ratingText.setVisibility(itemRatingVisibility);
            player.ui.ViewExtensionsKt.setRatingDescription(this.ratingText, itemRating);
            this.videoDescriptionIcon.setVisibility(itemShowVideoDescriptionIconVisibility);
            // The container's visibility comes from item.hasInfo(), so the whole row is shown or
            // hidden independently of the rating text's own visibility.
            this.container.setVisibility(itemRatingIsVisibleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
