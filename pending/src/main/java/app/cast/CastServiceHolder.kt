package app.cast

import app.cast2.CastSessionController

class CastServiceHolder {

    companion object {
        private var castService: CastSessionController? = null

        /**
         * Throws until setCastService has run. A later set replaces the held controller.
         */
        fun get(): CastSessionController =
            castService ?: throw IllegalStateException("Cast service must be initialized before calling get")

        fun setCastService(castService: CastSessionController) {
            this.castService = castService
        }
    }
}
