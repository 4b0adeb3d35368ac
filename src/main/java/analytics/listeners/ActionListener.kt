/*
 * Defines a single callback, onAction, that receives an ActionMeta value.
 */
package analytics.listeners

import com.syvetro.fx.analytics.models.ActionMeta

interface ActionListener
{
	fun onAction(actionInfo: ActionMeta)
}
