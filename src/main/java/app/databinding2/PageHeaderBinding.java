/*
 * Binds a PageHeaderView to a PageHeaderUiState and a sponsor-click UrlCallback. Each setter
 * stores its value, marks a dirty bit and requests a rebind; executeBindings then passes only the
 * changed values to the header. Nothing is observed, so changes inside the state object do not
 * update the header by themselves; a new state object must be set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pageheader.PageHeaderUiState;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import ott.android.component.pageheader.PageHeaderView;

public class PageHeaderBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    private static final SparseIntArray sparseIds = null;


    /**
     * Dirty bits: 1 view model, 2 listener, 4 initial bind; accessed only under synchronized
     * (this).
     */
    private long dirtyFlags;

    private final PageHeaderView header;


    public PageHeaderBinding(androidx.databinding.DataBindingComponent component, View root) {
        // With no include or id tables, the root and the header are found by binding tags into
        // slots 0 and 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, bindingInfo, sparseIds));
    }


    private PageHeaderBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Field count 0, so onFieldChange never has a field to report and always returns false.
        super(component, root, 0, (ConstraintLayout) bindings[0]);
        // Replaced by invalidateAll() at the end of the constructor, which leaves only bit 4.
        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.header = (PageHeaderView) bindings[1];
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableID, Object value) {
        if (CharCodes.CHAR_93 == variableID) {
            setViewModel((PageHeaderUiState) value);
        } else if (CharCodes.CHAR_133 == variableID) {
            setListener((UrlCallback) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int bindingType) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy2;
        synchronized (this) {
            dirtyFlagsCopy2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PageHeaderUiState pageHeaderUiState = this.viewModel;
        UrlCallback urlCallback = this.listener;
        // Mask 6 = 4|2 and mask 5 = 4|1. Setting only the listener gives flags 2, so 5&2 is 0 and
        // only setOnSponsorClick runs; the initial bind (4) runs both.
        long dirtyFlagsCopy3 = 6 & dirtyFlagsCopy2;
        if ((5 & dirtyFlagsCopy2) != 0) {
            // The state is null if setViewModel has not been called or was given null.
            this.header.setHeader(pageHeaderUiState);
        }
        if (dirtyFlagsCopy3 != 0) {
            this.header.setOnSponsorClick(urlCallback);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so the first pass pushes both values, null ones included.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void setViewModel(PageHeaderUiState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(app.resources3.CharCodes.CHAR_93);
        super.requestRebind();
    }


    @Override
    public void setListener(UrlCallback urlCallback) {
        this.listener = urlCallback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(app.resources3.CharCodes.CHAR_133);
        super.requestRebind();
    }
}
