/*
 * Implements SheetFactory by forwarding every sheet type to SignInFragmentController.createSheet,
 * passing along the held SignInFragmentManagerImpl together with the caller's arguments.
 */
package app.signin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import signin.SignInFragmentController
import app.signin.sheet.SignInSheet
import app.signin.sheet.SignInSheetType

class SignInSheetFactory(private var signInFragmentManager: SignInFragmentManagerImpl) : SheetFactory {
    override fun invoke(
        type: SignInSheetType,
        fragmentManager: FragmentManager,
        layoutInflater: LayoutInflater?,
        container: ViewGroup?,
        isDismissible: Boolean,
        onDismiss: (() -> Unit)?
    ): SignInSheet = when (type) {
        // Both sign-in types share one path, with the type passed through and the fourth argument
        // always false; this when is an expression without else, so every SignInSheetType needs a
        // branch here.
        SignInSheetType.SIGN_IN, SignInSheetType.SIGN_IN_FAVORITE ->
            SignInFragmentController.createSheet(
                signInSheetManager = signInFragmentManager,
                fragmentManager,
                type,
                false,
                layoutInflater,
                container,
                isDismissible,
                onDismiss
            )
    }
}
