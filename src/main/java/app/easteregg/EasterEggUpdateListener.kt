/*
 * A single-method callback interface; as a fun interface it can be passed as a lambda.
 */
package app.easteregg

fun interface EasterEggUpdateListener {
    fun onUpdate()
}
