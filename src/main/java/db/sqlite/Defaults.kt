/*
 * Declares a package-level default limit, a plain Int of 20.
 */
package db.sqlite

val DEFAULT_LIMIT = 20
