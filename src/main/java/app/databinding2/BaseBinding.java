/*
 * Abstract data-binding base that stores a subject cell model in two separate fields plus a URL
 * callback for subclasses, and passes the binding component, root view and observed field count to
 * ViewDataBinding.
 */
package app.databinding2;

import app.browse.menu.BrowseCellModel.BrowseSubjectCellModel;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel;
import app.sponsor.UrlCallback;

public abstract class BaseBinding extends ViewDataBinding {
    protected BrowseSubjectCellModel item;
  protected BrowseCellModel.BrowseSubjectCellModel mItem;

  protected UrlCallback mUrlCallback;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
