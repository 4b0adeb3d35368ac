/*
 * Three-way state of an accessibility option, including when it is unavailable.
 */
package com.syvetro.fx.cast.models

enum class AccessibilityOptionState {
    UNAVAILABLE,
    ENABLED,
    DISABLED,
}
