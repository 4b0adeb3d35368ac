package com.syvetro.fx.cast.models

/**
 * Remote Config
 *
 * @param validationMediaUrl The endpoint definition to resolve media metadata
 * @param validationMediaClientKey The endpoint client key to resolve media metadata
 * @param metaMediaConfigUrl The endpoint definition to resolve Meta media id metadata
 * @param metaMediaConfigClientKey The endpoint client key to resolve Meta media metadata
 */
internal data class RemoteConfig(
    val validationMediaUrl: String? = null,
    val validationMediaClientKey: String? = null,
    val metaMediaConfigUrl: String? = null,
    val metaMediaConfigClientKey: String? = null
)
