/*
 * Describes one selectable video rendition by its bitrate, pixel size and quality tier, with a
 * lookup from a numeric id back to the tier.
 */
package video.player

data class Bitrate(
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val quality: Quality,
) {
    enum class Quality(val id: Int) {
        AUTO(0),
        LD_224P(1),
        LD_240P(2),
        LD_270P(3),
        LD_360P(4),
        LD_480P(5),
        LD_540P(6),
        HD_720P(7),
        HD_1080P(8);

        companion object {
            /**
             * Scans the tiers in declaration order; an unknown id such as 9 or -1 yields AUTO
             * instead of failing.
             */
            fun fromId(id: Int): Quality {
                for (quality: Quality in values()) {
                    if (quality.id == id) {
                        return quality
                    }
                }
                return AUTO
            }
        }
    }
}
