/*
 * Ties flow collection to an Android lifecycle. Each collector launches in the owner's
 * lifecycleScope and uses repeatOnLifecycle to collect only while the owner is at least STARTED or
 * RESUMED, cancelling when the state drops and starting a fresh collect when it returns. The
 * Latest variants cancel a running onChanged when a newer value arrives, while the others handle
 * values one at a time.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectLatestWhileResumed(
    lifecycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) {
    // Each call launches its own coroutine, so calling twice on one owner gives two collectors; it
    // ends when lifecycleScope is cancelled on destroy.
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // If values 1 and 2 arrive quickly, onChanged(1) may be cancelled before it finishes.
            this@collectLatestWhileResumed.collectLatest { value ->
                onChanged(value)
            }
        }
    }
}

fun <T> Flow<T>.collectLatestWhileStarted(
    lifecycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectLatestWhileStarted.collectLatest { value ->
                onChanged(value)
            }
        }
    }
}

/**
 * Without the JvmName, this plain function and the extension would compile to the same JVM
 * signature and clash.
 */
@JvmName("collectLatestWhileStartedOf")
fun <T> collectLatestWhileStarted(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) = flow.collectLatestWhileStarted(lifecycleOwner, onChanged)

fun <T> Flow<T>.collectWhileResumed(
    lifecycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // A slow onChanged delays later values here instead of being cancelled by them.
            this@collectWhileResumed.collect { value ->
                onChanged(value)
            }
        }
    }
}

fun <T> Flow<T>.collectWhileStarted(
    lifecycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectWhileStarted.collect { value ->
                onChanged(value)
            }
        }
    }
}

@JvmName("collectWhileStartedOf")
fun <T> collectWhileStarted(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) = flow.collectWhileStarted(lifecycleOwner, onChanged)

// Derives a state flow from this one, shared in [scope] and seeded with the transformed current value.
fun <T, K> StateFlow<T>.mapState(
    scope: CoroutineScope,
    transform: (T) -> K
): StateFlow<K> {
    // mapLatest receives the StateFlow's current value first, so transform runs on it again after
    // computing initialValue; Eagerly keeps collecting until scope is cancelled.
    return this
        .mapLatest { transform(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = transform(value)
        )
}
