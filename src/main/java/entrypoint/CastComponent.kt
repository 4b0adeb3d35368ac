package entrypoint

import cast.CastReceiverRepository
import dagger.hilt.EntryPoint

// Entry point that hands the cast options provider, which the Cast framework builds outside injection,
// the cast setting and the receiver of the current environment.
@EntryPoint
interface CastComponent {
    val settings: Settings
    val environment: CastReceiverRepository

    interface Settings {
        val castEnabled: Boolean
    }
}
