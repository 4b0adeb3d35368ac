/*
 * Abstract data-binding base for a layout that pairs an image view with a Material text view. The
 * constructor sets both as final references. Concrete subclasses supply setIcon and setLabel,
 * alongside the protected icon, label and two click-listener fields.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    protected android.view.View.OnClickListener clickListener;

    protected View.OnClickListener clickHandler;
    public final ImageView imageView;
    protected Drawable icon;
    protected String label;
    public final MaterialTextView textView;


    protected ImageTextBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                final ImageView ImageView, final MaterialTextView MaterialTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ImageView;
        this.textView = MaterialTextView;
    }

    public abstract void setIcon(final Drawable Icon);

    public abstract void setLabel(final String Label);
}
