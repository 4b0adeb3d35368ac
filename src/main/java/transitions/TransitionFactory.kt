package transitions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object TransitionFactory {

    /** A cross-fade from the placeholder to the loaded image, over [durationMs] milliseconds. */
    fun crossFade(durationMs: Int): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade(durationMs)
}
