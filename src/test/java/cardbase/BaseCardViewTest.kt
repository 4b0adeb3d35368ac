/*
 * Checks, under Robolectric with a plain Application, that a minimal card subclass runs its grow
 * animation and gets a GlowDrawable background when it takes focus. It then checks that the card
 * runs its shrink animation and loses the background when focus is cleared.
 */
package cardbase

import android.app.Application
import android.view.View
import animation.ZoomAnimation
import app.tv.glow.GlowDrawable
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The explore page's cards: focused, a card grows and glows; unfocused, it shrinks back without glow.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCardViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The test expects focus to start the animation that getScaleOut returns, and losing focus the
     * one that getScaleIn returns. So getScaleOut hands back the zoom-in and getScaleIn the
     * zoom-out, both built on the one child view that also takes the glow.
     */
    private class Card(context: Application) : BaseCardView(context) {
        val inner = View(context).also { addView(it) }
        val grow = ZoomAnimation.zoomIn(inner)
        val shrink = ZoomAnimation.zoomOut(inner)
        override fun getScaleIn() = shrink
        override fun getScaleOut() = grow
        override fun getViewToApplyGlow() = inner
        override fun bindItem(value: Any?) {}
    }

    @Test
    fun focusedCardGrowsAndGlows() {
        val card = Card(context)
        // Taking focus must succeed, or the animation and background checks that follow would not
        // exercise the focus path.
        assertTrue(card.requestFocus())
        assertSame(card.grow, card.animation)
        assertTrue(card.background is GlowDrawable)

        card.clearFocus()
        assertSame(card.shrink, card.animation)
        assertNull(card.background)
    }
}
