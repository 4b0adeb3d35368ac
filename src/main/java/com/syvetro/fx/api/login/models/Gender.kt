/*
 * Lists gender codes with their numeric value; NULL carries no value, and 3 is skipped.
 */
package com.syvetro.fx.api.login.models

enum class Gender(val value: Int?) {
    OTHER(0),
    MALE(1),
    FEMALE(2),
    UNSPECIFIED(4),
    NULL(null)
}
