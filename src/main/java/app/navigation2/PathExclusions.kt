package app.navigation2

/**
 * transform a list of exclusions to a candidate passable to createAssociations.
 * */
fun List<String>.toExclusionPairs(
    uriType: UriType
): Array<Pair<String, UriType>> =
    associateWith {
        // Duplicate paths collapse to one pair, because associateWith keys the map by the string.
        uriType
    }.map {
        Pair(it.key, it.value)
    }.toTypedArray()
