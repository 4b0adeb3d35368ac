package app.ui.auth

import androidx.databinding.ObservableField

/** The fragments read and set the view models' observable fields as value. */
internal var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)
