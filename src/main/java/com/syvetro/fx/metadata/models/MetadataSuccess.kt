/*
 * Wraps a string-keyed result map and forwards every Map call to it.
 */
package com.syvetro.fx.metadata.models

class MetadataSuccess<T>(hashMap: Map<String, T>) : Map<String, T> by hashMap
