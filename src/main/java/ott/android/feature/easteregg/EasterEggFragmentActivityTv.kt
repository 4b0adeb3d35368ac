/*
 * Shows the Easter egg screens on TV. On a fresh launch it shows the start fragment, then handles
 * navigation events while the activity is started. Internal events map a destination id to a
 * fragment that replaces the content view and joins the back stack. Unknown ids show a toast
 * instead. External events open a URL in the browser, and any other event is logged as a warning.
 */
package ott.android.feature.easteregg

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.browser.openInBrowser
import app.navigation5.NavigationEventSource
import logging.Logger
import com.syvetro.fx.core.models.LogLevel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ott.android.feature.easteregg.b2ctools.EasterEggB2CToolsDialogFragment
import ott.android.feature.easteregg.endpointswitch.EasterEggEndpointSwitchDialogFragment
import ott.android.feature.easteregg.featureflags.EasterEggFeatureFlagFragment
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * TV activity hosting the Easter egg screens and handling their navigation events.
 */
class EasterEggFragmentActivityTv : HiltEasterEggActivity() {

    @Inject
    lateinit var navigationEventObserver: NavigationEventSource

    @Inject
    lateinit var logger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and replacing it here would swap it for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, EasterEggStartFragment())
                    .commit()
        }
        collectNavigationObserverEvents()
    }

    /** Collects this flow with [collectLatest] while [lifecycleOwner] is at least started. */
    private fun <T> Flow<T>.collectLatestWhileStarted(lifecycleOwner: LifecycleOwner, onChanged: suspend (T) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts each
            // time it returns to STARTED, so no events are handled while the activity is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If a new event arrives before the previous onChanged call finishes, that
                // unfinished call is cancelled.
                collectLatest { onChanged(it) }
            }
        }
    }

    private fun collectNavigationObserverEvents() {
        navigationEventObserver.events().collectLatestWhileStarted(this) { event -> handleNavigationEvent(event) }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.InternalNavigationEvent -> {
                // A null fragment means there is no screen to show, and the transaction below is
                // skipped.
                val fragment: Fragment? = when (event.model.resId) {
                    EasterEggDestinations.ENDPOINT_SWITCH -> EasterEggEndpointSwitchDialogFragment()

                    EasterEggDestinations.B2C_TOOLS -> EasterEggB2CToolsDialogFragment()

                    EasterEggDestinations.FEATURE_FLAGS -> EasterEggFeatureFlagFragment()

                    else -> {
                        Toast.makeText(this, "Not yet available", Toast.LENGTH_LONG).show()
                        null
                    }
                }
                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .addToBackStack(event.model.resId.toString())
                            .commitAllowingStateLoss()
                }
            }
            is NavigationEvent.ExternalNavigationEvent -> {
                openInBrowser(event.url)
            }
            else -> logger.log(LogLevel.WARN, "EasterEggFragmentActivityTv", "No event handling for $event!")
        }
    }

    companion object
}
