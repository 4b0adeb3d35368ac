/*
 * Copies an ActionDto's key, title, url, selection flag and image URL into an Action unchanged,
 * and returns null instead of throwing if building the Action fails.
 */
package app.mapper

import app.content.model.Action
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.ActionDto

class ActionMapper(
    loggerService: Logger
) : BaseConverter<ActionDto, Action?>(loggerService) {

    override fun convert(model: ActionDto) = runCatching {
        Action(
            key = model.key,
            title = model.title,
            url = model.url,
            isSelected = model.isSelected,
            imageUrl = model.imageUrl
        )
    }.getOrNull()
}
