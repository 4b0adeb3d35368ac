package analytics.listeners

import com.syvetro.fx.analytics.models.ContentMeta

/**
 * T fixes which ContentMeta subtype both pages and tree entries use.
 */
interface ContentTreeListener<T : ContentMeta>
{
	/*
    Called when a page has changed.
    */
	fun onPageChanged(pageInfo: T)

	// Register a listener to receive updates when the content tree changes.
	fun observeContentTree(uniqueId: String, onTreeChanged: (tree: List<T>) -> Unit)
}
