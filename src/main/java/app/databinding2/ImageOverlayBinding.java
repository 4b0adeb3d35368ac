/*
 * Abstract binding holding an image view and its container, plus two variables for implementations
 * to bind: an EventFilterUiState item and a selected flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import solsaro.swimlanes.EventFilterUiState;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    protected EventFilterUiState item;

    /**
     * Boxed Boolean, so null is possible and distinct from false.
     */
    protected Boolean selected;

    protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }
}
