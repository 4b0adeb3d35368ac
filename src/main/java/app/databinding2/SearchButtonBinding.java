/*
 * Abstract binding base that holds the search button, its icon and its label, a protected search
 * view model and a boolean dirty marker for subclasses. Subclasses implement setEnabled and
 * setViewModel; getViewModel returns whatever reference was last stored in the field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public abstract class SearchButtonBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;
    public final MaterialTextView label;
    protected OttSearchViewModel viewModel;
    protected boolean mDirtyFlags;

    protected SearchButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button,
                                  ImageView icon, MaterialTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setViewModel(OttSearchViewModel viewModel);
    public OttSearchViewModel getViewModel() { return viewModel; }
}
