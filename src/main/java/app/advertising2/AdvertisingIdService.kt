/*
 * Reads the device advertising ID through the Play services AdvertisingIdClient on the supplied
 * coroutine context. It returns null when the lookup fails or the user has limited ad tracking,
 * and it logs failures under the class name instead of throwing.
 */
package app.advertising2

import kotlin.coroutines.CoroutineContext
import logging.Logger
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.withContext

internal class AdvertisingIdService(
    private val context: Context,
    private val logger: Logger,
    private val coroutineContext: CoroutineContext,
) : AdvertisingIdSource {
    companion object {
        private val tag = AdvertisingIdService::class.java.name
    }

    private suspend fun fetchAdvertisingIdInfo(): AdvertisingIdClient.Info? {
        // getAdvertisingIdInfo must not run on the main thread, so it is moved to
        // coroutineContext. Any exception it raises is turned into null.
        return withContext(coroutineContext) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (exception: Exception) {
                logger.log(tag, exception)
                null
            }
        }
    }

    private fun isAdTrackingLimited(advertisingId: AdvertisingIdClient.Info?): Boolean {
        // A null Info counts as not limited, so getAdvertisingId falls through to
        // advertisingId?.id, which is then null as well.
        return advertisingId?.isLimitAdTrackingEnabled ?: false
    }

    override suspend fun getAdvertisingId(): String? {
        val advertisingId = fetchAdvertisingIdInfo()

        return when (isAdTrackingLimited(advertisingId)) {
            true -> null
            false -> advertisingId?.id
        }
    }
}
