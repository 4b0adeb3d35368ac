/*
 * Tag manager variable that returns an empty string for every argument map.
 */
package tv.tou.android.analytics.tagmanager

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class Chapitre : CustomVariableProvider {
    override fun getValue(args: Map<String, Any?>): String {
        return ""
    }
}
