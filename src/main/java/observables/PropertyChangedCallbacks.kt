package observables

import androidx.databinding.Observable

/**
 * Wraps [onChanged] in an [Observable.OnPropertyChangedCallback] that runs it on every property change.
 */
fun createPropertyChangedCallback(onChanged: () -> Unit): Observable.OnPropertyChangedCallback =
    object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onChanged()
        }
    }
