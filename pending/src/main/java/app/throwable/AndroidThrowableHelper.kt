/*
 * Records a suppressed exception through Throwable.addSuppressed on KitKat and later, and uses the
 * inherited ThrowableHelper version below that. The SDK level is read once by reflection. A failed
 * lookup or a non-positive level counts as new enough.
 */
package app.throwable

import android.os.Build
import platform.ThrowableHelper

internal open class AndroidThrowableHelper : ThrowableHelper() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (this.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isSdkAtLeast(
        version: Int
    ): Boolean = SdkVersion.sdkVersion?.let { it >= version } ?: true

    private object SdkVersion {

        // Read by reflection; null when the SDK level can't be determined
        @JvmField
        val sdkVersion: Int? = try {
            // as? Int gives null rather than throwing if the field holds a non-Int value; any
            // exception from the reflection also ends as null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (throwable: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
