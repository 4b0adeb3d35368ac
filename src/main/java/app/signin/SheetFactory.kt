/*
 * Contract for building a SignInSheet from a sheet type and a fragment manager; the inflater,
 * container and dismiss callback are optional, and sheets are dismissible by default.
 */
package app.signin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.signin.sheet.SignInSheet
import app.signin.sheet.SignInSheetType

interface SheetFactory {
    fun invoke(
        type: SignInSheetType,
        fragmentManager: FragmentManager,
        layoutInflater: LayoutInflater? = null,
        container: ViewGroup? = null,
        isDismissible: Boolean = true,
        onDismiss: (() -> Unit)? = null,
    ): SignInSheet
}
