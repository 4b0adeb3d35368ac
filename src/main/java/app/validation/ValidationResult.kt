/*
 * Possible outcomes of validating a profile name.
 */
package app.validation

enum class ValidationResult {
    BAD_NAME,
    EMPTY,
    TOO_LONG,
    VALIDATED;
}
