/*
 * Holds up to three optional call-to-action models: primary, secondary and favorite.
 */
package cta

class CtaGroup(
    val primary: CtaModel?,
    val secondary: CtaModel?,
    val favorite: CtaModel?,
)
