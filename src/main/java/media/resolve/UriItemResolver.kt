/*
 * Maps a Uri to its UriType, or to null.
 */
package media.resolve

import android.net.Uri
import app.navigation2.UriType

interface UriItemResolver {
    fun resolve(uri: Uri): UriType?
}
