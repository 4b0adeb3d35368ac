package tv.tou.android.interactors.navigation.models

import android.os.Bundle

/**
 * Represents the necessary internal navigation data to make use of Android's navigation system.
 */
data class InternalNavigationModel(
    val resId: Int,
    val args: Bundle? = null,
    val shouldUseOriginalNavOptions: Boolean = false
)
