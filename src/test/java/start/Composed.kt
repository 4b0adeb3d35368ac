package start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** What a screen drawn with compose shows, read off its semantics (the compose test library is not served here). */
object Composed {
    /** The texts (or, for an image, its description) under [view]'s compose root, in the order it lays them out. */
    fun texts(view: View): List<String> = nodes(view).mapNotNull { it.text() }

    /** Clicks the node that shows [text] (the clickable node holding it), as a tap or the accessibility click does. */
    fun click(view: View, text: String) {
        val node = nodes(view).firstOrNull { it.text() == text } ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Launch.idle(1000)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val root = generateSequence(view) { (it as? ViewGroup)?.takeIf { g -> g.childCount > 0 }?.getChildAt(0) }
            .first { it is ViewRootForTest } as ViewRootForTest
        // Robolectric draws no frames, and compose lays out a change that keeps the root's size only when it draws:
        // the pending layout is run here, as the compose test library does before it reads the tree.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    private fun SemanticsNode.text(): String? =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString())?.takeIf { it.isNotEmpty() }
}
