package api.services

/**
 * Builds the full scope string.
 * Each scope gets prefixed with: https://tenantName.onmicrosoft.com/applicationId/
 */
internal fun String.buildScopes(tenantName: String, applicationId: String): String =
    this.split(" ").joinToString(" ") { scope ->
        "https://$tenantName.onmicrosoft.com/$applicationId/$scope"
    }
