/*
 * Only getters: callers can read the build's names, version, flavor and feature switches, but
 * nothing here changes them.
 */
package config;

/** The build's constants and switches; {@link app.config3.AppConfig} implements it. */
public interface BuildConfigService {
    String getAppName();
    int getVersionCode();
    String getVersionName();
    String getWebsiteUrl();
    String getPackageName();
    String getApplicationId();
    String getUserAgent();
    boolean isDebug();
    boolean isReleaseBuild();
    boolean isFirstRun();
    boolean isAnalyticsEnabled();
    boolean isLoggingEnabled();
    boolean isMockEnabled();
    boolean isFrench();
    boolean isAdsEnabled();
    boolean isBillingEnabled();
    boolean isEasterEggEnabled();
    boolean isShortTokenPolicyEnabled();
    String getFlavor();
    String getDefaultFlavor();
}
