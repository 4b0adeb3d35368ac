package com.syvetro.fx.core.services.logging.models

import app.browser.emptyToNull
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor title is what getTitle returns until setTitle replaces it.
 */
class ActionEvent(title: String = "Unknown") {

    /* Private variables */
    private val initialTitle = title

    /* String Parameters map */
    val stringParameters: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /* Integer Parameters map */
    val integerParameters: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /* New title parameter */
    private var newTitle: String = title

    /* The final name of the log event */
    fun getTitle(): String = newTitle

    /**
     * This function adds a new string parameter to the action event.
     */
    fun addStringParameter(key: String, value: String): ActionEvent {
        // If there isn't a key, exit the function
        if (key.emptyToNull() != null) {
            // if there isn't a value, exit function
            if (value.emptyToNull() != null) {
                // The entry is stored only when both key and value pass the emptyToNull check. A
                // repeated key overwrites the earlier value.
                stringParameters[key] = value
                return this
            }
            return this
        }
        return this
    }

    /**
     * This function allows to set a new title for the action event
     */
    fun setTitle(title: String): ActionEvent {
        // No check here, unlike addStringParameter. Returns this so calls can be chained.
        newTitle = title
        return this
    }
}
