/*
 * Turns the remote SettingsDto into the domain ApiConfiguration in a single convert call. Most
 * scalar fields come from baseSetting. URL-like fields are first normalised by the private
 * ensureTrailingSlash extension, then passed through the inherited requireValue check when they
 * are mandatory. Optional fields keep null or fall back to empty strings, empty lists or defaults.
 * Nested sections such as mandatory updates, subscription, mailing lists, identity management,
 * streaming and feature flags go to the injected Converter instances, so the mapper holds no state
 * beyond those delegates.
 */
package app.appconfig.mappers

import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import app.playback.sync.PlaybackStatusQueueSyncThreshold
import tv.tou.android.datasources.remote.appconfiguration.models.FeatureFlagDto
import tv.tou.android.datasources.remote.appconfiguration.models.SettingsDto
import tv.tou.android.datasources.remote.appconfiguration.models.StreamingDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.IdentityManagementDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.MandatoryUpdateDto
import tv.tou.android.datasources.remote.inappbilling.models.SubscriptionSettingDto
import tv.tou.android.datasources.remote.ott.models.MailingListsSettingsDto
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration
import tv.tou.android.domain.appconfiguration.models.ApiVersion
import tv.tou.android.domain.appconfiguration.models.featureflag.FeatureFlagConfiguration
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdate
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings
import tv.tou.android.domain.mailinglist.models.MailingListsSettings
import tv.tou.android.domain.video.model.StreamingConfiguration

/**
 * BaseConverter receives the logger and supplies requireValue. The streaming and feature-flag
 * converters accept nullable DTOs, so those sections are passed in even when absent. The other
 * delegates receive only non-null values, either through safe calls or after requireValue.
 */
