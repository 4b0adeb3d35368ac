package ads

/** What a banner ad request carries: the publisher-provided (advertising) id, the page correlator, the ad unit. */
data class AdParameters(val ppid: String, val correlator: String, val adUnitId: String)
