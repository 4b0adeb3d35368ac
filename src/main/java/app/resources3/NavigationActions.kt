/*
 * Factory functions that build NavDirections for the app's navigation actions, each pairing a
 * fixed action id from ResourceIds with a Bundle of arguments under fixed string keys. A caller
 * passes the values to a companion function and gets back a NavDirections to hand to the
 * navigation controller. The arguments Bundle is rebuilt on every read of the property, so the
 * returned objects share no mutable state.
 */
package app.resources3

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Builds NavDirections navigation targets. The data classes are private, so these functions are
 * the only way to create them, and each one passes every argument.
 */
class NavigationActions {
    /**
     * Companion members are called on the class itself, so callers need no NavigationActions
     * instance.
     */
    companion object {

        fun toMyAccount(tabResId: Int): NavDirections =
            ToMyAccount(tabResId)

        /**
         * The default of -1 is never used, because toMyAccount always supplies tabResId. As a data
         * class, equality covers only the constructor values, not arguments or actionId.
         */
        private data class ToMyAccount(val tabResId: Int = -1) :
            NavDirections {
            // A getter rather than a stored value, so each read returns a new Bundle built from
            // the current constructor values.
            override val arguments: Bundle
                get() = Bundle().apply {
                    // The receiving side reads this value under the "tabResId" key, so renaming
                    // the key here breaks that read while still compiling.
                    putInt("tabResId", tabResId)
                }
            // Read from ResourceIds when the object is constructed, and the same for every
            // ToMyAccount instance.
            override val actionId: Int = ResourceIds.actionToMyAccount
        }

        fun toSignIn(isFromSubscription: Boolean): NavDirections =
            ToSignIn(isFromSubscription)

        /**
         * As with ToMyAccount, the default is never used because toSignIn always passes
         * isFromSubscription.
         */
        private data class ToSignIn(val isFromSubscription: Boolean = false) : NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply { putBoolean("isFromSubscription", isFromSubscription) }
            override val actionId: Int = ResourceIds.actionToSignIn
        }

        fun toSignUp(isFromSubscription: Boolean): NavDirections =
            ToSignUp(isFromSubscription)

        private data class ToSignUp(val isFromSubscription: Boolean = false) : NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply { putBoolean("isFromSubscription", isFromSubscription) }
            override val actionId: Int = ResourceIds.actionToSignUp
        }

        fun toSignUpMandatoryFields(isFromSubscription: Boolean): NavDirections =
            ToSignUpMandatoryFields(isFromSubscription)

        private data class ToSignUpMandatoryFields(val isFromSubscription: Boolean = false) :
            NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply { putBoolean("isFromSubscription", isFromSubscription) }
            override val actionId: Int = ResourceIds.actionToSignUpMandatoryFields
        }

        fun toSocialSignIn(isFromSubscription: Boolean, isLogin: Boolean): NavDirections =
            ToSocialSignIn(isFromSubscription, isLogin)

        /**
         * Neither default is used, because toSocialSignIn passes both flags; isLogin would
         * otherwise default to true, unlike the false defaults elsewhere.
         */
        private data class ToSocialSignIn(
            val isFromSubscription: Boolean = false,
            val isLogin: Boolean = true
        ) : NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply {
                    putBoolean("isFromSubscription", isFromSubscription)
                    putBoolean("isLogin", isLogin)
                }
            override val actionId: Int = ResourceIds.actionToSocialSignIn
        }

        fun toSubscriptionEmailChangeTv(isPurchaseCompleted: Boolean): NavDirections =
            ToSubscriptionEmailChangeTv(isPurchaseCompleted)

        private data class ToSubscriptionEmailChangeTv(val isPurchaseCompleted: Boolean = false) :
            NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply { putBoolean("isPurchaseCompleted", isPurchaseCompleted) }
            override val actionId: Int = ResourceIds.actionToSubscriptionEmailChangeTv
        }

        fun toCategory(type: String, categoryKey: String): NavDirections =
            ToCategory(type, categoryKey)

        /**
         * No defaults here, so both strings must be given, and both are non-null.
         */
        private data class ToCategory(val type: String, val categoryKey: String) : NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply {
                    putString("type", type)
                    // The property is camelCase but the key is snake_case "category_key", so the
                    // two names do not match.
                    putString("category_key", categoryKey)
                }
            override val actionId: Int = ResourceIds.actionToCategory
        }

        fun toShow(program: String, selectedEpisode: String?, isAutoPlay: Boolean): NavDirections =
            ToShow(program, selectedEpisode, isAutoPlay)

        /**
         * selectedEpisode is the only nullable argument in this class; isAutoPlay's default is
         * unused because toShow always passes it.
         */
        private data class ToShow(
            val program: String,
            val selectedEpisode: String?,
            val isAutoPlay: Boolean = false
        ) : NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply {
                    putString("program", program)
                    // A null selectedEpisode is still stored, so the key is present in the Bundle
                    // with a null value rather than absent.
                    putString("selected_episode", selectedEpisode)
                    // These keys are snake_case, unlike the camelCase boolean keys in the sign-in
                    // actions.
                    putBoolean("is_auto_play", isAutoPlay)
                }
            override val actionId: Int = ResourceIds.actionToShow
        }

        fun toEmailConfirmation(isFromShowPage: Boolean, isPurchaseCompleted: Boolean): NavDirections =
            ToEmailConfirmation(isFromShowPage, isPurchaseCompleted)

        /**
         * Both flags are required, so every caller must state both the source page and the
         * purchase state.
         */
        private data class ToEmailConfirmation(
            val isFromShowPage: Boolean,
            val isPurchaseCompleted: Boolean
        ) : NavDirections {
            override val arguments: Bundle
                get() = Bundle().apply {
                    putBoolean("isFromShowPage", isFromShowPage)
                    putBoolean("isPurchaseCompleted", isPurchaseCompleted)
                }
            override val actionId: Int = ResourceIds.actionToEmailConfirmation
        }
    }
}
