/*
 * Turns each password string it receives into whether it has at least eight characters, and stores
 * that in the view model.
 */
package tv.tou.android.authentication.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class PasswordLengthCollector(private val viewModel: SignUpViewModelTv) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.passwordValid.value = value.length >= 8
    }

}
