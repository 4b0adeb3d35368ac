package app.sdk

import org.json.JSONObject

/** The answer to an SDK request: its JSON body, or the error that stopped it. */
class ApiResponse(
    private val jsonObject: JSONObject?,
    private val error: String?,
) {
    fun error(): String? = error

    fun jsonObject(): JSONObject? = jsonObject
}
