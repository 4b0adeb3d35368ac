/*
 * Binds the app instance id repository and the name validator to their interfaces, and builds two
 * SnackbarProviderSet groups of three snackbar services each. The services arrive as javax.inject
 * Provider handles, so this module creates none of them; an instance is obtained only through
 * get().
 */
package app.di

import javax.inject.Provider
import app.instance.AppInstanceProvider
import app.snackbar.SnackbarService
import app.storage.AppInstanceIdRepository
import app.snackbar.SnackbarProvider
import app.ui2.SnackbarProviderSet
import app.validation.NameValidator
import app.profile.names.ProfileNameValidator

class SnackbarModule {

    fun provideAppInstanceIdRepository(impl: AppInstanceIdRepository): AppInstanceProvider = impl

    /**
     * All three arguments share the type Provider<SnackbarService> and are passed by position, so
     * swapping two compiles but changes which service fills each slot.
     */
    fun provideMainSnackbarQueue(
        mainSnackbarMessageProvider: Provider<SnackbarService>,
        fullScreenMainActivitySnackBarProvider: Provider<SnackbarService>,
        fullScreenSnackbarMessageProvider: Provider<SnackbarService>,
    ): SnackbarProvider {
        return SnackbarProviderSet(
            mainSnackbarMessageProvider,
            fullScreenMainActivitySnackBarProvider,
            fullScreenSnackbarMessageProvider,
        )
    }

    fun provideValidator(validator: NameValidator): ProfileNameValidator = validator

    fun provideActivitySnackbarQueue(
        activitySnackbarMessageProvider: Provider<SnackbarService>,
        containerSnackbarMessageProvider: Provider<SnackbarService>,
        immersiveSnackbarMessageProvider: Provider<SnackbarService>,
    ): SnackbarProvider {
        return SnackbarProviderSet(
            activitySnackbarMessageProvider,
            containerSnackbarMessageProvider,
            immersiveSnackbarMessageProvider,
        )
    }
}
