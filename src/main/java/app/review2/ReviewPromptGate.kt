/*
 * Exposes one yes-or-no eligibility check, with the rules left to implementations.
 */
package app.review2

interface ReviewPromptGate {
    fun isEligible(): Boolean
}
