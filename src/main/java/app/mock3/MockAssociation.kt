/*
 * Decides through lazily evaluated lambdas whether a URL gets a mock response.
 */
package app.mock3

data class MockAssociation(
    val isUrlMatching: (String) -> Boolean,
    val isMockActive: () -> Boolean,
    val mockResponseId: () -> String,
)
