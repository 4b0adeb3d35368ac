/*
 * Fetches the IxmeTro lineup and returns success or failure as a Try.
 */
package ixmetro.remote

import lineup.IxmeTro
import adobe.result.Try

interface IxmeTroRemote {
    suspend fun getIxmeTro(): Try<IxmeTro>
}
