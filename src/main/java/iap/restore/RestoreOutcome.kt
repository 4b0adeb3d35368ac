/*
 * Two-state outcome type with Success and Error values.
 */
package iap.restore

enum class RestoreOutcome {
    Success,
    Error
}
