/*
 * Keeps one process-wide CastSessionController. setCastService must run before castService is
 * read, or the getter throws IllegalStateException.
 */
package app.cast

import app.cast2.CastSessionController

class CastServiceHolder {

    companion object {
        private var service: CastSessionController? = null

        val castService: CastSessionController
            get() = service ?: throw IllegalStateException("Cast service must be initialized before calling get")

        fun setCastService(castService: CastSessionController) {
            service = castService
        }
    }
}
