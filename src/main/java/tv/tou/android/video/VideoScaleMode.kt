/*
 * Enumerates two video scale choices, DEFAULT and CENTER, carrying no data.
 */
package tv.tou.android.video

enum class VideoScaleMode {

    DEFAULT,

    CENTER
}
