package continuation

/**
 * A [CancelableParent] job that reports exceptions as handled when one of its ancestors handles them.
 */
open class HandlerParent constructor(parent: Job?) : AnalyticsModule(active = true), CancelableParent {

    /**
     * Must stay above handlingAncestor: Kotlin runs property initializers in declaration order, so
     * the walk needs the parent already attached.
     */
    init {
        initParent(parent)
    }

    // Computed once, after the parent has been attached
    private val handlingAncestor = hasHandlingAncestor()

    private fun hasHandlingAncestor(): Boolean {
        // Walk up the chain of parents until one of them handles exceptions
        var ancestor = getState() as? ChildHandleNode ?: return false
        while (true) {
            val parent = ancestor.parent ?: break
            // The walk starts at the parent, so this job's own flag never counts. It stops at the
            // first ancestor that handles exceptions.
            if (parent.isHandlingAncestor()) return true
            ancestor = parent.getState() as? ChildHandleNode ?: break
        }
        return false
    }

    override fun cancelWithException(exception: Throwable): Boolean = complete(CompletedExceptionally(exception))

    override fun isHandlingAncestor(): Boolean = handlingAncestor

    override fun isScopedCoroutine(): Boolean = true
}
