/*
 * Defines one hook, initialize, that is handed the Application instance.
 */
package analytics.listeners

import android.app.Application

interface AppInitializer
{
	fun initialize(app: Application)
}
