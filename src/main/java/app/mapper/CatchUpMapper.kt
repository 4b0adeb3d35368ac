/*
 * Converts catch-up data into a CatchUp by mapping each of its lineups with the injected
 * LineupMapper.
 */
package app.mapper

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import catchup.CatchUp
import tv.tou.android.datasources.remote.ott.models.CatchUpDto

class CatchUpMapper(
    loggerService: Logger,
    private val lineupDtoMapper: LineupMapper
) : BaseConverter<CatchUpDto, CatchUp>(loggerService) {
    /**
     * Absent lineups or a failing lineup conversion produce an empty CatchUp, so callers never get
     * null or an exception.
     */
    override fun convert(model: CatchUpDto): CatchUp {
        return Try {
            requireValue(model.lineups, "Lineups").map(lineupDtoMapper::convert)
        }.fold(
            { CatchUp(it) },
            {
                CatchUp(emptyList())
            }
        )
    }
}
