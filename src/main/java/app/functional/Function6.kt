/*
 * Declares a six-parameter function type over kotlin.Function; it declares no invoke method.
 */
package app.functional

interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : kotlin.Function<R>
