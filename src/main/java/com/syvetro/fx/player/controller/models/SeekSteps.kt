/*
 * Fast-forward and rewind step sizes, both counted in milliseconds.
 */
package com.syvetro.fx.player.controller.models

data class SeekSteps(val forwardInMs: Long, val backwardInMs: Long)
