/*
 * Single object with no data, used as a plain success value.
 */
package com.syvetro.fx.floodlight.models

object FloodLightSuccess
