/*
 * Callback contract through which an implementer is handed a URL to open.
 */
package app.sponsor

interface UrlCallback {
    fun openUrl(url: String)
}
