package ads

/** What a lineup's banner ads are requested with: the ad unit, the user's advertising id and the page's correlator. */
data class AdParameters(
    val ppid: String,
    val correlator: String,
    val adUnitId: String,
) {
    val publisherProvidedId: String get() = ppid
}
