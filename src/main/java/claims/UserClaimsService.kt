package claims

import claimsmodel.UserClaims

interface UserClaimsService {
    /** Null when no user is signed in or the claims can't be had. */
    suspend fun getUserClaims(): UserClaims?
}
