package com.syvetro.fx.core.models

/**
 * Whether the app has a started activity (foreground) or none (background).
 */
enum class AppState {
    FOREGROUND,
    BACKGROUND,
}
