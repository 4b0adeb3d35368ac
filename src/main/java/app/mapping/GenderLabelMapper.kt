/*
 * Maps each Gender to a string resource id, and UNSPECIFIED and NULL share one label. The when has
 * no else branch, so adding a Gender constant forces a new case here.
 */
package app.mapping

import androidx.annotation.StringRes
import app.resources3.StringIds
import com.syvetro.fx.api.login.models.Gender

@get:StringRes
val Gender.labelResId: Int
    get() =
        when (this) {
            Gender.OTHER -> StringIds.genderOther
            Gender.MALE -> StringIds.genderMale
            Gender.FEMALE -> StringIds.genderFemale
            Gender.UNSPECIFIED -> StringIds.genderUnspecified
            Gender.NULL -> StringIds.genderUnspecified
        }
