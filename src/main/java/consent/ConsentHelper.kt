package consent

import android.content.Context

/**
 * Reads the consent a consent tool keeps in the app's default preferences under the IAB TCF keys.
 * Consent holds where the rules don't apply, or where purpose 1 (store and read on the device) is granted.
 */
object ConsentHelper {
    fun isConsentGranted(context: Context): Boolean {
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) return true
        return prefs.getString("IABTCF_PurposeConsents", null)?.firstOrNull() == '1'
    }
}
