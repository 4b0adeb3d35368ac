/*
 * Derives a height by dividing the width by floatValue and dropping the fraction.
 */
package app.content.model

fun ImageRatio.heightForWidth(width: Int) = (width / floatValue).toInt()
