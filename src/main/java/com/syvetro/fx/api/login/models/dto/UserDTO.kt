package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The account as the profile API sends and takes it. Every field defaults to null; the passwords
 * are sent only on updates.
 */
data class UserDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("isEmailVerified") val isEmailVerified: Boolean? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("otherGender") val otherGender: String? = null,
    @SerializedName("birthYear") val birthYear: String? = null,
    @SerializedName("identityProviderUserId") val identityProviderUserId: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("picture") val picture: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("newPassword") val newPassword: String? = null,
    @SerializedName("productsRegions") val productsRegions: ProductsRegionsDTO? = null,
    @SerializedName("subscriptionsStatus") val subscriptionsStatus: SubscriptionStatusDTO? = null
)
