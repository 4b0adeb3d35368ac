/*
 * A DrawScope that also exposes flush for its implementers to define.
 */
package app.draw

interface FlushableDrawScope : DrawScope {
    fun flush()
}
