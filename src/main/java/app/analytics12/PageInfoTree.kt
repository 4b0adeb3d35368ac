/*
 * Records each reported page in an append-only list and, after every addition, passes a copy of
 * the whole list to each registered observer; a new observer sees nothing until the next page.
 */
package app.analytics12

import analytics.listeners.ContentTreeListener
import com.syvetro.fx.analytics.models.ContentMeta
import java.util.concurrent.ConcurrentHashMap

class PageInfoTree : ContentTreeListener<ContentMeta> {
    private val pageInfos = mutableListOf<ContentMeta>()

    private val listeners: MutableMap<String, ((List<ContentMeta>) -> Unit)> = ConcurrentHashMap()

    private fun notifyListeners() {
        val snapshot = synchronized(pageInfos) { pageInfos.toList() }
        listeners.forEach { it.value(snapshot) }
    }

    override fun onPageChanged(pageInfo: ContentMeta) {
        synchronized(pageInfos) { pageInfos.add(pageInfo) }
        notifyListeners()
    }

    override fun observeContentTree(uniqueId: String, onTreeChanged: (List<ContentMeta>) -> Unit) {
        // Reusing an id replaces its callback.
        listeners[uniqueId] = onTreeChanged
    }
}
