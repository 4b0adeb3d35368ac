/*
 * Retrofit definition of the JSON media validation request, sent to the base URL with output=json
 * and parsed into ValidationMediaMetaModel inside a Deferred.
 */
package app.media.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import com.syvetro.fx.api.media.models.Tech
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
interface MediaApi {

  /**
   * Retrofit leaves out a null header or query value, so omitted claims or manifestType are not
   * sent.
   */
  @Headers("Accept: application/json")
  @GET("?output=json")
  fun getMediaAsync(
    @Query("idMedia") mediaId: String,
    @Query("appCode") appCode: String,
    @Query("tech") tech: Tech,
    @Header("x-claims-token") claims: String? = null,
    @Query("manifestType") manifestType: String? = null
  ): Deferred<Response<ValidationMediaMetaModel>>

  /**
   * The same request, with an optional manifestVersion query added.
   */
  @Headers("Accept: application/json")
  @GET("?output=json")
  fun getMediaAsync(
    @Query("idMedia") mediaId: String,
    @Query("appCode") appCode: String,
    @Query("tech") tech: Tech,
    @Header("x-claims-token") claims: String? = null,
    @Query("manifestType") manifestType: String? = null,
    @Query("manifestVersion") manifestVersion: String? = null,
  ): Deferred<Response<ValidationMediaMetaModel>>

  companion object
}
