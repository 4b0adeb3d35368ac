package ott.android.feature.easteregg

import app.environment.Environments
import tv.tou.android.interactors.environment.models.Environment

/**
 * Verifies whether the Easter Egg should be enabled for the current environment.
 *
 * @return true if the Easter Egg should be enabled, otherwise false.
 */
fun Environment.isEasterEggEnvironment(): Boolean = this.matchesEasterEggEnvironment()

/**
 * Verifies whether the Easter Egg should not be enabled for the current environment.
 *
 * @return true if the Easter Egg should not be enabled, otherwise false.
 */
fun Environment.isNotEasterEggEnvironment(): Boolean = this.doesNotMatchEasterEggEnvironment()

/**
 * Provides a check if the current environment matches a specific environment for Easter Egg.
 * At the moment, it simply checks if the current environment is PROD.
 *
 * @return true if current environment is PROD, otherwise false.
 */
private fun Environment.matchesEasterEggEnvironment(): Boolean {
  // Enabled only when equal to the shared prod instance; every other environment disables it.
  return this == Environments.instance.prod
}

/**
 * Always the exact negation of the match check.
 */
private fun Environment.doesNotMatchEasterEggEnvironment() = !this.matchesEasterEggEnvironment()
