/*
 * Sends each account event to Logstash: it maps the event to a LogstashEvent, logs it with the
 * interval service, then calls send with forceSend set to true.
 */
package app.logstash

import account2.AccountEventSender
import accountmapping.asLogstashEvent
import com.syvetro.fx.logstash.account.models.AccountEvent
import com.syvetro.fx.logstash.models.LogstashEvent
import logstash.service.LogstashIntervalService
import adobe.result.Try

internal class AccountLogstashSender(
    private val logstashIntervalService: LogstashIntervalService
) : AccountEventSender {

    /**
     * This when covers every AccountEvent subtype with no else branch, each calling its own
     * asLogstashEvent overload, so a new subtype won't compile until it is added here.
     */
    private fun AccountEvent.toLogstashEvent(): LogstashEvent = when (this) {
        is AccountEvent.ChangePasswordAfterReset -> asLogstashEvent()
        is AccountEvent.CreateAccount -> asLogstashEvent()
        is AccountEvent.DeleteAccount -> asLogstashEvent()
        is AccountEvent.EditMailingList -> asLogstashEvent()
        is AccountEvent.EditProfile -> asLogstashEvent()
        is AccountEvent.EmailConfirmation -> asLogstashEvent()
        is AccountEvent.Login -> asLogstashEvent()
        is AccountEvent.Logout -> asLogstashEvent()
        is AccountEvent.RefreshToken -> asLogstashEvent()
        is AccountEvent.ResetPasswordEmailSent -> asLogstashEvent()
    }

    override suspend fun invoke(event: AccountEvent): Try<Boolean> {
        val logstashEvent = event.toLogstashEvent()
        logstashIntervalService.log(logstashEvent)
        // The caller gets the send's Try result, not a result for logging the event.
        return logstashIntervalService.send(forceSend = true)
    }
}
