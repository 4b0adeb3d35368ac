/*
 * Fills the size placeholder in image URLs with a width from ResolutionSelector,
 * case-insensitively; null or empty URLs come back unchanged. applySize uses the selector's
 * default list, applyResize and applyCropResize the full one with small widths.
 */
package device

object ImageUrlResizer {
    val instance: ImageUrlResizer get() = this

    fun applySize(url: String?, viewWidth: Int, resolutionMultiplier: Float = 0.8f): String? {
        if (url.isNullOrEmpty()) return url
        return url.replace(
            "_Size_",
            ResolutionSelector.selectResolution(viewWidth, resolutionMultiplier).toString(),
            ignoreCase = true,
        )
    }

    fun applyCropResize(url: String?, viewWidth: Int, resolutionMultiplier: Float = 0.8f): String? {
        if (url.isNullOrEmpty()) return url

        val imageResolution = ResolutionSelector.selectResolution(viewWidth, resolutionMultiplier, isAndroidTv = false)
        val original = "Resize=(_Size_)"
        // Only an exact Resize=(_Size_) token is rewritten, adding a 4:3 crop before the resize;
        // URLs without it come back unchanged.
        val replacement = "AspectCrop=(4,3),xPosition=1,yPosition=1;Resize=($imageResolution)"

        return url.replace(original, replacement, ignoreCase = true)
    }

    fun applyResize(url: String?, viewWidth: Int, resolutionMultiplier: Float = 0.8f): String? {
        if (url.isNullOrEmpty()) return url
        return url.replace(
            "_Size_",
            ResolutionSelector.selectResolution(viewWidth, resolutionMultiplier, isAndroidTv = false).toString(),
            ignoreCase = true,
        )
    }

    fun applyHeight(url: String?, viewHeight: Int): String? {
        if (url.isNullOrEmpty()) return url
        // This turns, for example, Resize=(_Size_) into Resize,height=300 for a 300 px view.
        return url.replace(
            "=(_Size_)",
            ",height=" + ResolutionSelector.resolveHeight(viewHeight),
            ignoreCase = true,
        )
    }
}
