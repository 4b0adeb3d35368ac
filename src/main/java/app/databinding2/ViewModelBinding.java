/*
 * Base binding for a browse network cell, holding a UrlCallback and a BrowseNetworkCellModel as
 * protected variables for subclasses to set and apply.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel.BrowseNetworkCellModel;
import app.sponsor.UrlCallback;

public abstract class ViewModelBinding extends ViewDataBinding {

    protected UrlCallback urlCallback;

    protected BrowseNetworkCellModel viewState;

    protected ViewModelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
