/*
 * Binds a card made of a MaterialCardView root, an ImageView and a TextView to a
 * BrowseSubjectCellModel and a UrlCallback. Each setter stores its value, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies the flags, clears them under the
 * lock and writes only the views whose bits were set. A click on the card goes through the
 * ClickHandler built in the constructor back into _internalCallbackOnClick, which reads the
 * callback and the item at click time, so a handler change needs no view update. The constructor
 * ends with invalidateAll so that the first pass fills every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.ViewBindingAdapters;
import app.browse.menu.BrowseCellModel.BrowseSubjectCellModel;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import app.ui.converters.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageLoader;
import callback.ClickHandler;

public class CardItemBinding extends BaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView mboundView0;

    private final ImageView mboundView1;

    private final TextView mboundView2;

    private final View.OnClickListener mCallback38;

    /**
     * Bit 1 marks an item change, bit 2 a handler change and bit 4 a full rebind. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 4.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one synchronized block means a setter that runs during this pass
        // sets its bit again and causes a later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int textVisibility = 0;
        int logoDimension = 0;
        boolean showTitle = false;
        BrowseSubjectCellModel cellModel = this.item;
        String contentDescription = null;
        int imageVisibility = 0;
        String title = null;
        String logoUrl = null;
        // Mask 5 is bits 1 and 4, so a new item or invalidateAll recomputes these values, while a
        // handler change alone (bit 2) skips them. With a null item every value keeps its default:
        // null texts and URL, zero height and showTitle false.
        if ((5L & dirtyFlags) != 0) {


            if ((cellModel != null)) {

                title = cellModel.getTitle();

                logoDimension = cellModel.getLogoDimension();

                logoUrl = cellModel.getLogoUrl();

                showTitle = cellModel.getShowTitle();

                contentDescription = cellModel.getTitleOrEmpty();
            }


            // Both visibilities come from the same showTitle flag, one for the logo image and one
            // for the title text.
            imageVisibility = VisibilityUtils.visibilityIfGone(showTitle);

            textVisibility = VisibilityUtils.visibilityIfVisible(showTitle);
        }
        if ((5L & dirtyFlags) != 0) {

            // Content descriptions are set only when the build SDK int is at least 4. The card
            // root gets the title-or-empty text, while the image gets the raw title, which may be
            // null.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);

                this.mboundView1.setContentDescription(title);
            }

            ViewBindingAdapters.setHeightResource(this.mboundView1, logoDimension);

            this.mboundView1.setVisibility(imageVisibility);

            ImageLoader.loadImage(this.mboundView1, logoUrl, 0, null, null, null);

            TextViewBindingAdapter.setText(this.mboundView2, title);

            this.mboundView2.setVisibility(textVisibility);
        }

        // The click listener never changes after construction, so it is attached only on a full
        // rebind (bit 4), not on item or handler changes.
        if ((dirtyFlags & 4) != 0) {

            this.mboundView0.setOnClickListener(this.mCallback38);
        }
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout does not declare return false, so the caller can tell that the variable
        // was not applied.
        boolean handled = true;
        if (CharCodes.CHAR_27 == variableId) {
            {
                this.setItem((BrowseSubjectCellModel) variable);
            }
            handled = true;
        }
        else if(CharCodes.CHAR_123 == variableId) {

            this.setHandler((UrlCallback) variable);

            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    public void setItem(@Nullable BrowseSubjectCellModel
                                item) {
        // The item is stored before bit 1 is raised so that the pass scheduled by requestRebind
        // reads the new value. notifyPropertyChanged then tells observers of this binding about
        // the change.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_27);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        UrlCallback callback = this.mUrlCallback;

        // localize variables for thread safety
        BrowseSubjectCellModel cellModel = this.item;

        // The click does nothing unless both the handler and the item are set. sourceId is not
        // consulted because this binding registers only one callback, with id 1.
        boolean canOpen = (callback != null) && (cellModel != null);
        if ((canOpen)) {

            callback.openUrl(cellModel.getNavigationUrl());
        }
    }

    public void setHandler(@Nullable UrlCallback
                                   handler) {
        this.mUrlCallback = handler;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_123);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than OR-ing them. Bit 4 alone passes both the 5 and
            // the 4 masks in executeBindings, so every view is rewritten without the other bits.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passes zero observable local fields to the
        // superclass.
        return false;
    }


    public CardItemBinding(DataBindingComponent bindingComponent,
                           View root) {
        // mapBindings scans the root for three bound views and returns them by index: 0 the card,
        // 1 the image, 2 the text. There are no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) objects[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) objects[2];
        this.mboundView2.setTag(null);
        // The root tag links this binding to its root view. The click handler is then created with
        // source id 1, and invalidateAll schedules the first full pass.
        setRootTag(root);
        // listeners
        mCallback38 = new ClickHandler(this, 1);
        // Invalidate all
        invalidateAll();
    }
}
