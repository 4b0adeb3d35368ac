package com.syvetro.fx.core.services.logging.models

import java.util.concurrent.ConcurrentHashMap

/**
 * All state is private. The title starts as "Unknown", matching ActionEvent's default.
 */
class CustomEvent() {

    /* String Parameters map */
    private val stringParameters: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /* Integer Parameters map */
    private val integerParameters: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /* New title parameter */
    private var newTitle: String = "Unknown"
}
