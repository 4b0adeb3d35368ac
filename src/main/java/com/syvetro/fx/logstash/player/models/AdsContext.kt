/*
 * Lists the ad modes a media item can report: DAI, IMA or NO_ADS.
 */
package com.syvetro.fx.logstash.player.models

enum class AdsContext {
    DAI,
    IMA,
    NO_ADS
}
