/*
 * Computes card pixel sizes for lineup images from the screen width, device type and orientation.
 * Each public entry point picks a fraction of screen width for the current device and orientation.
 * createImageSize multiplies that fraction by the screen width and derives the height from the
 * image ratio. createImageSizeForLayout also scales the fraction per layout, and for circle and
 * double-row layouts it replaces the ratio-derived height. The object holds no state, so results
 * depend only on the arguments and the Resources dimensions.
 */
package ui.sizing

import android.content.res.Resources
import app.content.base.CardDimension
import app.content.model.ImageRatio
import app.content.model.LineupLayout
import designsystem.DimenResources
import device.CurrentDeviceConfig
import device.DeviceType
import device.ScreenOrientation

/**
 * --------------------
 * Device | Ratio  | Size
 * --------------------
 * Mobile Portrait:
 *      "width: image display 66% of screen width  | 16:9 ratio"
 *      "width: image display 37% of screen width  | poster and square ratio"
 * --------------------
 * Mobile Landscape:
 *      "width: image display 37% of screen width  | 16:9 ratio"
 *      "width: image display 20% of screen width  | poster and square ratio"
 * --------------------
 * Tablet Portrait:
 *      "width: image display 40% of screen width Any ratio"
 * --------------------
 * Tablet Landscape:
 *      "width: image display width(screen width - gutter) / 3 | 16:9 ratio"
 *      "width: image display width(screen width - gutter) / 4   | poster and square ratio"
 * --------------------
 *
 */
object ImageSizer {
    /**
     * Gives a 16:9 card at the default fraction; for example, a 1080px mobile portrait screen
     * gives 1080 × 0.92 = 993.6, truncated to a width of 993.
     */
    fun createDefaultImageSize(
        currentDeviceConfig: CurrentDeviceConfig,
    ): CardDimension {
        val widthPercentage =
            getDefaultWidthPercent(currentDeviceConfig)

        return createImageSize(
            currentDeviceConfig = currentDeviceConfig,
            imageRatio = ImageRatio.SIXTEEN_BY_NINE,
            widthPercentage = widthPercentage,
        )
    }

    /**
     * Every branch starts from a fraction of screen width. SWIMLANE and any layout not listed fall
     * into else and use getHeightFactor unchanged.
     */
    fun createImageSizeForLayout(
        currentDeviceConfig: CurrentDeviceConfig,
        imageRatio: ImageRatio,
        resources: Resources,
        layoutType: LineupLayout = LineupLayout.SWIMLANE,
    ): CardDimension =
        when (layoutType) {
            LineupLayout.SWIMLANECIRCLE -> {

                val widthPercentage =
                    getSwimlaneCircleFactor(currentDeviceConfig)

                // The fraction is getHeightFactor times the circle factor; for mobile portrait
                // 16:9 that is 0.66 × 0.85 = 0.561, so a 1080px screen gives a width of 605
                // (605.88 truncated).
                val circleSize =
                    createImageSize(
                        currentDeviceConfig = currentDeviceConfig,
                        imageRatio = imageRatio,
                        widthPercentage =
                            getHeightFactor(
                                currentDeviceConfig,
                                imageRatio,
                                resources,
                            ) * widthPercentage,
                    )

                // Height is overwritten with the width, so the card is square whatever imageRatio
                // is and the ratio-derived height is discarded.
                circleSize.copy(height = circleSize.width)
            }

            LineupLayout.SWIMLANE2X -> {
                // This multiplier turns width into height after sizing, in place of the image
                // ratio.
                val heightWidthRatio =
                    getDoubleRowSwimlaneSpaceFactor(currentDeviceConfig)

                val asymmetricalSize =
                    createImageSize(
                        currentDeviceConfig = currentDeviceConfig,
                        imageRatio = imageRatio,
                        widthPercentage =
                            getDoubleRowSwimlaneFactor(currentDeviceConfig) *
                                    getHeightFactor(
                                        currentDeviceConfig,
                                        imageRatio,
                                        resources,
                                    ),
                    )

                // Mobile portrait poster: 0.37 × 1.15 = 0.4255 gives a width of 459 on a 1080px
                // screen, and the height is 459 × 1.05 = 481.95, truncated to 481. On tablets the
                // 0.63 multiplier makes the card wider than tall.
                asymmetricalSize.copy(height = (asymmetricalSize.width * heightWidthRatio).toInt())
            }

            // Grid cards use the grid fraction table alone, so imageRatio affects only the height
            // here.
            LineupLayout.GRID ->
                createImageSize(
                    currentDeviceConfig = currentDeviceConfig,
                    imageRatio = imageRatio,
                    widthPercentage =
                        getGridWidthPercent(
                            currentDeviceConfig
                        ),
                )

            else -> createImageSize(
                currentDeviceConfig = currentDeviceConfig,
                imageRatio = imageRatio,
                widthPercentage =
                    getHeightFactor(
                        currentDeviceConfig,
                        imageRatio,
                        resources,
                    ),
            )
        }

