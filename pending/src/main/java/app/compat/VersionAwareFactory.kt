/*
 * Chooses the RandomSource that createImpl returns by reading the Android SDK level through
 * reflection, so nothing here links to Android classes at compile time.
 */
package app.compat

import app.throwable.AndroidThrowableHelper
import random.ThreadLocalKotlinRandom
import rng.RandomSource

open class VersionAwareFactory : AndroidThrowableHelper() {

  // An unknown SDK version counts as new enough
  private fun isSdkAtLeast(version: Int) = SdkVersionHolder.sdkInt?.let { it >= version } ?: true

  override fun createImpl(): RandomSource = when {
    isSdkAtLeast(34) -> ThreadLocalKotlinRandom()
    else -> super.createImpl()
  }

  private object SdkVersionHolder {
    @JvmField
    val sdkInt: Int? =
      runCatching {
        // A lookup failure, a non-Int value or a value of zero or less leaves sdkInt null, which
        // isSdkAtLeast treats as version 34 or higher.
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
      }.getOrNull()
        ?.takeIf { it is Int && it > 0 }
        as Int?
  }
}
