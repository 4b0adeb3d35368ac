/*
 * Maps a mailing list settings DTO to the domain model, or to null when its id, title or
 * description is missing. Each of these three is passed to MappingUtils.logIfNull right before its
 * own null check. isSelected defaults to false and the behaviour falls back to MANUAL.
 */
package app.mapper

import app.converters.Converter
import app.lineup.mapping.MappingUtils
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.MailingListsSettingsDto
import tv.tou.android.domain.mailinglist.models.MailingListsSettings

class MailingListsSettingsMapper(
    private val loggerService: Logger
) : Converter<MailingListsSettingsDto, MailingListsSettings?> {

    override fun convert(model: MailingListsSettingsDto): MailingListsSettings? {
        val id = model.id
        MappingUtils.logIfNull(
            loggerService,
            TAG,
            id,
            "id"
        )
        // The checks run in order and the first missing field ends the mapping, so later fields
        // are neither checked nor logged.
        id ?: return null

        val title = model.title
        MappingUtils.logIfNull(
            loggerService,
            TAG,
            title,
            "title"
        )
        title ?: return null

        val description = model.description
        MappingUtils.logIfNull(
            loggerService,
            TAG,
            description,
            "description"
        )
        description ?: return null

        // A missing selection flag counts as not selected rather than rejecting the entry.
        val isSelected = model.isSelected ?: false

        // Matching is case-insensitive by uppercasing, so manual and Manual both resolve to
        // MANUAL.
        val behaviorStr = model.behaviour
        // Matched by uppercasing the raw value; a missing value or an unrecognised
        // name gives MANUAL.
        val behavior = behaviorStr?.uppercase()?.let { behavior ->
            MailingListsSettings.Behavior.values().firstOrNull { it.name == behavior }
        } ?: MailingListsSettings.Behavior.MANUAL

        return MailingListsSettings(
            id = id,
            title = title,
            description = description,
            isSelected = isSelected,
            behaviour = behavior
        )
    }

    companion object {

        /**
         * Class simple name, used as the tag for every logIfNull call here.
         */
        private val TAG: String = MailingListsSettingsMapper::class.java.simpleName
    }
}