    /**
     * Same grid fractions as the GRID layout, but always with a 16:9 ratio.
     */
    fun createGridImageSize(
        currentDeviceConfig: CurrentDeviceConfig,
    ): CardDimension {
        val widthPercentage =
            getGridWidthPercent(
                currentDeviceConfig
            )

        return createImageSize(
            currentDeviceConfig = currentDeviceConfig,
            imageRatio = ImageRatio.SIXTEEN_BY_NINE,
            widthPercentage = widthPercentage,
        )
    }

    /**
     * Compact cards use the smallest fraction table, always with a 16:9 ratio.
     */
    fun createCompactImageSize(
        currentDeviceConfig: CurrentDeviceConfig,
    ): CardDimension {
        val widthPercentage =
            getCompactWidthPercent(
                currentDeviceConfig
            )

        return createImageSize(
            currentDeviceConfig = currentDeviceConfig,
            imageRatio = ImageRatio.SIXTEEN_BY_NINE,
            widthPercentage = widthPercentage,
        )
    }

    /**
     * The result is a fraction of screen width that callers pass as widthPercentage. Tablet
     * portrait is 0.4 for any ratio, and only tablet landscape reads the gutter and spacing
     * dimensions from resources.
     */
    fun getHeightFactor(
        currentDeviceConfig: CurrentDeviceConfig,
        imageRatio: ImageRatio,
        resources: Resources,
    ): Float =
        when (currentDeviceConfig.device.deviceType) {
            DeviceType.MOBILE ->
                when (currentDeviceConfig.screenOrientation) {
                    ScreenOrientation.PORTRAIT ->
                        getMobilePortraitHeightFactor(imageRatio)

                    ScreenOrientation.LANDSCAPE ->
                        getMobileLandscapeHeightFactor(imageRatio)
                }

            DeviceType.TABLET ->
                when (currentDeviceConfig.screenOrientation) {
                    ScreenOrientation.PORTRAIT -> 0.4f
                    ScreenOrientation.LANDSCAPE -> getTabletHeightFactor(
                        currentDeviceConfig,
                        imageRatio,
                        resources
                    )
                }
        }

    private fun createImageSize(
        currentDeviceConfig: CurrentDeviceConfig,
        imageRatio: ImageRatio,
        widthPercentage: Float,
    ): CardDimension {
        // toInt truncates, so widths always round down.
        val width =
            (currentDeviceConfig.device.screenMetrics.width * widthPercentage)
                .toInt()

        // Height follows the already-truncated width and is truncated again; for example, a width
        // of 712 with a floatValue of 2.0 gives 356.
        val height =
            (width / imageRatio.floatValue)
                .toInt()

        return CardDimension(
            width = width,
            height = height
        )
    }

    private fun getMobilePortraitHeightFactor(
        imageRatio: ImageRatio,
    ): Float =
        when (imageRatio) {
            // Ratios other than poster and square fall back to the 16:9 value, here and in the
            // landscape table below.
            ImageRatio.SIXTEEN_BY_NINE -> 0.66f
            ImageRatio.POSTER -> 0.37f
            ImageRatio.SQUARE -> 0.37f
            else -> 0.66f
        }

    private fun getMobileLandscapeHeightFactor(
        imageRatio: ImageRatio,
    ): Float =
        when (imageRatio) {
            ImageRatio.SIXTEEN_BY_NINE -> 0.37f
            ImageRatio.POSTER -> 0.2f
            ImageRatio.SQUARE -> 0.2f
            else -> 0.37f
        }

