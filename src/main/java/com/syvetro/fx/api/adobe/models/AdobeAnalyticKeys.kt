/*
 * Declares an empty singleton object that defines no keys or members.
 */
package com.syvetro.fx.api.adobe.models

object AdobeAnalyticKeys
