package app.environment

import tv.tou.android.interactors.environment.models.Environment

/**
 * Only prod is created with isProductionEnvironment = true; every other entry starts unselected.
 */
object Environments {
    val instance: Environments get() = this

    val prod = Environment(
        name = "PROD",
        baseUrl = "https://services.broadcaster.example/ott/",
        clientKey = "YOUR_PROD_CLIENT_TOKEN",
        clientSecretKey = "YOUR_PROD_DEVICE_TOKEN",
        context = EnvironmentDefaults.getBrandId(),
        loginLanguage = EnvironmentDefaults.getLanguage(),
        isProductionEnvironment = true,
    )

    /**
     * B2C entries have an empty baseUrl and are not part of getAllEnvironments.
     */
    val b2cInt = Environment(
        name = "B2CINT",
        baseUrl = "",
        clientKey = "YOUR_B2CINT_CLIENT_TOKEN",
        clientSecretKey = "YOUR_B2CINT_DEVICE_TOKEN",
        context = EnvironmentDefaults.getBrandId(),
        loginLanguage = EnvironmentDefaults.getLanguage(),
        isProductionEnvironment = false,
    )

    val b2cProd = Environment(
        name = "B2CPROD",
        baseUrl = "",
        clientKey = "YOUR_B2CPROD_CLIENT_TOKEN",
        clientSecretKey = "YOUR_B2CPROD_DEVICE_TOKEN",
        context = EnvironmentDefaults.getBrandId(),
        loginLanguage = EnvironmentDefaults.getLanguage(),
        isProductionEnvironment = false,
    )

    private fun createEnvironments(prefix: String, count: Int): List<Environment> {
        return mutableListOf<Environment>().apply {
            // The range is inclusive: count 10 gives 11 entries, "dev", "dev1" up to "dev10".
            for (i in 0..count) {
                val name = if (i == 0) prefix else prefix + i

                add(
                    Environment(
                        name = name,
                        baseUrl = "https://$name-services.broadcaster.example/ott/",
                        clientKey = "YOUR_CLIENT_TOKEN",
                        clientSecretKey = "YOUR_DEVICE_TOKEN",
                        context = EnvironmentDefaults.getBrandId(),
                        loginLanguage = EnvironmentDefaults.getLanguage(),
                        isProductionEnvironment = false,
                    )
                )
            }
        }.toList()
    }

    /**
     * Builds a fresh list per call: four prefixes of 11 each plus prod, 45 entries, prod last,
     * then the local one when it is set.
     */
    val allEnvironments: List<Environment>
        get() = createEnvironments("dev", 10) +
                createEnvironments("int", 10) +
                createEnvironments("staging", 10) +
                createEnvironments("aq", 10) + prod + listOfNotNull(local)

    /**
     * The replacement server (stubs/server): its base URL is the system property `ott.baseUrl`,
     * which the start and the tests set to the server on 127.0.0.1. Absent when the property is not
     * set.
     */
    val local: Environment?
        get() = System.getProperty("ott.baseUrl")?.let {
            Environment(
                name = "local",
                baseUrl = it,
                clientKey = "YOUR_CLIENT_TOKEN",
                clientSecretKey = "YOUR_DEVICE_TOKEN",
                context = EnvironmentDefaults.getBrandId(),
                loginLanguage = EnvironmentDefaults.getLanguage(),
                isProductionEnvironment = false,
            )
        }

}
