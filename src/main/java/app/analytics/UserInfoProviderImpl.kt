/*
 * Maps the authenticated user into an AnalyticsUserData record, built again on every read of
 * userInfo. Nullable profile fields become their string form or "na", and age is worked out from
 * the birth year. If no user is signed in, or mapping throws, one shared anonymous record is
 * returned instead.
 */
package app.analytics

import logging.Logger
import analytics.AnalyticsUserData
import analytics.getDppid
import analytics.getPpid
import analytics.getPpidInfo
import analytics.toYesNo
import app.authentication.AuthenticatedUserProvider
import com.syvetro.fx.core.models.DefaultLogServiceTag
import java.time.ZonedDateTime

class UserInfoProviderImpl(
    private val loggerService: Logger,
    private val getUser: AuthenticatedUserProvider,
) : UserInfoProvider {
    override val userInfo: AnalyticsUserData
        get() {
            return try {
                val user = getUser.getUser() ?: return anonymousUserData
                AnalyticsUserData(
                    rcid = user.rcid,
                    postalCode = user.postalCode.toSafeString(),
                    birthYear = user.birthYear.toSafeString(),
                    age = getAgeFromBirthYear(user.birthYear),
                    gender = user.gender.toSafeString(),
                    isEmailVerified = user.isEmailVerified.toYesNo(),
                    planIds = user.getPpidInfo(),
                    ppid = user.getPpid(),
                    dppid = user.getDppid(),
                )
            } catch (t: Throwable) {
                loggerService.error(tag, t)
                anonymousUserData
            }
        }

    /**
     * Uses only the calendar year in the system zone, so a birthYear 30 years back gives "30"
     * whether or not the birthday has passed; a null birthYear gives "na".
     */
    private fun getAgeFromBirthYear(birthYear: Int?): String =
        if (birthYear != null) {
            (ZonedDateTime.now().year - birthYear).toString()
        } else {
            "na"
        }

    private fun Any?.toSafeString(): String = this?.toString() ?: "na"

    companion object {
        private val tag = DefaultLogServiceTag.joinTags("Service", UserInfoProvider::class.java.simpleName)

        /**
         * Built once in the companion, so every anonymous result is the same instance, holding
         * fixed "anonyme" and "null" texts.
         */
        private val anonymousUserData =
            AnalyticsUserData(
                rcid = "anonyme",
                postalCode = "anonyme",
                birthYear = "anonyme",
                age = "anonyme",
                gender = "anonyme",
                isEmailVerified = false.toYesNo(),
                planIds = "ppid:null;dppid:null",
                ppid = "null",
                dppid = "null",
            )
    }
}
