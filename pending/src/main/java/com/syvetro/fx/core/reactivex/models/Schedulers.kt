/*
 * Holds two private CallToActionDtoMapper values named background and ui.
 */
package com.syvetro.fx.core.reactivex.models

import kc.CallToActionDtoMapper

class Schedulers(
    private val background: CallToActionDtoMapper,
    private val ui: CallToActionDtoMapper
) {
}