class ApiConfigurationMapper(
    loggerService: Logger,
    private val mandatoryUpdateDtoMapper: Converter<MandatoryUpdateDto, AppMandatoryUpdate>,
    private val subscriptionSettingDtoMapper: Converter<SubscriptionSettingDto, SubscriptionSettings>,
    private val mailingListsSettingsDtoMapper: Converter<MailingListsSettingsDto, MailingListsSettings>,
    private val identityManagementDtoMapper: Converter<IdentityManagementDto, IdentityManagementSettings>,
    private val streamingDtoMapper: Converter<StreamingDto?, StreamingConfiguration>,
    private val featureFlagDtoMapper: Converter<FeatureFlagDto?, FeatureFlagConfiguration>
) : BaseConverter<SettingsDto, ApiConfiguration>(loggerService) {

    /**
     * Helper function to append a trailing slash to a URL if it exists and doesn't already have one.
     */
    private fun String?.ensureTrailingSlash(): String? {
        // Null, empty and whitespace-only inputs come back unchanged, so a blank mandatory URL
        // still reaches requireValue as blank. For example, "base/path" becomes "base/path/" while
        // "base/path/" is returned as is.
        return if (this.isNullOrBlank()) this else if (this.endsWith('/')) this else "$this/"
    }

    /**
     * Each chain adds the slash before calling requireValue. version and endpointMetrik are
     * fixed literals and are not read from the DTO.
     */
    override fun convert(model: SettingsDto): ApiConfiguration = run {
        // Mandatory fields are those passed through requireValue, each with its own label.
        // Optional ones default instead, such as mailingListIdPartner to an empty string.
        // termsAndConditionsUrl prefers staticUrls.termsAndCondition and falls back to
        // termAndConditionUrl only when that is null. endpointProfiling comes from
        // identityManagement, which is itself required further down. A missing mandatoryUpdates
        // list leaves appMandatoryUpdateConfig null rather than empty. A missing
        // queuedPlaybackItems gives PlaybackStatusQueueSyncThreshold.default; otherwise the value
        // goes through toInt.
        ApiConfiguration(
            version = ApiVersion("4.28.6.0"),
            scopes = model.baseSetting?.scopes.requireValue("Scopes"),
            loginClientId = model.baseSetting?.loginClientIds.requireValue("LoginClientId"),
            endpointAccounts = model.baseSetting?.endpointAccounts.requireValue("EndpointAccounts"),
            endpointProfiling = model.identityManagement?.profilingServiceBaseUrl.ensureTrailingSlash().requireValue("EndpointProfiling"),
            endpointValidationMedia = model.baseSetting?.endpointValidationMedia.ensureTrailingSlash().requireValue("EndpointValidationMedia"),
            endpointMetaMedia = model.baseSetting?.endpointMetaMedia.ensureTrailingSlash().requireValue("EndpointMetaMedia"),
            endpointLogstash = model.baseSetting?.endpointLogStash.ensureTrailingSlash().requireValue("EndpointLogstash"),
            mailingListId = model.baseSetting?.mailingListId.requireValue("MailingListToutvGuideId"),
            mailingListIdPartner = model.baseSetting?.mailingListIdPartner ?: "",
            endpointMetrik = "https://pp-services.broadcaster.example/metrik/omniture/v1".ensureTrailingSlash().requireValue("EndpointMetrik"),
            endpointFloodlightUrl = model.baseSetting?.endpointFloodlightUrl.ensureTrailingSlash(),
            deepLinkingRelativePathExclusions = model.baseSetting?.deepLinkingRelativePathExclusions ?: emptyList(),
            termsAndConditionsUrl = (model.baseSetting?.staticUrls?.termsAndCondition
                ?: model.baseSetting?.termAndConditionUrl).ensureTrailingSlash().requireValue("TermsAndConditionsUrl"),
            faqUrl = model.baseSetting?.faq.ensureTrailingSlash().requireValue("FaqUrl"),
            appMandatoryUpdateConfig = model.mandatoryUpdates?.mapNotNull { mandatoryUpdateDtoMapper.convert(it) }?.let(::AppMandatoryUpdateConfig),
            subscriptionSettings = model.subscription?.let(subscriptionSettingDtoMapper::convert),
            mailingListsSettings = model.mailingLists?.mapNotNull(mailingListsSettingsDtoMapper::convert) ?: emptyList(),
            identityManagementSettings = identityManagementDtoMapper.convert(model.identityManagement.requireValue("IdentityManagementSettings")),
            ombudsmanUrl = model.baseSetting?.staticUrls?.ombudsmanUrl.ensureTrailingSlash(),
            helpUrl = model.baseSetting?.staticUrls?.help.ensureTrailingSlash(),
            privacyUrl = model.baseSetting?.staticUrls?.privacy.ensureTrailingSlash(),
            passwordUrl = model.baseSetting?.staticUrls?.password.ensureTrailingSlash(),
            accessibilityUrl = model.baseSetting?.staticUrls?.accessibility.ensureTrailingSlash(),
            loginFacebookAccountTransferUrl = model.baseSetting?.staticUrls?.loginFacebookAccountTransferUrl.ensureTrailingSlash(),
            personalDataUrl = model.baseSetting?.staticUrls?.personalData.ensureTrailingSlash(),
            accessibilityCommentsUrl = model.baseSetting?.staticUrls?.accessibilityComments.ensureTrailingSlash(),
            subscriptionTermsUrl = model.baseSetting?.staticUrls?.subscriptionTerms.ensureTrailingSlash(),
            membershipCenterUrl = model.baseSetting?.staticUrls?.membershipCenter.ensureTrailingSlash(),
            streaming = streamingDtoMapper.convert(model.streaming),
            featureFlag = featureFlagDtoMapper.convert(model.featureFlag),
            playbackStatusQueueSyncThreshold = model.baseSetting?.queuedPlaybackItems?.let { PlaybackStatusQueueSyncThreshold(it.toInt()) } ?: PlaybackStatusQueueSyncThreshold.default
        )
    }
}
