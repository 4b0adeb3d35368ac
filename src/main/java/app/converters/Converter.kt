/*
 * Contract for a one-way transformation from a FROM model to a TO model.
 */
package app.converters

interface Converter<FROM, TO> {
    fun convert(model: FROM): TO
}
