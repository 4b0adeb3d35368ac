/*
 * Declares an abstract binding holding one ImageView and a boolean active flag whose setter a
 * concrete subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    /**
     * View that displays the image.
     */
    public final ImageView imageView;

    /**
     * Left for subclasses to write in setActive; nothing in this base class reads it.
     */
    protected boolean active;

    protected ImageBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Abstract mutator implemented by property-specific subclasses
     */
    public abstract void setActive(boolean active);
}
