/*
 * Copies the fields of a ProfileAccountDto into a ProfileAccount one to one, in constructor order.
 */
package app.mapper

import app.converters.BaseConverter
import app.profile.ProfileAccount
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.ProfileAccountDto

class ProfileAccountMapper constructor(
    loggerService: Logger
) : BaseConverter<ProfileAccountDto, ProfileAccount>(loggerService) {
    override fun convert(model: ProfileAccountDto): ProfileAccount {
        // Only rcId goes through requireValue; all other fields pass as they are. There is no
        // runCatching, so anything thrown here reaches the caller.
        return ProfileAccount(
            model.rcId.requireValue("rcId"),
            model.email,
            model.isEmailVerified,
            model.firstName,
            model.lastName,
            model.gender,
            model.birthYear,
            model.postalCode,
            model.avatar,
        )
    }
}
