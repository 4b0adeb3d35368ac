/*
 * Lists the B2C tenants per environment, each with its tenant name, login domain and tenant id;
 * PROD uses the domain without an environment prefix.
 */
package com.syvetro.fx.api.login.models

enum class B2CTenant(val b2cName: String, val domain: String, val id: String) {
    INT("exampleb2cint", "int-login.example", "INT_TENANT_ID"),
    INT1("exampleb2cint1", "int1-login.example", "INT1_TENANT_ID"),
    DEV("exampleb2cdev", "dev-login.example", "DEV_TENANT_ID"),
    DEV1("exampleb2cdev1", "dev1-login.example", "DEV1_TENANT_ID"),
    AQ("exampleb2caq", "aq-login.example", "AQ_TENANT_ID"),
    PROD("exampleb2cprod", "login.example", "PROD_TENANT_ID")
}
