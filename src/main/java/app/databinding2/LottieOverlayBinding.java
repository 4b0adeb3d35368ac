/*
 * Abstract data-binding base for a layout holding a Lottie animation view inside a frame
 * container; the constructor only hands setup to ViewDataBinding and keeps both views in public
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieOverlayBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final FrameLayout container;

    protected LottieOverlayBinding(Object bindingComponent, View root, int fieldCount, LottieAnimationView animationView, FrameLayout container) {
        super(bindingComponent, root, fieldCount);
        this.animationView = animationView;
        this.container = container;
    }
}
