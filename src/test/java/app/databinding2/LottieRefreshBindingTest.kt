/*
 * Inflates the shared loading layout and binds it by hand to check that the animation's visibility
 * follows the loading state and the refresh layout. root and loadingAnimation must both be the
 * inflated view itself.
 */
package app.databinding2

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import state.ActionState

// The common loading include, inflated from its layout and bound through its first-commit binding class.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LottieRefreshBindingTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun loadingStateDrivesTheAnimation() {
        val view = LayoutInflater.from(context).inflate(tv.tou.android.R.layout.lottie_loading_animation, null)
        // A null binding component is passed, so no custom binding adapters are supplied.
        val binding = LottieRefreshBinding(null, view)
        assertEquals(view, binding.root)
        assertEquals(view, binding.loadingAnimation)

        binding.setLoadingState(ActionState.Loading)
        // executePendingBindings applies the pending variables now. Without it, visibility would
        // still hold its earlier value.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.loadingAnimation.visibility)

        // A refreshing layout hides the animation even though the state is still Loading, so only
        // one spinner shows.
        binding.setSwipeRefreshLayout(SwipeRefreshLayout(context).apply { isRefreshing = true })
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.loadingAnimation.visibility)

        // Both variables change before the next execution. With the layout cleared, the state
        // alone now hides the animation, because Success is not Loading.
        binding.setSwipeRefreshLayout(null)
        binding.setLoadingState(ActionState.Success(Unit))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.loadingAnimation.visibility)
    }
}
