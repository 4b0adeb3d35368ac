/*
 * Maps failures to numeric error codes for display, with authentication exceptions getting codes
 * from 10600 to 10605 and anything else getting -1.
 */
package app.common

import ott.android.component.authentication.exceptions.AuthenticationException
import ott.android.component.authentication.exceptions.AuthenticationException.AuthenticationBadRequestException
import ott.android.component.authentication.exceptions.AuthenticationException.EmailAlreadyUsedException
import ott.android.component.authentication.exceptions.AuthenticationException.EmailNotFoundException
import ott.android.component.authentication.exceptions.AuthenticationException.LoginUnauthorizedException
import ott.android.component.authentication.exceptions.AuthenticationException.UnknownException
import ott.android.component.authentication.exceptions.AuthenticationException.UserProfileException

/**
 * After the smart cast, this call resolves to the private AuthenticationException overload below
 * rather than recursing, so for example a LoginUnauthorizedException yields 10603.
 */
fun Throwable.displayErrorCode(): Int = when (this) {
    is AuthenticationException -> displayErrorCode()
    else -> -1
}

/**
 * The when has no else branch, so it compiles only while every listed subtype covers the
 * hierarchy; a new subtype needs its own code here.
 */
private fun AuthenticationException.displayErrorCode(): Int = when (this) {
    is AuthenticationBadRequestException -> 10600
    is EmailAlreadyUsedException -> 10601
    is EmailNotFoundException -> 10602
    is LoginUnauthorizedException -> 10603
    is UserProfileException -> 10604
    is UnknownException -> 10605
}
