/*
 * Declares a route provider subclass with no overrides of MediaRouteProvider's behavior.
 */
package shared.video.cast

import android.content.Context
import androidx.mediarouter.media.MediaRouteProvider

class CastRouteCallback(context: Context) : MediaRouteProvider(context)
