/*
 * Holds a container view, an icon and a label for a titled-text layout, and declares abstract
 * setters for a title and a subtitle string that subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitledTextBinding extends ViewDataBinding {
    protected java.lang.String mSubtitle;
    protected java.lang.String mTitle;
    public final View container;
    public final ImageView icon;
    public final MaterialTextView label;
    protected String title;
    protected String subtitle;

    /**
     * There are no inflate methods here, so instances come only from concrete subclasses.
     */
    protected TitledTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final View container, final ImageView icon, final MaterialTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTitle(final String title);
    
    public abstract void setSubtitle(final String subtitle);
}
