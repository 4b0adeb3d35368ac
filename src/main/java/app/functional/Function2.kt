/*
 * Declares a two-argument function type: contravariant P1 and P2, covariant R through invoke.
 */
package app.functional

interface Function2<in P1, in P2, out R> : kotlin.Function<R> {

    operator fun invoke(p1: P1, p2: P2): R
}
