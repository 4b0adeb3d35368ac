package claimsmodel

/**
 * The signed-in user's claims: [claims] is the encoded token (the profile's claimsToken) that the
 * media validation, the ad requests and cast send.
 */
data class UserClaims(
    val claims: String
)
