/*
 * Converts a NavigationFilterDto into a NavigationFilter built from its url and title.
 */
package app.mapper

import app.content.model.NavigationFilter
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.NavigationFilterDto

class NavigationFilterMapper constructor(
    loggerService: Logger
) : BaseConverter<NavigationFilterDto, NavigationFilter?>(loggerService) {

    override fun convert(model: NavigationFilterDto): NavigationFilter? {
        // Both fields go through requireValue, and runCatching turns any exception raised there
        // into a null result.
        return runCatching {
            NavigationFilter(
                model.url.requireValue("URL"),
                model.title.requireValue("title")
            )
        }.getOrNull()
    }
}
