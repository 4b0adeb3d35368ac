/*
 * Converts a ProfileMessageDto into a ProfileMessage with paragraphs, a section, a level and up to
 * two calls to action. Enum values are matched to strings by name, ignoring case, and General and
 * None are the fallbacks for section and level. Each paragraph is mapped on its own, so a failing
 * paragraph is dropped, while a failing call to action makes the whole message null.
 */
package app.mapper

import app.profile2.MessageAction
import app.profile2.MessageCallToAction
import app.profile2.MessageLevel
import app.profile2.MessageLink
import app.profile2.MessageParagraph
import app.profile2.MessageSection
import app.profile2.ProfileMessage
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.ParagraphDto
import tv.tou.android.datasources.remote.ott.models.ProfileCallToActionDto
import tv.tou.android.datasources.remote.ott.models.ProfileMessageDto

class ProfileMessageMapper constructor(
    loggerService: Logger
) : BaseConverter<ProfileMessageDto, ProfileMessage?>(loggerService) {
    /**
     * The action string must name a MessageAction regardless of letter case. A null or unmatched
     * action gives null to requireValue. url and isExternal are copied as given.
     */
    private fun mapCallToAction(model: ProfileCallToActionDto): MessageCallToAction {
        return MessageCallToAction(
            MessageAction.values().firstOrNull { it.name.equals(model.action, true) }.requireValue("action"),
            model.text.requireValue("text"),
            model.url,
            model.isExternal
        )
    }

    /**
     * Returns null when building the paragraph or any of its links throws, which lets convert drop
     * just that paragraph through mapNotNull.
     */
    private fun mapParagraph(model: ParagraphDto): MessageParagraph? {
        return runCatching {
            MessageParagraph(
                model.text.requireValue("text"),
                model.links?.map { linkDto ->
                    val text = linkDto.text.requireValue("text")
                    val url = linkDto.url.requireValue("url")
                    val isExternal = linkDto.isExternal.requireValue("isExternal")
                    MessageLink(
                        linkDto.key.requireValue("key"),
                        text,
                        url,
                        isExternal
                    )
                } ?: emptyList()
            )
        }.getOrNull()
    }

    override fun convert(model: ProfileMessageDto): ProfileMessage? {
        return runCatching {
            // A null paragraph list becomes empty, a null or unknown section or level falls back
            // to its default, and absent calls to action stay null.
            ProfileMessage(
                model.title,
                model.paragraphs?.mapNotNull { mapParagraph(it) } ?: emptyList(),
                MessageSection.values().firstOrNull { it.name.equals(model.section, true) } ?: MessageSection.General,
                MessageLevel.values().firstOrNull { it.name.equals(model.level, true) } ?: MessageLevel.None,
                model.primaryCallToAction?.let { mapCallToAction(it) },
                model.secondaryCallToAction?.let { mapCallToAction(it) }
            )
        }.getOrNull()
    }
}
