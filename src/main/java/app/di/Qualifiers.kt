/*
 * Qualifier annotations that tell apart injected values of the same type, such as two dispatchers
 * or two dialogs. BINARY retention keeps them in the class files but hides them from runtime
 * reflection.
 */
package app.di

import javax.inject.Qualifier

/** The application-wide CoroutineScope (and bindings kept for the app's whole life). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope

/**
 * Kept separate from DefaultDispatcher so each can have its own binding.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MediaPlayerConfig

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CastLanguage

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConfirmDialog

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ErrorDialog

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CenterText

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TopActivity
