/*
 * Binds a BrowseCategoryCellModel to a card made of an image, a text view and a click target, and
 * routes card clicks to a UrlCallback. setItem and setHandler store their value in inherited
 * fields, raise a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the lock, then pushes the image URL, the title and the click listener to the views. Clicks
 * come back through _internalCallbackOnClick, which reads the item and handler current at click
 * time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.backdrop.BackdropMode;
import app.browse.menu.BrowseCellModel;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import callback.ClickHandler;
import image.ImageLoader;
import tv.tou.android.shared.views.widgets.RatioFrameLayout;

public class ImageCardBinding extends BaseTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final RatioFrameLayout ratioLayout;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final ImageView imageView;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Pending-change bits: 0x1 item, 0x2 handler, 0x4 full rebind. The value starts at -1 with
     * every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public ImageCardBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and collects 4 views into an array whose indices match the
        // casts in the private constructor; this layout uses neither includes nor an id table, so
        // both statics are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the text view handed to the base class; the local field count of 0 means
        // nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.ratioLayout = (RatioFrameLayout) bindings[0];
        this.ratioLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.textView.setTag(null);
        setRootTag(root);

        // One ClickHandler with source id 1 forwards every card click to _internalCallbackOnClick;
        // it is attached to the card only on a full rebind.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass raises
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        BrowseCellModel.BrowseCategoryCellModel item = includedBinding2;
        String imageUrl = null;

        // bit 0: item changed, bit 2: initial bind
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            // With a null item, imageUrl and title stay null and the block below still runs with
            // those nulls.
            imageUrl = item.getImageUrl();
            title = item.getTitle();
        }
        // The listener depends on no variable, so it is set only when the full-rebind bit 0x4 is
        // present.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        // Example: after setItem alone the flags are 0x1; 0x1 & 0x5 is non-zero, so the image and
        // title refresh, while 0x1 & 0x4 is zero and the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.imageView, imageUrl, 0, null, BackdropMode.LOADING, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4 alone; both masks in executeBindings include 0x4,
            // so every view is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * Returns false for any id other than item and handler, telling the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.item == variableId) {
            setItem((BrowseCellModel.BrowseCategoryCellModel) variable);
        } else if (CharCodes.handler == variableId) {
            setHandler((UrlCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BrowseCellModel.BrowseCategoryCellModel item) {

        // The field is written before the rebind is requested, so the next executeBindings sees
        // the new item.
        this.includedBinding2 = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.item);
        super.requestRebind();
    }

    /**
     * Does nothing unless both a handler and an item are present when the click happens; sourceId
     * is not read because only one listener exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final BrowseCellModel.BrowseCategoryCellModel item = includedBinding2;
        final UrlCallback handler = includedBinding;

        if (handler != null) {
            if (item != null) {
                handler.openUrl(item.getNavigationUrl());
            }
        }
    }

    public void setHandler(@Nullable UrlCallback handler) {

        // Neither mask in executeBindings includes 0x2, so a new handler changes no view and takes
        // effect when the next click reads it.
        this.includedBinding = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.handler);
        super.requestRebind();
    }

    /**
     * No fields are observed, so every change notice is rejected.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
