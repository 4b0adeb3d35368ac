/*
 * Keeps one shared instance per tech, each built without manifest versions, so hasVersionTwo is
 * false.
 */
package video.player

object TechHolder {

    fun getDefaultTech(): StreamTech.DefaultTech = defaultTech

    fun getDashTech(): StreamTech.DashTech = dashTech

    private val progressiveTech:StreamTech.ProgressiveTech = StreamTech.ProgressiveTech()

    private val defaultTech = StreamTech.DefaultTech()

    private val dashTech = StreamTech.DashTech()
}
