package app.layout.lookahead

import app.layout.node.LayoutNode
import app.layout.node.LookaheadDelegate

/**
 * Walks up the layout tree through the lookahead roots, stepping over virtual ones,
 * and returns the lookahead delegate of the topmost root.
 */
internal fun LookaheadDelegate.findRootLookaheadDelegate(): LookaheadDelegate {
    var next: LayoutNode = layoutNode
    while (true) {
        val parentLookaheadRoot = next.parent?.lookaheadRoot
        if (parentLookaheadRoot == null) {
            break
        }
        // A virtual lookahead root is passed one parent at a time; any other parent root is
        // reached in a single jump.
        next = if (parentLookaheadRoot.isVirtualLookaheadRoot) {
            next.parent!!
        } else {
            next.parent!!.lookaheadRoot!!
        }
    }
    return next.outerCoordinator.lookaheadDelegate!!
}
