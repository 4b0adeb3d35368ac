/*
 * Lists content kinds and offers a lenient name lookup.
 */
package app.content.model

enum class ContentType {
    SEASON,
    DAY,
    NOSEASON,
    STANDALONE,
    PARTS,
    PAIDCONTENT,
    ;

    companion object {

        /**
         * Matches names ignoring case, so "standalone" gives STANDALONE; null or unknown names
         * such as "movie" fall back to SEASON.
         */
        fun findByName(contentType: String?): ContentType {

            for (type in values()) {
                if (type.name.equals(contentType, true)) {
                    return type
                }
            }

            return SEASON
        }

        fun isStandalone(contentType: ContentType?): Boolean {
            return contentType == STANDALONE
        }
    }
}
