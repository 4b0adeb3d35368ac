/*
 * Error kinds that MessageBannerViewModel turns into banner text, color and close-button
 * visibility.
 */
package tv.tou.android.shared.toolbar.models

enum class ErrorType {

    NO_CONNECTION,
    DOWNLOAD_ERROR,
}
