/*
 * Shows a sub-genre title in a clickable row and opens the sub-genre's navigation URL when the row
 * is tapped. setViewModelTwo supplies the cell model whose title executeBindings writes to the
 * text view. setViewModelOne supplies the UrlCallback that the click handler calls. Both are read
 * again at click time, so the pair that is current when the row is tapped is the one used.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.browse.menu.BrowseCellModel;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import callback.ClickHandler;

public class TextActionBinding extends DialogBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings fills the two slots from tagged views: slot 0 is the root
     * FrameLayout and slot 1 the title text view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the callback, bit 2 the cell model and bit 4 a full invalidation.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
    private final TextView titleView;

    public TextActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextActionBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objArr[1];
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and leaves both variables unset.
        if (CharCodes.CHAR_123 == variableId) {
            setViewModelOne((UrlCallback) variable);
        } else if (CharCodes.CHAR_161 != variableId) {
            return false;
        } else {
            setViewModelTwo((BrowseCellModel.BrowseSubGenreCellModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModelOne(UrlCallback urlCallback) {
        this.viewModelOne = urlCallback;
        synchronized (this) {
            // Bit 1 triggers no view update in executeBindings, because the callback is used only
            // when a click arrives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_123);
        super.requestRebind();
    }

    @Override
    public void setViewModelTwo(BrowseCellModel.BrowseSubGenreCellModel browseSubGenreCellModel) {
        this.viewModelTwo = browseSubGenreCellModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String title;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrowseCellModel.BrowseSubGenreCellModel browseSubGenreCellModel = this.viewModelTwo;
        // Mask 6 covers a new cell model or a full invalidation. A null model yields a null title,
        // which clears the text view.
        if ((flags & 6) == 0 || browseSubGenreCellModel == null) {
            title = null;
        } else {
            title = browseSubGenreCellModel.getTitle();
        }
        if ((flags & 4) != 0) {
            // The listener is attached to the whole root, and only on a full invalidation, since
            // it never changes afterwards.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        UrlCallback urlCallback = this.viewModelOne;
        BrowseCellModel.BrowseSubGenreCellModel browseSubGenreCellModel = this.viewModelTwo;
        // Both values must be present; for example, a tap before the callback is set does nothing.
        if (urlCallback != null && browseSubGenreCellModel != null) {
            urlCallback.openUrl(browseSubGenreCellModel.getNavigationUrl());
        }
    }
}
