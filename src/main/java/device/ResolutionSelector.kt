/*
 * Rounds a scaled view width up to the nearest supported image width.
 */
package device

object ResolutionSelector {
    private val tvResolutions = arrayOf(720, 1080, 1920, 3840, 7680)
    private val allResolutions = arrayOf(120, 240, 480) + tvResolutions

    private fun resolutionsFor(isAndroidTv: Boolean) = if (isAndroidTv) tvResolutions else allResolutions

    fun selectResolution(
        width: Int,
        resolutionMultiplier: Float,
        isAndroidTv: Boolean = DeviceInfo.isAndroid(),
    ): Int {
        // Example: width 1000 at 0.8 targets 800, giving 1080; a zero target becomes 720 and
        // anything above 7680 caps at 7680.
        val targetWidth = defaultWidth((width * resolutionMultiplier).toInt())
        return resolutionsFor(isAndroidTv).filter { it >= targetWidth }.minOrNull() ?: 7680
    }

    fun resolveHeight(height: Int, isAndroidTv: Boolean = DeviceInfo.isAndroid()): Int {
        return height
    }

    private fun defaultWidth(width: Int): Int = if (width == 0) 720 else width
}
