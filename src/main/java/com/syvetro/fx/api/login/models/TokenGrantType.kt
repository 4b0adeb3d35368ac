/*
 * Lists token grant types, each holding its lowercase string form, such as "refresh_token", for
 * use in token requests.
 */
package com.syvetro.fx.api.login.models

enum class TokenGrantType(val value: String) {
    PASSWORD("password"),
    ACCESS_TOKEN("access_token"),
    REFRESH_TOKEN("refresh_token"),
    CLIENT_CREDENTIALS("client_credentials"),
    AUTHORIZATION_CODE("authorization_code"),
    CODE("code")
}
