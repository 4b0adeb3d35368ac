package com.syvetro.fx.core.models

/**
 * Declared from least to most severe: LevelRoutingLogger compares levels by this order.
 */
enum class LogLevel { DEBUG, INFO, WARN, ERROR }
