/*
 * Declares an empty open class that other classes may extend.
 */
package math

open class MathBase
