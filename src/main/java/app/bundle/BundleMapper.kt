package app.bundle

import android.os.Bundle

// Keys use '_' instead of '.', values are cut to their first 100 characters
fun Map<String, String>.toBundle(): Bundle {
    // Keys that differ only by '.' versus '_' collide, so the later entry wins.
    return Bundle()
        .apply {
            forEach {
                putString(
                    it.key.replace('.', '_'),
                    it.value.take(100)
                )
            }
        }
}
