package imageurls

import layout.SpecificDimension

/**
 * Asks the image server for an image of the given size in pixels, along the dimension that
 * sizeMode names: "Resize=(_Size_)" becomes "Resize,width=1080" (or "Resize,height=1080").
 * URLs without the size placeholder are returned unchanged.
 */
object ImageUrlBuilder {
    fun build(url: String, size: Int, sizeMode: SpecificDimension = SpecificDimension.SPECIFIC_WIDTH): String {
        val dimension = when (sizeMode) {
            SpecificDimension.SPECIFIC_WIDTH -> "width"
            SpecificDimension.SPECIFIC_HEIGHT -> "height"
        }
        return url.replace("=(_Size_)", ",$dimension=$size", ignoreCase = true)
    }
}
