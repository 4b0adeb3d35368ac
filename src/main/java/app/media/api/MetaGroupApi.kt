/*
 * Retrofit definition of the request that loads the meta group for a media id.
 */
package app.media.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import com.syvetro.fx.api.media.models.MetaMediaGroupModel
import retrofit2.http.GET
import retrofit2.http.Query
interface MetaGroupApi {
  /**
   * Resolved relative to the base URL; output is json unless a caller passes another value.
   */
  @GET("Meta")
  fun getMetaGroupAsync(
    @Query("idMedia") mediaId: String,
    @Query("appCode") appCode: String,
    @Query("output") output: String = "json",
  ): Deferred<Response<MetaMediaGroupModel>>
}
