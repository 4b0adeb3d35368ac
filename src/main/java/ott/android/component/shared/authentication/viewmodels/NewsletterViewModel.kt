/*
 * Holds the state of a newsletter opt-in screen that has two lists, the main mailing list and a
 * partner list. fetchMailingLists loads the configurations and passes the first one of each type
 * to its setter, which also works out the auto-subscribe flag. The toggle handlers show the user's
 * choice at once, send it to the service, and undo it if the call fails. interactor is lateinit,
 * so it must be assigned before retrySubscribe or submitSubscription is called.
 */
package ott.android.component.shared.authentication.viewmodels

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.easteregg.EasterEggUpdateListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import services.MailingListService
import ott.android.component.shared.viewmodels.OttBaseViewModel
import adobe.result.Try
import tv.tou.android.domain.mailinglist.models.MailingListsSettings
import tv.tou.android.interactors.environment.models.MailingListConfiguration
import tv.tou.android.interactors.environment.models.MailingListType

class NewsletterViewModel(
    private val mailingListService: MailingListService,
) : OttBaseViewModel() {
    lateinit var interactor: EasterEggUpdateListener
    /**
     * This stays null until a toggle update succeeds. Both lists write to it, so it holds the last
     * value that succeeded for either one.
     */
    val subscribed = MutableStateFlow<Boolean?>(null)
    val mailingListConfiguration = MutableStateFlow<MailingListConfiguration?>(null)
    val partnerListConfiguration = MutableStateFlow<MailingListConfiguration?>(null)
    val partnerAutoSubscribe = MutableLiveData(true)
    val mailingListAutoSubscribe = MutableLiveData(true)
    val loading = MutableLiveData(false)

    fun fetchMailingLists() {
        viewModelScope.launch {
            val mailingLists = mailingListService.getMailingListConfigurations()
            // A type with no match leaves its earlier state unchanged, and any entries after the
            // first of a type are ignored.
            mailingLists.firstOrNull { it.type == MailingListType.MAILING_LIST }?.let { ml -> setMailingListConfiguration(ml) }
            mailingLists.firstOrNull { it.type == MailingListType.MAILING_LIST_PARTNER }?.let { ml -> setPartnerConfiguration(ml) }
        }
    }

    fun setPartnerConfiguration(state: MailingListConfiguration) {
        partnerListConfiguration.value = state
        // This is true only when the behaviour is AUTO_SUBSCRIBE.
        partnerAutoSubscribe.value = state.behaviour == MailingListsSettings.Behavior.AUTO_SUBSCRIBE
    }

    fun setMailingListConfiguration(state: MailingListConfiguration) {
        mailingListConfiguration.value = state
        mailingListAutoSubscribe.value = state.behaviour == MailingListsSettings.Behavior.AUTO_SUBSCRIBE
    }

    fun retrySubscribe() {
        // Calling this before interactor is assigned throws UninitializedPropertyAccessException.
        loading.value = true
        interactor.onUpdate()
    }

    fun submitSubscription() {
        loading.value = true
        interactor.onUpdate()
    }

    fun updateMailingList(
        view: CompoundButton,
        isChecked: Boolean,
    ) {
        // Checked changes made while the button is not pressed, such as ones set in code, are
        // ignored, so the service is not called for them.
        if (view.isPressed) {
            // This updates the switch before the call returns. If no configuration has been loaded
            // yet, the value stays null.
            mailingListConfiguration.value = mailingListConfiguration.value?.copy(isSelected = isChecked)
            viewModelScope.launch {
                when (mailingListService.updateMailingLists(MailingListType.MAILING_LIST, isChecked)) {
                    is Try.Success -> {
                        subscribed.value = isChecked
                    }
                    is Try.Failure -> {
                        // On failure the earlier state comes back. For example, if the user checks
                        // the box and the call fails, isSelected goes from true back to false.
                        mailingListConfiguration.value = mailingListConfiguration.value?.copy(isSelected = !isChecked)
                    }
                }
            }
        }
    }

    fun updateMailingPartnerList(
        view: CompoundButton,
        isChecked: Boolean,
    ) {
        // This follows the same steps for the partner list, including the rollback when the call
        // fails.
        if (view.isPressed) {
            partnerListConfiguration.value = partnerListConfiguration.value?.copy(isSelected = isChecked)
            viewModelScope.launch {
                when (mailingListService.updateMailingLists(MailingListType.MAILING_LIST_PARTNER, isChecked)) {
                    is Try.Failure -> {
                        partnerListConfiguration.value = partnerListConfiguration.value?.copy(isSelected = !isChecked)
                    }
                    is Try.Success -> {
                        subscribed.value = isChecked
                    }
                }
            }
        }
    }
}
