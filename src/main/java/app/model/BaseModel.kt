/*
 * Gives models a common abstract base that marks them Serializable for Java serialization.
 */
package app.model

import java.io.Serializable

abstract class BaseModel : Serializable
