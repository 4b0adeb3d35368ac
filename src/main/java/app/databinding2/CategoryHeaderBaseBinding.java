package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the category header: holds the three included header bindings that a subclass passes in
 * at construction.
 */
public abstract class CategoryHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final PageIndicatorBinding2 titleBar;
    @NonNull
    public final PlayerControlsBinding carousel;
    @NonNull
    public final SignInTvBinding2 collection;

    protected CategoryHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorBinding2 titleBar2, PlayerControlsBinding carousel2, SignInTvBinding2 collection2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar2;
        this.carousel = carousel2;
        this.collection = collection2;
    }
}
