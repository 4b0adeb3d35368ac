/*
 * Builds a BackgroundModel from a background DTO, using a solid color when no gradient type is set
 * and a linear or radial gradient otherwise. Colors go through the injected ColorParser, and
 * unknown gradient types are logged through the Logger.
 */
package app.mapper

import app.content.model.BackgroundModel
import app.content.model.GradientModel
import app.converters.Converter
import logging.Logger
import com.syvetro.fx.core.models.LogLevel
import tv.tou.android.datasources.remote.ott.models.BackgroundDto

class BackgroundMapper(
    private val loggerService: Logger,
    private val colorMapper: ColorParser
) : Converter<BackgroundDto, BackgroundModel> {

    /**
     * A missing color string maps to 0 without calling the parser.
     */
    private fun mapColor(color: String?) = if (color == null) 0 else colorMapper.parseColor(color)

    private fun mapColors(vararg colorHexs: String?) = colorHexs.map { mapColor(it) }

    /**
     * The gradient's color list is always [start, end], and a null end becomes 0.
     */
    private fun createGradient(model: BackgroundDto): GradientModel =
        mapColors(model.colorStart, model.colorEnd)
            .let {
                // Matching ignores case. A null gradientType becomes "" and reaches the else
                // branch. map calls this for every background, so that branch logs only a
                // non-null type.
                when (model.gradientType.orEmpty().lowercase()) {
                    "linear" -> GradientModel.LinearGradientModel(it, 0.5f, 0f)
                    "radial" -> GradientModel.RadialGradientModel(it, 0.5f, 0f, 0.4f)
                    else -> {
                        if (model.gradientType != null) loggerService.log(LogLevel.ERROR, TAG, "${model.gradientType} is not handle.")
                        GradientModel.EmptyGradient
                    }
                }
            }

    /**
     * With a gradient type set, color is forced to 0 and hasGradient is true, even for an
     * unrecognized type whose gradient ends as EmptyGradient. With no type, color comes from
     * solidColor.
     */
    override fun convert(model: BackgroundDto) = BackgroundModel(
        hasGradient = model.gradientType != null,
        color = model.gradientType?.let { 0 } ?: mapColor(model.solidColor),
        gradient = createGradient(model)
    )

    companion object {
        private val TAG = BackgroundMapper::class.java.simpleName
    }
}
