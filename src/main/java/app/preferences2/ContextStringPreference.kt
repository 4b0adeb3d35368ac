/*
 * String preference whose key comes from the string resource ContextKeys.contextString, resolved
 * once through context.getString in the constructor call. No other logic is added.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import keys.ContextKeys
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class ContextStringPreference(context: Context, preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) : PreferenceInteractor<String>(context.getString(ContextKeys.contextString), String::class, preferenceDataStore, coroutineScope)
