/*
 * Lists application identifiers, each paired with its lowercase string value.
 */
package com.syvetro.fx.api.login.models

enum class RCAppId(val value: String) {
    INFO("info"),
    MUSIQUE("musique"),
    PREMIERE("premiere"),
    RAD("rad"),
    SAMPLE("sample"),
    SPORTS("sports"),
    TOUTV("toutv")
}
