/*
 * Checks tier membership in a list using the list's element equality.
 */
package app.inappmessaging.checker

import app.content.model.Tier

fun List<Tier>.containsTier(tier: Tier): Boolean = contains(tier)
