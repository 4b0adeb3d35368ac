package signin

/**
 * Types of CTA views.
 */
sealed interface Cta {
    /**
     * Objects hold no data, so each kind of CTA is one shared instance.
     */
    object PrimaryCta : Cta

    object SecondaryCta : Cta
}
