/*
 * Declares the four services that ComponentViewModel reads from the application entry point when
 * it is constructed.
 */
package ott.android.component.shared.viewmodels

import config.DeviceConfigurationService
import logging.Logger
import app.navigation5.NavigationService
import app.resources2.ResourceProvider

interface ServiceProvider {
    val resourceService: ResourceProvider
    val logger: Logger
    val deviceConfigurationService: DeviceConfigurationService
    val navigationService: NavigationService
}
