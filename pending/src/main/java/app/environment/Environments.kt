package app.environment

import tv.tou.android.interactors.environment.models.Environment

/**
 * Only prod is created with selected = true; every other entry starts unselected.
 */
object Environments {
    val instance: Environments get() = this

    private val prod = Environment(
        name = "PROD",
        baseUrl = "https://services.broadcaster.example/ott/",
        clientToken = "YOUR_PROD_CLIENT_TOKEN",
        deviceToken = "YOUR_PROD_DEVICE_TOKEN",
        brandId = EnvironmentDefaults.getBrandId(),
        language = EnvironmentDefaults.getLanguage(),
        selected = true,
    )

    /**
     * B2C entries have an empty baseUrl and are not part of getAllEnvironments.
     */
    private val b2cInt = Environment(
        name = "B2CINT",
        baseUrl = "",
        clientToken = "YOUR_B2CINT_CLIENT_TOKEN",
        deviceToken = "YOUR_B2CINT_DEVICE_TOKEN",
        brandId = EnvironmentDefaults.getBrandId(),
        language = EnvironmentDefaults.getLanguage(),
        selected = false,
    )

    private val b2cProd = Environment(
        name = "B2CPROD",
        baseUrl = "",
        clientToken = "YOUR_B2CPROD_CLIENT_TOKEN",
        deviceToken = "YOUR_B2CPROD_DEVICE_TOKEN",
        brandId = EnvironmentDefaults.getBrandId(),
        language = EnvironmentDefaults.getLanguage(),
        selected = false,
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
                        clientToken = "YOUR_CLIENT_TOKEN",
                        deviceToken = "YOUR_DEVICE_TOKEN",
                        brandId = EnvironmentDefaults.getBrandId(),
                        language = EnvironmentDefaults.getLanguage(),
                        selected = false,
                    )
                )
            }
        }.toList()
    }

    /**
     * Builds a fresh list per call: four prefixes of 11 each plus prod, 45 entries, prod last.
     */
    fun getAllEnvironments() =
        createEnvironments("dev", 10) +
                createEnvironments("int", 10) +
                createEnvironments("staging", 10) +
                createEnvironments("aq", 10) + prod

    fun getProd(): Environment = prod
    fun getB2cInt(): Environment = b2cInt
    fun getB2cProd(): Environment = b2cProd
}
