package updateprovider

/** Tells whether the mandatory update pages (onboarding, reminder, update required) must be shown. */
interface MandatoryUpdateProvider {
    suspend fun shouldDisplayMandatoryUpdate(): Boolean
}
