/*
 * Backs a form where the user edits a first and last name, prefilled from the signed-in user.
 * onSubmit clears old errors, signals submitFlow and validates both names locally into the error
 * state flows. Only when both names pass does it raise the loading flag and ask the account
 * manager to update the name. A success is forwarded on whyAskFlow. An API error drops the loading
 * flag and becomes either per-field error text or a one-shot message on errorMessageFlow. The
 * why-ask click opens the configured personal data link.
 */
package tv.tou.android.calnotor.viewmodels

import app.account.AccountProvider
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.error.ApiError
import adobe.result.ApiResult
import appconfiguration.ApiConfigurationProvider
import app.authentication.AuthenticatedUserProvider
import device.DeviceInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.profile.names.ProfileNameValidator
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources2.ResourceProvider
import app.resources3.StringIds
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import app.validation.ValidationResult

class SubscriptionCompleteAccountNameViewModel(
    private val resourcesService: ResourceProvider,
    private val settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>,
    getUser: AuthenticatedUserProvider,
    private val authenticationServiceProvider: AccountProvider,
    private val textValidationService: ProfileNameValidator
) : OttBaseViewModel() {

    private val user = getUser.getUser()
    /**
     * Public and mutable so callers can write edits into it; onSubmit reads the current value at
     * the moment of submission.
     */
    val firstName = MutableStateFlow(user?.givenName ?: "")
    val lastName = MutableStateFlow(user?.familyName ?: "")
    private val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    val isAccountNameEnabled = DeviceInfo.instance.isGemApp()

    private val firstNameError = MutableStateFlow<String?>(null)
    val firstNameErrorState: StateFlow<String?> = firstNameError.asStateFlow()
    /**
     * Maps the validator's result to localized text, where null means valid; the when covers the
     * four ValidationResult cases as an expression.
     */
    private fun validateFirstName() {
        firstNameError.value =
            when (textValidationService.validateFirstName(firstName.value)) {
                ValidationResult.VALIDATED -> null
                ValidationResult.EMPTY ->
                    resourcesService.getString(StringIds.errorFirstNameEmpty)
                ValidationResult.BAD_NAME ->
                    resourcesService.getString(StringIds.errorNameInvalid)
                ValidationResult.TOO_LONG ->
                    resourcesService.getString(StringIds.errorNameTooLong)
            }
    }

    private val lastNameError = MutableStateFlow<String?>(null)
    val lastNameErrorState: StateFlow<String?> = lastNameError.asStateFlow()
    private fun validateLastName() {
        lastNameError.value =
            when (textValidationService.validateLastName(lastName.value)) {
                ValidationResult.VALIDATED -> null
                ValidationResult.EMPTY -> resourcesService.getString(StringIds.errorLastNameEmpty)
                ValidationResult.BAD_NAME -> resourcesService.getString(StringIds.errorNameInvalid)
                ValidationResult.TOO_LONG -> resourcesService.getString(StringIds.errorNameTooLong)
            }
    }

    /**
     * Runs first in onSubmit so that server rejection messages from an earlier attempt do not
     * survive a resubmit.
     */
    private fun clearErrors() {
        firstNameError.value = null
        lastNameError.value = null
    }


    private val submitEvents: Channel<Unit> = Channel()
    val submitFlow: Flow<Unit> = submitEvents.receiveAsFlow()

    private val errorMessageEvents: Channel<String> = Channel()
    val errorMessageFlow: Flow<String> = errorMessageEvents.receiveAsFlow()

    /**
     * Resolves the resource id to text at send time and suspends until a collector receives it.
     */
    private suspend fun emitErrorMessage(@StringRes errorMessageResId: Int) {
        errorMessageEvents.send(resourcesService.getString(errorMessageResId))
    }

    /**
     * Name rejections become inline text on the matching field rather than a message, and only
     * Unknown falls back to the generic message.
     */
    private suspend fun handleSubmitErrorResult(error: ApiError.FieldError) {
        when (error) {
            is ApiError.FieldError.FirstNameError -> {
                firstNameError.value = resourcesService.getString(StringIds.errorFirstNameRejected)
            }
            is ApiError.FieldError.LastNameError -> {
                lastNameError.value = resourcesService.getString(StringIds.errorLastNameRejected)
            }
            is ApiError.FieldError.Unknown -> emitErrorMessage(
                StringIds.errorGeneric
            )
        }
    }

    fun onSubmit() {
        clearErrors()
        viewModelScope.launch {
            // This send suspends until submitFlow is collected, so validation does not run until
            // then, and collectors see it even when validation then fails.
            submitEvents.send(Unit)
            validateFirstName()
            validateLastName()
            // Both validators run before this check, so both fields show their errors together;
            // for example, two empty names give two messages and no network call.
            if (firstNameErrorState.value != null || lastNameErrorState.value != null)
                return@launch

            // Only the error branch below resets this flag.
            isLoading.value = true
            val accountManager = authenticationServiceProvider.awaitAccountManager()
            when (
                val result = accountManager.updateName(
                    firstName.value,
                    lastName.value
                )
            ) {
                is ApiResult.Success -> {
                    // Success is forwarded on whyAskEvents, a Channel<Unit>, so the success value
                    // here is Unit.
                    whyAskEvents.send(result.value)
                }
                is ApiResult.Error -> {
                    val error = result.error
                    isLoading.value = false
                    when (error) {
                        is ApiError.BadRequest -> {
                            // Field errors are handled in order, so a request that rejects both
                            // names marks both fields, and an Unknown entry suspends until its
                            // message is collected.
                            error.fieldErrors.forEach { fieldError ->
                                handleSubmitErrorResult(fieldError)
                            }
                        }
                        is ApiError.Unknown, is ApiError.Unauthorized -> {
                            // Unknown and Unauthorized share the generic message, while Default
                            // gets its own text.
                            emitErrorMessage(StringIds.errorGeneric)
                        }
                        ApiError.Default -> {
                            emitErrorMessage(StringIds.errorDefault)
                        }
                    }
                }
            }

        }
    }

    private val whyAskEvents: Channel<Unit> = Channel()
    val whyAskFlow: Flow<Unit> = whyAskEvents.receiveAsFlow()

    fun onWhyAskButtonClicked() {
        viewModelScope.launch {
            // The configuration may be null, in which case a null URL is passed on to
            // navigateToDeepLink.
            val config = settingsConfigurationProvider.get()
            navigateToDeepLink(config?.personalDataUrl)
        }
    }

    /**
     * Clears only this field's message and leaves the other field's error untouched.
     */
    fun clearFirstNameError() {
        firstNameError.value = null
    }
    fun clearLastNameError() {
        lastNameError.value = null
    }

}
