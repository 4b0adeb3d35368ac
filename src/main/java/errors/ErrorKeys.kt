package errors

/**
 * The key an item's program is stored under (favorites, error states): its url without the
 * query string, so "show/s01e01?lectureauto=1" and "show/s01e01" give the same key.
 */
fun errorKeyOf(url: String): String = url.substringBefore('?')
