/*
 * Defines one callback, onNavigation, that is handed a NavigationMeta value.
 */
package analytics.listeners

import com.syvetro.fx.analytics.models.NavigationMeta

interface NavigationListener
{
	fun onNavigation(navigation: NavigationMeta)
}
