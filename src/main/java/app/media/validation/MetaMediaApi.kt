package app.media.validation

import adobe.result.Try
import com.syvetro.fx.api.media.models.MetaMediaGroupModel

/**
 * The meta-media service: the techs and metas of a media for an app code.
 */
interface MetaMediaApi {

    suspend fun getMetaGroup(mediaId: String, appCode: String): Try<MetaMediaGroupModel>
}
