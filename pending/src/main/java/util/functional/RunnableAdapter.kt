package util.functional

import pc.a_2

// Exposes a Kotlin function as an a_2 callback.
internal class RunnableAdapter(private val function: () -> Any?) : a_2 {
  /**
   * The function's return value is discarded, since run returns Unit.
   */
  override fun run() {
    function()
  }
}
