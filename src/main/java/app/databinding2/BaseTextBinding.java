/*
 * Abstract data-binding base for a layout with one TextView, kept as a public final field, and two
 * protected variables, a UrlCallback and a BrowseCategoryCellModel, which subclasses set and bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel;
import app.sponsor.UrlCallback;

public abstract class BaseTextBinding extends ViewDataBinding {
    // views
    public final TextView textView;
    // variables
        protected UrlCallback includedBinding;
        protected BrowseCellModel.BrowseCategoryCellModel includedBinding2;
    protected BaseTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
