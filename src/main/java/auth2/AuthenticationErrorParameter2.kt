/*
 * Names the form parameters that an authentication error can point at, and converts them to and
 * from AuthenticationErrorField. The two conversions are not inverses: PASSWORD and PASSWORD_OLD
 * both map to PASSWORD_ERROR, and PASSWORD_ERROR maps back only to PASSWORD, so PASSWORD_OLD does
 * not survive a round trip.
 */
package auth2

import com.syvetro.fx.api.login.models.AuthenticationErrorField

enum class AuthenticationErrorParameter2 {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PASSWORD,
    PASSWORD_OLD,
    PASSWORD_NEW,
    BIRTHDATE;

    fun toAuthenticationErrorField(): AuthenticationErrorField {
        return when (this) {
            FIRST_NAME -> AuthenticationErrorField.FIRST_NAME_ERROR
            LAST_NAME -> AuthenticationErrorField.LAST_NAME_ERROR
            EMAIL -> AuthenticationErrorField.EMAIL_ERROR
            PASSWORD -> AuthenticationErrorField.PASSWORD_ERROR
            // Shares PASSWORD_ERROR with PASSWORD, so converting the result back gives PASSWORD,
            // not PASSWORD_OLD.
            PASSWORD_OLD -> AuthenticationErrorField.PASSWORD_ERROR
            PASSWORD_NEW -> AuthenticationErrorField.NEW_PASSWORD_ERROR
            BIRTHDATE -> AuthenticationErrorField.BIRTHDATE_ERROR
        }
    }

    companion object {
        fun fromAuthenticationErrorField(authenticationErrorField: AuthenticationErrorField): AuthenticationErrorParameter2 {
            // This when expression has no else branch, so it must cover every
            // AuthenticationErrorField value, and any new value there needs a branch here.
            return when (authenticationErrorField) {
                AuthenticationErrorField.FIRST_NAME_ERROR -> FIRST_NAME
                AuthenticationErrorField.LAST_NAME_ERROR -> LAST_NAME
                AuthenticationErrorField.EMAIL_ERROR -> EMAIL
                AuthenticationErrorField.PASSWORD_ERROR -> PASSWORD
                AuthenticationErrorField.NEW_PASSWORD_ERROR -> PASSWORD_NEW
                AuthenticationErrorField.BIRTHDATE_ERROR -> BIRTHDATE
            }
        }
    }
}
