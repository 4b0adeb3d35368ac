/*
 * Carries one flag telling whether the player skin is visible. It has hand-written value equality,
 * so two messages with the same flag compare equal and hash alike.
 */
package video.player

class SkinVisibilityMessage(val skinVisible: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkinVisibilityMessage) return false

        if (skinVisible != other.skinVisible) return false

        return true
    }

    override fun hashCode(): Int {
        return skinVisible.hashCode()
    }

    /**
     * Labels the flag isSkinVisible, not skinVisible.
     */
    override fun toString(): String {
        return "SkinVisibilityMessage(isSkinVisible=$skinVisible)"
    }
}
