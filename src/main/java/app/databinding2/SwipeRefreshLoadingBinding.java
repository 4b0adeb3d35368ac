/*
 * Declares the binding for an included loading layout: a Lottie animation view plus abstract
 * setters for the action state and the swipe-refresh layout, whose values the protected fields
 * hold.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import state.ActionState;

public abstract class SwipeRefreshLoadingBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    protected ActionState loadingState;
    protected SwipeRefreshLayout swipeRefreshLayout;

    public abstract void setLoadingState(ActionState actionState);

    public abstract void setSwipeRefreshLayout(SwipeRefreshLayout layout);

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable slots.
     */
    protected SwipeRefreshLoadingBinding(Object bindingComponent, View view, int localFieldCount, LottieAnimationView lottieAnimationView) {
        super(bindingComponent, view, localFieldCount);
        this.loadingAnimation = lottieAnimationView;
    }
}
