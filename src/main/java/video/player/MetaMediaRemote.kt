/*
 * Fetches a media's metadata group from the API and turns it into VideoMetadata. fetchMetaGroup
 * calls getMetaGroup once. On success it maps the returned techs through StreamTech.create and
 * each meta through toMediaMeta. buildMediaInfo then folds the name and text entries into local
 * fields and picks a stream tech. A failure result is returned unchanged, with no retry or
 * fallback.
 */
package video.player

import adobe.result.Try
import app.media.validation.MetaMediaApi
import app.errors.ensurePrefix

class MetaMediaRemote(
    private val metaMediaApiService: MetaMediaApi
) : MetaMediaRemoteDataSource {

    private fun buildMediaInfo(
        mediaId: String,
        appCode: String,
        techs: List<StreamTech>?,
        metas: List<MetaMedia>?
    ): VideoMetadata {

        var programName: String? = null
        var episode: String? = null
        var season: String? = null
        var length: String? = null
        var showClosedCaptionsOnStartUp = false
        var closedCaptionTextOptionsUrl: String? = null
        var describedVideoMetaMedia = false
        var seekHighResolutionThumbnailsApi: String? = null
        var isDrmActive = false
        // Names match case-insensitively, and unknown or null names are ignored; when a name
        // repeats, the last entry wins. Boolean flags use String.toBoolean, so only text equal to
        // "true" ignoring case sets them, while null text leaves them false.
        metas?.forEach { meta ->
            when (meta.name?.lowercase()) {
                "srcepisode" -> {
                    episode = meta.text
                }
                "eia608closedcaptions" -> {
                    showClosedCaptionsOnStartUp = meta.text?.toBoolean() ?: false
                }
                "length" -> {
                    length = meta.text
                }
                "srcsaison" -> {
                    season = meta.text
                }
                "isdrmactive" -> {
                    isDrmActive = meta.text?.toBoolean() ?: false
                }
                "srcemission" -> {
                    programName = meta.text
                }
                "closedcaptionhtml5" -> {
                    closedCaptionTextOptionsUrl = meta.text
                }
                "describedvideo" -> {
                    describedVideoMetaMedia = meta.text?.toBoolean() ?: false
                }
                "planchecontacthr" -> {
                    // Non-null text goes through ensureHttps; null text leaves the thumbnail URL
                    // null.
                    seekHighResolutionThumbnailsApi = meta.text?.let { url ->
                        ensureHttps(url)
                    }
                }
                else -> {
                }
            }
        }

        // The dash app code or an active DRM flag selects the first DashTech; otherwise the first
        // DefaultTech. No match or null techs falls back to TechHolder.getDefaultTech().
        val usedTech = techs?.firstOrNull { tech ->
            when {
                // isDrmActive is only known after the metas loop above, so that loop must run
                // before this selection.
                appCode == NetworkCodes.dashAppCode || isDrmActive -> tech is StreamTech.DashTech
                else -> tech is StreamTech.DefaultTech
            }
        } ?: TechHolder.getDefaultTech()

        // describedVideo is true when either the app code equals the described-video code or a
        // describedvideo meta says true.
        return VideoMetadata(
            mediaId = mediaId,
            programName = programName,
            episodeNumber = episode,
            seasonNumber = season,
            videoLengthInSeconds = length,
            closedCaptionAvailable = showClosedCaptionsOnStartUp,
            closedCaptionUrl = closedCaptionTextOptionsUrl,
            describedVideo = appCode == NetworkCodes.describedVideoAppCode || describedVideoMetaMedia,
            tech = usedTech,
            seekHighResolutionThumbnailsUrl = seekHighResolutionThumbnailsApi,
        )
    }

    private fun ensureHttps(url: String): String {
        return url.ensurePrefix("https:")
    }

    override suspend fun fetchMetaGroup(
        mediaId: String,
        appCode: String
    ): Try<VideoMetadata> {
        val r = metaMediaApiService.getMetaGroup(mediaId, appCode)
        return when (r) {
            is Try.Success -> {
                // Null availableTechs or metas stay null rather than becoming empty lists;
                // buildMediaInfo treats both like empty, falling back to the default tech and
                // leaving every meta field at its initial value.
                Try.success(
                    buildMediaInfo(
                        mediaId = mediaId,
                        appCode = appCode,
                        techs = r.value.availableTechs?.map { tech ->
                            StreamTech.create(tech.name, tech.manifestVersions)
                        },
                        metas = r.value.metas?.map { meta -> meta.toMediaMeta() }
                    )
                )
            }
            is Try.Failure -> r
        }
    }

    companion object
}
