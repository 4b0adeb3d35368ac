/*
 * Copies the three identity ids from the dto into a UserIdentity positionally and unchanged, with
 * no validation or Try wrapper.
 */
package app.mapper

import app.converters.BaseConverter
import logging.Logger
import app.profile2.UserIdentity
import tv.tou.android.datasources.remote.ott.models.UserIdentityDto

class UserIdentityMapper(loggerService: Logger) :
    BaseConverter<UserIdentityDto, UserIdentity>(loggerService) {
    override fun convert(model: UserIdentityDto): UserIdentity =
        UserIdentity(model.ppid, model.loginRadiusId, model.cbcPlusId)
}
