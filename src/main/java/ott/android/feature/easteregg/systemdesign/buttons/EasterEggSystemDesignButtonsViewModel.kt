/*
 * Holds a mutable buttonsEnabled flag that starts as true, and the signed-in user's photo URL
 * loaded asynchronously.
 */
package ott.android.feature.easteregg.systemdesign.buttons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.account.AccountProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EasterEggSystemDesignButtonsViewModel @Inject constructor(
    private val authenticationServiceProvider: AccountProvider
) : ViewModel() {
    val buttonsEnabled = MutableLiveData(true)
    /**
     * The liveData builder runs this block only once the LiveData has an active observer. It
     * suspends in awaitAccountManager, then emits the photo URL, or null when there is no user.
     */
    val userPhotoUrl: LiveData<String?> = liveData {
        val accountManager = authenticationServiceProvider.awaitAccountManager()
        emit(accountManager.user?.photoUrl)
    }
}
