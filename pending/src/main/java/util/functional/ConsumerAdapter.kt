package util.functional

import pc.c_2

// Exposes a Kotlin function as a c_2 callback.
internal class ConsumerAdapter(private val function: (Any?) -> Any?) : c_2<Any?> {
  /**
   * The argument is passed unchanged, and the function's result is discarded.
   */
  override fun a(t: Any?) {
    function(t)
  }
}
