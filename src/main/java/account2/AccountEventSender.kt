/*
 * Sends an account event asynchronously, returning a Boolean outcome wrapped in Try.
 */
package account2

import com.syvetro.fx.logstash.account.models.AccountEvent
import adobe.result.Try

interface AccountEventSender {
    suspend operator fun invoke(event: AccountEvent): Try<Boolean>
}
