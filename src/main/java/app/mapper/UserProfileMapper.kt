/*
 * Assembles a UserProfile from its dto and delegates subscription, promos, identity and messages
 * to injected converters. Required fields are checked with requireValue inside Try. getOrThrow
 * passes any failure on, so unlike the mappers here that return null, a profile that cannot be
 * converted reaches the caller as an exception.
 */
package app.mapper

import adobe.result.Try
import app.content.model.Tier
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import app.profile2.ProfileMessage
import app.profile2.Subscription
import app.profile2.SubscriptionPromo
import app.profile2.UserIdentity
import app.profile2.UserProfile
import tv.tou.android.datasources.remote.ott.models.ProfileMessageDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromoDto
import tv.tou.android.datasources.remote.ott.models.UserIdentityDto
import tv.tou.android.datasources.remote.ott.models.UserProfileDto

class UserProfileMapper(
    loggerService: Logger,
    private val subscriptionDtoMapper: Converter<SubscriptionDto, Subscription>,
    private val subscriptionPromoDtoMapper: Converter<SubscriptionPromoDto, SubscriptionPromo>,
    private val userIdentityDtoMapper: Converter<UserIdentityDto, UserIdentity>,
    private val profileMessageDtoMapper: Converter<ProfileMessageDto, ProfileMessage>
) : BaseConverter<UserProfileDto, UserProfile>(loggerService) {

    /**
     * hasHD, hasAds, statsMetas and claimsToken are required. subscription and user stay null when
     * absent. messages and eligiblePromos remain null when missing and otherwise drop entries
     * their converters map to null.
     */
    override fun convert(model: UserProfileDto): UserProfile {
        return Try {
            UserProfile(
                tier = Tier.fromValue(model.tier),
                hasHD = requireValue(model.hasHD, "HasHD"),
                hasAds = requireValue(model.hasAds, "HasAds"),
                statsMetas = requireValue(model.statsMetas, "StatsMetas"),
                subscription = model.subscription?.let {
                    subscriptionDtoMapper.convert(it)
                },
                messages = model.messages?.mapNotNull { profileMessageDtoMapper.convert(it) },
                claimsToken = requireValue(model.claimsToken, "ClaimsToken"),
                eligiblePromos = model.eligiblePromos?.mapNotNull {
                    subscriptionPromoDtoMapper.convert(it)
                },
                user = model.user?.let {
                    userIdentityDtoMapper.convert(it)
                }
            )
        }.getOrThrow()
    }
}
