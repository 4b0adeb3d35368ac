/*
 * Converts milliseconds to whole minutes and back; 119999 ms truncates to 1 minute.
 */
package app.common2

fun Long.millisToMinutes(): Long {
  return this / 1000 / 60
}

fun Long.minutesToMillis(): Long {
  return this * 1000 * 60
}
