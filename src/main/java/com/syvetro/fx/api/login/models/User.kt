/*
 * Holds a signed-in user's profile and converts it to and from other forms. The nested `Converter`
 * builds a `User` from a `UserDTO`. `toBundle` writes the profile into an Android `Bundle`.
 * `toUserDto` maps it back to a `UserDTO`, with optional password fields added. `birthDate` is
 * written to the bundle but is never set by `fromDto` and never sent back in the DTO.
 */
package com.syvetro.fx.api.login.models

import android.os.Bundle

import com.syvetro.fx.api.login.models.dto.ProductsRegionsDTO
import com.syvetro.fx.api.login.models.dto.UserDTO

import app.browser.orFalse

data class User(
    val id: String? = null,
    val email: String? = null,
    val isEmailVerified: Boolean? = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: Int? = null,
    val otherGender: String? = null,
    val birthDate: String? = null,
    val birthYear: String? = null,
    val identityProviderUserId: String? = null,
    val postalCode: String? = null,
    val picture: String? = null,
    val productsRegions: ProductsRegions? = null,
    val hasTouTvSubscription: Boolean = false,

) {
    /**
     * Set once from the constructor's `email`, so each instance, including one made by `copy`,
     * starts with `loginEmail` equal to `email`.
     */
    val loginEmail: String? = email

    object Converter {
        /**
         * `birthDate` is left at its null default here. If `subscriptionsStatus` is null, the safe
         * call yields null before `orFalse` is applied.
         */
        fun fromDto(userDto: UserDTO) = User(
            id = userDto.id,
            email = userDto.email,
            isEmailVerified = userDto.isEmailVerified,
            firstName = userDto.firstName,
            lastName = userDto.lastName,
            picture = userDto.picture,
            gender = userDto.gender,
            birthYear = userDto.birthYear,
            identityProviderUserId = userDto.identityProviderUserId,
            postalCode = userDto.postalCode,
            otherGender = userDto.otherGender,
            productsRegions = ProductsRegionsDTO.Converter.from(userDto.productsRegions),
            hasTouTvSubscription = userDto.subscriptionsStatus?.hasActiveSubscription.orFalse()
        )
    }
}

/**
 * Only non-null fields are added, so a missing key stands for null. The id goes under "rc_id". The
 * subscription flag is always written. `productsRegions` and `loginEmail` are never written.
 */
fun User.toBundle() = Bundle().apply {
    id?.let { putString("rc_id", it) }
    email?.let { putString("email", it) }
    isEmailVerified?.let { putBoolean("is_email_verified", it) }
    firstName?.let { putString("first_name", it) }
    lastName?.let { putString("last_name", it) }
    picture?.let { putString("picture", it) }
    postalCode?.let { putString("postal_code", it) }
    birthDate?.let { putString("birth_date", it) }
    birthYear?.let { putString("birth_year", it) }
    identityProviderUserId?.let { putString("identityProviderUserId", it) }
    gender?.let { putInt("gender", it) }
    otherGender?.let { putString("other_gender", it) }
    putBoolean("has_toutv_sub", hasTouTvSubscription)
}

/**
 * Email, names and passwords become null when they are null or blank, e.g. "  " becomes null.
 * Other strings pass through unchanged. `productsRegions`, `birthDate` and the subscription flag
 * are not sent.
 */
fun User.toUserDto(password: String? = null, newPassword: String? = null) = UserDTO(
    id = this.id,
    email = email.takeIf { !it.isNullOrBlank() },
    isEmailVerified = this.isEmailVerified,
    firstName = firstName.takeIf { !it.isNullOrBlank() },
    lastName = lastName.takeIf { !it.isNullOrBlank() },
    gender = gender,
    otherGender = otherGender,
    birthYear = birthYear,
    identityProviderUserId = identityProviderUserId,
    postalCode = postalCode,
    picture = picture,
    password = password.takeIf { !it.isNullOrBlank() },
    newPassword = newPassword.takeIf { !it.isNullOrBlank() }
)
