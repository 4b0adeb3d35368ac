package app.ids

/**
 * Uses toString, so objects that print the same text get the same id.
 */
fun Any.uniqueId(): String = toString()

/**
 * A key for this very instance (class name and identity hash), so two equal objects still get
 * different keys; used to register and later remove listeners.
 */
fun Any.stringify(): String = "${javaClass.name}@${Integer.toHexString(System.identityHashCode(this))}"

@JvmName("stringifyValue")
fun stringify(value: Any): String = value.stringify()

object ObjectExtensions {
    @JvmStatic
    fun stringify(value: Any): String = value.stringify()

    @JvmStatic
    fun objectStringify(value: Any): String = value.stringify()
}
