package app.media.api

import com.syvetro.fx.api.media.models.Tech
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel
import continuation.S_2
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import sg.E_2

interface MediaApi {

  @Headers("Accept: application/json")
  @GET("?output=json")
  fun getMediaAsync(
    @Query("idMedia") mediaId: String,
    @Query("appCode") appCode: String,
    @Query("tech") tech: Tech,
    @Header("x-claims-token") claims: String? = null,
    @Query("manifestType") manifestType: String? = null
  ): S_2<E_2<ValidationMediaMetaModel>>

  /**
   * Same request plus manifestVersion. Retrofit drops null query values and null headers, so with
   * it null this sends what the first overload sends.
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
  ): S_2<E_2<ValidationMediaMetaModel>>

  companion object
}
