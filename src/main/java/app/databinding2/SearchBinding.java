/*
 * Base binding for a search entry holding an icon view, a label view, a search-enabled flag and an
 * OttSearchViewModel; subclasses implement both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView labelView;

    /**
     * Reachable only through this field, since no getter is declared here for the flag.
     */
    protected boolean searchEnabled;

    protected OttSearchViewModel viewModel;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setSearchEnabled(boolean searchEnabled);

    public abstract void setViewModel(OttSearchViewModel viewModel);
    public OttSearchViewModel getViewModel() { return viewModel; }
}