    /**
     * Splits the screen width, minus both gutters and the gaps between cards, into equal cards,
     * then expresses one card as a fraction of the screen width.
     */
    private fun getTabletHeightFactor(
        currentDeviceConfig: CurrentDeviceConfig,
        imageRatio: ImageRatio,
        resources: Resources,
    ): Float {
        val deviceWidth =
            currentDeviceConfig.device.screenMetrics.width

        // Doubled because a gutter sits on each side of the row.
        val gutterWidth =
            resources.getDimension(DimenResources.gridGutter) *
                    2f

        val cardSpacing =
            resources.getDimension(DimenResources.cardSpacing)

        // Poster and square fit four per row with three spacings; every other ratio fits three per
        // row with two spacings, for example (2000 − 48 − 32) / 2000 / 3 = 0.32, which is 640px on
        // a 2000px screen.
        return when (
            ImageRatio.fromValue(imageRatio.value)
        ) {
            // For a 2000px screen with a 24px gutter (48 doubled) and 16px spacing: (2000 − 48 −
            // 48) / 2000 / 4 = 0.238, and 2000 × 0.238 = 476, so four cards and three spacings
            // fill the width between the gutters.
            ImageRatio.POSTER,
            ImageRatio.SQUARE,
                ->
                ((deviceWidth.toFloat() -
                        gutterWidth -
                        3 * cardSpacing) /
                        deviceWidth) /
                        4

            else ->
                ((deviceWidth.toFloat() -
                        gutterWidth -
                        2f * cardSpacing) /
                        deviceWidth) /
                        3
        }
    }


    /**
     * The default and grid tables differ only on tablet landscape (0.306 against 0.295).
     */
    private fun getDefaultWidthPercent(
        currentDeviceConfig: CurrentDeviceConfig,
    ): Float =
        pickByDeviceOrientation(
            currentDeviceConfig,
            mobilePortraitPercent = 0.92f,
            mobileLandscapePercent = 0.5f,
            tabletPortraitPercent = 0.5f,
            tabletLandscapePercent = 0.306f,
        )


    private fun getGridWidthPercent(
        currentDeviceConfig: CurrentDeviceConfig,
    ): Float =
        pickByDeviceOrientation(
            currentDeviceConfig,
            mobilePortraitPercent = 0.92f,
            mobileLandscapePercent = 0.5f,
            tabletPortraitPercent = 0.5f,
            tabletLandscapePercent = 0.295f,
        )

    private fun getCompactWidthPercent(
        currentDeviceConfig: CurrentDeviceConfig,
    ): Float =
        pickByDeviceOrientation(
            currentDeviceConfig,
            mobilePortraitPercent = 0.3f,
            mobileLandscapePercent = 0.2f,
            tabletPortraitPercent = 0.3f,
            tabletLandscapePercent = 0.2f,
        )

    /**
     * Maps each device type and orientation pair to one of the four given values; the when has no
     * else branch, so every pair must be covered.
     */
    private fun pickByDeviceOrientation(
        currentDeviceConfig: CurrentDeviceConfig,
        mobilePortraitPercent: Float,
        mobileLandscapePercent: Float,
        tabletPortraitPercent: Float,
        tabletLandscapePercent: Float,
    ): Float =
        when (
            currentDeviceConfig.device.deviceType
        ) {
            DeviceType.MOBILE ->
                when (
                    currentDeviceConfig.screenOrientation
                ) {
                    ScreenOrientation.PORTRAIT ->
                        mobilePortraitPercent

                    ScreenOrientation.LANDSCAPE ->
                        mobileLandscapePercent
                }

            DeviceType.TABLET ->
                when (
                    currentDeviceConfig.screenOrientation
                ) {
                    ScreenOrientation.PORTRAIT ->
                        tabletPortraitPercent

                    ScreenOrientation.LANDSCAPE ->
                        tabletLandscapePercent
                }
        }

    /**
     * Circle multiplier applied on top of getHeightFactor: 0.85 on mobile and 0.625 on tablet,
     * whatever the orientation.
     */
    private fun getSwimlaneCircleFactor(
        currentDeviceConfig: CurrentDeviceConfig
    ): Float =
        when (
            currentDeviceConfig.device.deviceType
        ) {
            DeviceType.MOBILE ->
                0.85f

            DeviceType.TABLET ->
                0.625f
        }

    /**
     * Double-row width multiplier; it is above 1, so these cards are wider than a plain swimlane
     * card of the same ratio.
     */
    private fun getDoubleRowSwimlaneFactor(
        currentDeviceConfig: CurrentDeviceConfig
    ): Float =
        when (
            currentDeviceConfig.device.deviceType
        ) {
            DeviceType.MOBILE ->
                1.15f

            DeviceType.TABLET ->
                1.5f
        }

    /**
     * Multiplied by the width to give the height: 1.05 on mobile makes the card slightly taller
     * than wide, and 0.63 on tablet makes it wider than tall.
     */
    private fun getDoubleRowSwimlaneSpaceFactor(
        currentDeviceConfig: CurrentDeviceConfig
    ): Float =
        when (
            currentDeviceConfig.device.deviceType
        ) {
            DeviceType.MOBILE ->
                1.05f
            DeviceType.TABLET ->
                0.63f
        }
}
