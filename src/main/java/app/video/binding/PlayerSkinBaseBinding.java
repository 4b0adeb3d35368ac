/*
 * Holds the Lottie animation view and the player view of a player skin layout, together with the
 * video view model, for a subclass to bind. A subclass supplies both views and implements
 * setViewModel.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PlayerSkinBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final com.syvetro.fx.player.skins.views.PlayerView playerView;
    /**
     * Null until a subclass stores a model through setViewModel.
     */
    @Nullable
    protected app.video.viewmodel.VideoViewModel mViewModel;

    protected PlayerSkinBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieView
        , com.syvetro.fx.player.skins.views.PlayerView playerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.playerView = playerView;
    }

    public abstract void setViewModel(@Nullable app.video.viewmodel.VideoViewModel ViewModel);
    public app.video.viewmodel.VideoViewModel getViewModel() { return mViewModel; }

}
