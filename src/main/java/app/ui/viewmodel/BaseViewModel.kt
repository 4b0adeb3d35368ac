/*
 * Gives each view model a main-thread coroutine scope tied to its lifetime, plus a shared loading
 * flag. Subclasses call launch directly, and onCleared cancels all those coroutines.
 */
package app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val scope = MainScope()
    val loading = MutableLiveData(false)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

}
