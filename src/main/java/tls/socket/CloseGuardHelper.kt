/*
 * Reaches dalvik.system.CloseGuard by reflection to flag resources left unclosed. load looks up
 * get, open and warnIfOpen once. open returns a guard tagged with a closer name, and warnIfOpen
 * later reports on that guard.
 */
package tls.socket

import java.lang.reflect.Method

class CloseGuardHelper(
  private val getMethod: Method?,
  private val openMethod: Method?,
  private val warnIfOpenMethod: Method?
) {

  fun open(closer: String): Any? {
    if (getMethod != null) {
      try {
        // get is static, so it is invoked with a null receiver.
        val api = getMethod.invoke(null)
        // load sets all three methods or clears all three, so a non-null getMethod implies
        // openMethod is set too.
        openMethod!!.invoke(api, closer)
        return api
      } catch (ignored: Exception) {
      }
    }

    // Any reflection failure, including the class being absent from the runtime, yields null.
    return null
  }

  fun warnIfOpen(closeGuardInstance: Any?): Boolean {
    if (closeGuardInstance != null) {
      try {
        warnIfOpenMethod!!.invoke(closeGuardInstance)
        return true
      } catch (ignored: Exception) {
      }
    }

    // false means no warning was issued, either because the guard is null or because the call
    // failed.
    return false
  }

  companion object {

    fun load(): CloseGuardHelper {
      var getMethod: Method? = null
      var openMethod: Method? = null
      var warnIfOpenMethod: Method? = null

      try {
        val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
        getMethod = closeGuardClass.getMethod("get")
        openMethod = closeGuardClass.getMethod("open", String::class.java)
        warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
      } catch (ignored: Exception) {
        // All three are cleared together, so a partial lookup never leaves only some methods set.
        getMethod = null
        openMethod = null
        warnIfOpenMethod = null
      }

      return CloseGuardHelper(getMethod, openMethod, warnIfOpenMethod)
    }
  }
}
