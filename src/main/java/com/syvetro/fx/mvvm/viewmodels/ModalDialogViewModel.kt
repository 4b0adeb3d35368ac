/*
 * Holds the state of a modal dialog as data-binding observables. These cover drawables, several
 * texts, click callbacks stored as functions, and flags for dismissal and loading.
 */
package com.syvetro.fx.mvvm.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

open class ModalDialogViewModel(
) : ViewModelBase() {
    private val icon = ObservableField<Drawable>()
    private val title = ObservableField<String>()
    private val message = ObservableField<String>()
    private val positiveButtonText = ObservableField<String>()
    private val negativeButtonText = ObservableField<String>()
    private val secondaryIcon = ObservableField<Drawable>()
    private val footerText = ObservableField<String>()
    /**
     * Holding the handler as a value lets it be swapped like any other field.
     */
    private val onPositiveClick = ObservableField<Function0<Unit>>()
    private val illustration = ObservableField<Drawable>()
    private val helperText = ObservableField<String>()
    private val onNegativeClick = ObservableField<Function0<Unit>>()
    /**
     * Both flags start true, so a new dialog begins dismissible and loading.
     */
    private val dismissible = ObservableBoolean(true)
    private val loading = ObservableBoolean(true)
    private val observable = BaseObservable()
}
