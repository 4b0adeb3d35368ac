package com.syvetro.fx.core.services.logging.models

object NetworkEventType {
    /**
     * These strings become NetworkEvent's eventType, so renaming one changes every event's type
     * value.
     */
    object Events {
        /* Error event type */
        const val ERROR = "error"
        /* Success event type */
        const val SUCCESS = "success"
    }
}
