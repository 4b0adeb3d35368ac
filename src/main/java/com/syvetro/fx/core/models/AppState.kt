package com.syvetro.fx.core.models

/** Whether any activity of the app is started (AppStateTracker). */
enum class AppState { FOREGROUND, BACKGROUND }
