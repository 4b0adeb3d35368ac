/*
 * Declares a one-argument function type: P1 contravariant, R covariant, called through invoke.
 */
package app.functional

interface Function1<in P1, out R> : kotlin.Function<R> {

    operator fun invoke(p1: P1): R
}
