package com.syvetro.fx.api.adobe.models

object MediaMetadataKeys {
    /**
     * The key under the app's metadata prefix, e.g. ("Chaine", "ttvideo") gives "ttvideo.Chaine";
     * without a prefix the key stays as it is.
     */
    fun prefixedKey(key: String, prefix: String?): String =
        if (prefix.isNullOrBlank()) key else "$prefix.$key"
}
