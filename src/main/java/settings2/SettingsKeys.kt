package settings2

/**
 * The list of keys used by all settings preferences of the app
 */
val keys = setOf(
    "appInstanceIdKey",
    "SettingsAutomaticChainingActive",
    "SettingsAutomaticChainingInactivityTimeout",
    "chromeCastAppNameKey",
    "drmSecurityLevelKey",
    "isSecurityForceByUserKey",
    "isInAppMessageActivated",
    "isMandatoryUpdateActivated",
    "loginType",
    "LogstashDatabaseTimestamp",
    "LogstashUploadInterval",
    "bitrateQualityIdPref",
    "isClosedCaptionActivatedPreference",
    "isVideoDescriptionActivatedPref",
    "playerDebugIsConsoleActivatedKey",
    "playerDebugShowAdsStateKey",
    "playerDebugShowDrmInfo",
    "playerDebugShowPlayerStateKey",
    "playerDebugSelectedAction",
    "playerDebugShowStackTraceKey",
    "playerDebugShowTrackInfo",
    "current_environment_name_key",
    "sessionIdKey",
    "isShortTokenLifespanPolicyEnabled",
    "BillingFlowPreference",
    "SubscriptionSkipBillingFlowPreference",
    "SkuDetailsRequestPreference",
    "HasUrbanAirshipChannelIdBeenTracked",
    "SettingsWifiOnlyActive",
    "isFirstLaunchKey"
)
