/*
 * Holds a width and height pair, compared by value.
 */
package app.content.base

data class CardDimension(val width: Int, val height: Int)
