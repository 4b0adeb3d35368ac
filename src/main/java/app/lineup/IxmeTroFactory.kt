/*
 * Builds a fixed lineup of five sample MEDIA episodes and wraps it in a PersonalizedLineup for the
 * phase the caller gives. createLineupState calls createEpisodes on every call, so each lineup
 * gets newly built LineupItem objects. Each playback status is stamped with ZonedDateTime.now() at
 * that moment. Titles, ids, image urls, durations and progress figures are all hardcoded. Four of
 * the five items carry a playback status converted from PlaybackProfiling through
 * toMediaPlaybackStatus, and one carries none.
 */
package app.lineup

import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.ImageSize
import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.content.model.Phase
import app.content.model.MediaPlaybackStatusProfiling as PlaybackProfiling
import app.content.model.Tier
import app.content.model.toMediaPlaybackStatus
import java.time.ZonedDateTime

/**
 * The object holds no state, so callers can use it from anywhere without setup.
 */
object IxmeTroFactory {
    /**
     * Every item is a MEDIA item with STANDARD tier and a NORMAL-size image. Each playbackStatus
     * is built from the same path as that item's url, so the two must change together.
     * The "Fourchette" item has a null playbackStatus, which covers an item with no playback
     * progress.
     */
    private fun createEpisodes(): List<LineupItem> {
        // List order is the order items appear in the lineup, and itemId and key hold the same
        // string for each item. The two "Les mecs" entries share a title and a description, so
        // only itemId, subtitle, url and image tell them apart. Each seekTimePercentage matches
        // seekTimeInSeconds divided by that item's duration, not by completionTimeInSeconds:
        // 1800/3600 = 50, 1242/1380 = 90, 195/1297 ≈ 15 and 231/659 ≈ 35. Dividing 1242 by
        // completionTimeInSeconds 1300 would give about 96 instead. Edit these figures together to
        // keep them consistent.
        val episodes = listOf(
            LineupItem(
                title = "District 31",
                itemId = "570d09dd",
                key = "570d09dd",
                subtitle = "S1 | Épisode 1",
                description = "Nadine Legrand et Patrick Bissonnette entament leur première journée dans le poste de quartier District 31. Le commandant Daniel Chiasson accueille sa nouvelle équipe, tandis que le sergent-détective Laurent Cloutier transmet ses instructions aux enquêteurs qu’il dirige. Patrick et Nadine doivent tenter de retracer un garçon de huit ans porté disparu.",
                tier = Tier.STANDARD,
                primaryImage = Image(
                    "https://images.catalog.example/v1/catalog/assets/16x9/episode-image-01.jpg?impolicy=ott&im=Resize=50&quality=1",
                    imageSize = ImageSize.NORMAL
                ),
                url = "district-31/s01e01?lectureauto=1",
                label = null,
                thumbnail = null,
                progress = null,
                type = LineupItemType.MEDIA,
                duration = 3600L,
                playbackStatus = PlaybackProfiling(
                    completed = false,
                    seekTimeInSeconds = 1800,
                    seekTimePercentage = 50,
                    minimalPercentage = 3,
                    completionTimeInSeconds = 3600,
                    createdAt = ZonedDateTime.now()
                ).toMediaPlaybackStatus("district-31/s01e01?lectureauto=1"),
            ),
            LineupItem(
                title = "Les Sapiens",
                itemId = "570d0aed",
                key = "570d0aed",
                subtitle = "S1 | 2.Garnotte, future chef",
                description = "Garnotte, la fille de Chef Lapierre, revient de l’École des chefs pour la semaine de relâche. Le problème est qu’en réalité, elle a été renvoyée. Arrivera-t-elle à dire la vérité à son père, qui semble si fier d’elle?",
                tier = Tier.STANDARD,
                primaryImage = Image(
                    "https://images.catalog.example/v1/catalog/assets/16x9/episode-image-02.jpg?impolicy=ott&im=Resize=50&quality=1",
                    imageSize = ImageSize.NORMAL
                ),
                url = "les-sapiens/s01e02?lectureauto=1",
                label = null,
                thumbnail = null,
                progress = null,
                type = LineupItemType.MEDIA,
                duration = 1380L,
                playbackStatus = PlaybackProfiling(
                    completed = false,
                    seekTimeInSeconds = 1242,
                    seekTimePercentage = 90,
                    minimalPercentage = 10,
                    completionTimeInSeconds = 1300,
                    createdAt = ZonedDateTime.now()
                ).toMediaPlaybackStatus("les-sapiens/s01e02?lectureauto=1"),
            ),
            LineupItem(
                title = "Les mecs",
                itemId = "570da33d",
                key = "570da33d",
                subtitle = "S1 | Épisode 1",
                description = "Rien ne va plus pour Simon. Après s'être disputé avec Geneviève, il trouve refuge chez Christian alors que ce dernier «héberge» Wendy, une jeune et jolie étudiante. Tandis qu'Étienne et Martin compatissent avec Simon, Geneviève débarque chez Christian à l’improviste. De fil en aiguille, la situation se complique.",
                tier = Tier.STANDARD,
                primaryImage = Image(
                    "https://images.catalog.example/v1/catalog/assets/16x9/episode-image-03.jpg?impolicy=ott&im=Resize=50&quality=1",
                    imageSize = ImageSize.NORMAL
                ),
                url = "les-mecs/s01e01?lectureauto=1",
                label = null,
                thumbnail = null,
                progress = null,
                type = LineupItemType.MEDIA,
                duration = 1297L,
                playbackStatus = PlaybackProfiling(
                    completed = false,
                    seekTimeInSeconds = 195,
                    seekTimePercentage = 15,
                    minimalPercentage = 3,
                    completionTimeInSeconds = 1297,
                    createdAt = ZonedDateTime.now()
                ).toMediaPlaybackStatus("les-mecs/s01e01?lectureauto=1"),
            ),
            LineupItem(
                title = "Fourchette",
                itemId = "4aa1f296887",
                key = "4aa1f296887",
                subtitle = "S3 | Fourchette",
                description = "Trouver un nouveau sens à sa vie de femme.",
                tier = Tier.STANDARD,
                primaryImage = Image(
                    "https://images.catalog.example/v1/catalog/assets/16x9/episode-image-04.jpg?impolicy=ott&im=Resize=50&quality=1",
                    imageSize = ImageSize.NORMAL
                ),
                url = "fourchette/s03",
                label = null,
                thumbnail = null,
                progress = null,
                type = LineupItemType.MEDIA,
                duration = 1058L,
                playbackStatus = null,
            ),
            LineupItem(
                title = "Les mecs",
                itemId = "570da3df",
                key = "570da3df",
                subtitle = "S1 | Épisode 2",
                description = "Rien ne va plus pour Simon. Après s'être disputé avec Geneviève, il trouve refuge chez Christian alors que ce dernier «héberge» Wendy, une jeune et jolie étudiante. Tandis qu'Étienne et Martin compatissent avec Simon, Geneviève débarque chez Christian à l’improviste. De fil en aiguille, la situation se complique.",
                tier = Tier.STANDARD,
                primaryImage = Image(
                    "https://images.catalog.example/v1/catalog/assets/16x9/episode-image-05.jpg?impolicy=ott&im=Resize=50&quality=1",
                    imageSize = ImageSize.NORMAL
                ),
                url = "les-mecs/s01e02?lectureauto=1",
                label = null,
                thumbnail = null,
                progress = null,
                type = LineupItemType.MEDIA,
                duration = 659L,
                playbackStatus = PlaybackProfiling(
                    completed = false,
                    seekTimeInSeconds = 231,
                    seekTimePercentage = 35,
                    minimalPercentage = 3,
                    completionTimeInSeconds = 600,
                    createdAt = ZonedDateTime.now()
                ).toMediaPlaybackStatus("les-mecs/s01e02?lectureauto=1"),
            )
        )
        // The list is returned as built, with no sorting or filtering, so consumers see the
        // declaration order above.
        return episodes
    }


    /**
     * Produces the lineup state with the literal title "Mon STREAMIO". Its content depends
     * entirely on createEpisodes and the phase argument.
     */
    fun createLineupState(ixmeTroState: Phase): ContentItem.PersonalizedLineup {
        // The episodes are built again on each call rather than cached, so createdAt values differ
        // between two lineups made at different times.
        val lineupItems = createEpisodes()
        // The phase is passed through unchanged, and the key is always null here.
        return ContentItem.PersonalizedLineup(
            title = "Mon STREAMIO",
            key = null,
            items = lineupItems,
            ixmeTroState = ixmeTroState,
        )
    }
}
