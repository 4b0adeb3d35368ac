package lifecycle2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on every setValue() call and cleared by the first delivery, so each value reaches one observer
     * once.
     */
    private val pending = AtomicBoolean(false)


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(
                TAG, "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Wrap the observer so that only pending values are delivered
        super.observe(owner) { t ->
            dispatchToObserver(observer, t)
        }
    }


    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where null is emitted
     */
    fun sendNull() {
        setValue(null)
    }


    private fun dispatchToObserver(observer: Observer<in T>, value: T) {
        // compareAndSet keeps two wrapped observers from both taking one value.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
