/*
 * Abstract binding base that keeps final references to an image, its constraint container, a
 * divider view and a guideline, all passed in by a subclass constructor that has already found
 * them in the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGuidelineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline;

    /**
     * i is the local field count for ViewDataBinding; the four views are stored unchanged.
     */
    protected ImageGuidelineBinding(Object obj, View view, int i, ImageView image, ConstraintLayout container, View divider, Guideline guideline) {
        super(obj, view, i);
        this.image = image;
        this.container = container;
        this.divider = divider;
        this.guideline = guideline;
    }
}
