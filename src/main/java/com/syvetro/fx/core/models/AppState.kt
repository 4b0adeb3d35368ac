package com.syvetro.fx.core.models

/** Whether any activity of the app is started (FOREGROUND) or none is (BACKGROUND). */
enum class AppState { BACKGROUND, FOREGROUND }
