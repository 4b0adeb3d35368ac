/*
 * Returns a new random version 4 UUID as a hyphenated string.
 */
package app.common2

import java.util.UUID

fun randomUuid(): String {
  return UUID.randomUUID().toString()
}
