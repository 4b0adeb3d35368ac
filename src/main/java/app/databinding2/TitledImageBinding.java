/*
 * Declares the base binding for an image with a divider and a guideline; it stores the views and a
 * title string that a subclass sets through setTitle and binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TitledImageBinding extends ViewDataBinding {

    public final ImageView image;

    public final View divider;

    public final Guideline guideline;

    /**
     * Null until setTitle is called, and getTitle returns it without triggering a binding pass.
     */
    protected java.lang.String title;

    protected TitledImageBinding(Object component, View root,
                                 int fieldId,
                                 ImageView image, View divider, Guideline guideline) {
        super(component, root, fieldId);

        this.image = image;
        this.divider = divider;
        this.guideline = guideline;
    }

    public abstract void setTitle(@Nullable java.lang.String title);
    public java.lang.String getTitle() { return title; }

}
