/*
 * Abstract binding for an image row that holds one ImageView and a protected EasterEggViewModel2
 * for subclasses to bind.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.easteregg.viewmodel.EasterEggViewModel2;

public abstract class ImageRowBinding extends ViewDataBinding {

    /**
     * Not set anywhere in this class; a subclass has to assign and use it.
     */
    protected EasterEggViewModel2 model;
    public final ImageView image;

    protected ImageRowBinding(Object bindingComponent, View root, int localFieldId
            , ImageView image
            ) {
        super(bindingComponent, root, localFieldId);
        this.image = image;
    }
}
