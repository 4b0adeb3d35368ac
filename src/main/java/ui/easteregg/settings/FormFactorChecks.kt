/*
 * Answers the tablet and TV queries of BuildConfigurationAlt by handing each to its own injected
 * checker. Nothing is cached, so every call asks the checker again.
 */
package ui.easteregg.settings

import app.device2.DeviceInfoHolder
import app.device2.TabletChecker
import app.device2.TvChecker
import config.BuildConfigurationAlt

internal class FormFactorChecks(
    private val isFormFactorPhone: DeviceInfoHolder,
    private val isFormFactorTablet: TabletChecker,
    private val isFormFactorTv: TvChecker
) : BuildConfigurationAlt {

    override fun isTablet(): Boolean {
        return isFormFactorTablet.isTablet()
    }

    override fun isTv(): Boolean {
        return isFormFactorTv.isTv()
    }

}
