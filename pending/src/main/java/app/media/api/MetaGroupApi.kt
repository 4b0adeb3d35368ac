package app.media.api

import com.syvetro.fx.api.media.models.MetaMediaGroupModel
import continuation.S_2
import retrofit2.http.GET
import retrofit2.http.Query
import sg.E_2

interface MetaGroupApi {
  /**
   * Output defaults to json, so callers pass only the media id and app code.
   */
  @GET("Meta")
  fun getMetaGroupAsync(
    @Query("idMedia") mediaId: String,
    @Query("appCode") appCode: String,
    @Query("output") output: String = "json",
  ): S_2<E_2<MetaMediaGroupModel>>
}
