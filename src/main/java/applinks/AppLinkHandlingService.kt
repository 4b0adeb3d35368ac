/*
 * Resolves the link that launched the top activity into a DeepLinkIntent. resolve first asks
 * getDeepLinkSource to classify the intent's data. Plain deep links are wrapped as they are.
 * Dynamic links are unwrapped through Firebase Dynamic Links in getDeepLinkUri, which logs any
 * failure and returns null.
 */
package applinks

import android.content.Intent
import android.net.Uri
import app.lifecycle2.ActivityProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.syvetro.fx.core.models.LogLevel
import deeplink.DeepLinkIntent
import deeplink.DeepLinkResolver
import kotlinx.coroutines.tasks.await
import logging.Logger

class AppLinkHandlingService(
    private val topActivityService: ActivityProvider,
    private val loggerService: Logger
) : DeepLinkResolver {

    /**
     * Read again on every access, so each call sees whatever activity is on top at that moment.
     */
    private val currentIntent: Intent?
        get() = topActivityService.currentActivity?.intent

    override suspend fun resolve(): DeepLinkIntent? {
        val action = currentIntent?.action
        return when {
            // A null source (no activity, intent or data) also lands here and yields null through
            // the data let. A missing action becomes the text "null".
            getDeepLinkSource() != "dynamic link" -> currentIntent?.data?.let { currentUri ->
                DeepLinkIntent(action.toString(), currentUri)
            }
            else -> {
                getDeepLinkUri()?.let { dynamicLinkUri ->

                    loggerService.log(
                        LogLevel.INFO, logTag,
                        "Deep link uri value from dynamic link block: $dynamicLinkUri"
                    )

                    DeepLinkIntent(action.toString(), dynamicLinkUri)
                }
            }
        }
    }

    private suspend fun getDeepLinkUri(): Uri? {
        return try {
            // Without a current intent there is nothing to unwrap, so this returns null before
            // asking Firebase.
            val intentData = currentIntent ?: return null
            val data = FirebaseDynamicLinks.getInstance().getDynamicLink(intentData).await()

            data.link
        } catch (e: Exception) {
            loggerService.log(
                LogLevel.ERROR, logTag,
                "Failed to get Dynamic link", e
            )
            // Any exception from Firebase or await is reported as no link rather than thrown to
            // resolve.
            null
        }
    }

    // Only intents carrying data count; the link host decides between dynamic and plain deep link.
    private fun getDeepLinkSource(): String? {
        val intent = currentIntent
        return intent?.data?.let {
            when {
                intent.dataString?.contains("applinks.example") == true -> "dynamic link"
                else -> "deep link"
            }
        }
    }

    companion object {
        private val logTag: String = AppLinkHandlingService::class.simpleName.toString()
    }
}
