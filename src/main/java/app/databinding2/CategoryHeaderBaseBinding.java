/*
 * Groups three included bindings, a title bar, a carousel and a collection, under one root for a
 * generated subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final SignInTvBinding2 titleBar;
    @NonNull
    public final PageIndicatorBinding2 carousel;
    @NonNull
    public final PlayerControlsBinding collection;

    /**
     * Parameters come as carousel, collection, titleBar rather than in field order;
     * CategoryHeaderBinding2 relies on this order when casting its bindings array.
     */
    protected CategoryHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorBinding2 carousel2, PlayerControlsBinding collection2, SignInTvBinding2 titleBar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar2;
        this.carousel = carousel2;
        this.collection = collection2;
    }
}
