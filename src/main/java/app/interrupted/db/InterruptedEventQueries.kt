/*
 * Runs each SQL statement on the InterruptedMediaLogstashEvent table through the shared driver.
 * selectAll builds an observable Query that maps each cursor row by column position. Each write
 * runs with bound parameters and then notifies the queries registered in the database's queryList
 * so that listeners re-run. The integer passed with each statement serves as its identifier for
 * the driver and for notification.
 */
package app.interrupted.db

import com.squareup.sqldelight.db.SqlDriver
import app.cytavo.InterruptedMediaLogstashEvent
import app.cytavo.MediaEventQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.internal.copyOnWriteList

internal class InterruptedEventQueries(
    private val database: InterruptedEventDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), MediaEventQueries {

    /**
     * Live Query objects register here. Because the list is copy-on-write, notification can walk
     * it while listeners add or remove themselves.
     */
    val queryList: MutableList<Query<*>> = copyOnWriteList()

    /**
     * This overload passes the data class constructor as the mapper, so each row becomes an
     * InterruptedMediaLogstashEvent with its fields in column order.
     */
    override fun selectAll(): Query<InterruptedMediaLogstashEvent> = selectAll { id, eventType, description, type,
            isDrm, isLive, isVideo, isAdPlaying, appCode, adsContext, sessionId, manifestVersion ->
        InterruptedMediaLogstashEvent(
            id,
            eventType,
            description,
            type,
            isDrm,
            isLive,
            isVideo,
            isAdPlaying,
            appCode,
            adsContext,
            sessionId,
            manifestVersion
        )
    }

    /**
     * Columns are read by index, so the positions must follow the CREATE TABLE order. The four
     * flag columns come back as Long and are narrowed to Int. Only manifestVersion may be null;
     * every !! relies on a NOT NULL column.
     */
    override fun <T : Any> selectAll(mapper: (
        id: String,
        eventType: String,
        description: String,
        type: String,
        isDrm: Int,
        isLive: Int,
        isVideo: Int,
        isAdPlaying: Int,
        appCode: String,
        adsContext: String,
        sessionId: String,
        manifestVersion: String?
    ) -> T) = Query(1146870554, queryList, driver, "PlayersLogstashEvents.sq", "selectAll", "SELECT * FROM InterruptedMediaLogstashEvent") { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)!!.toInt(),
            cursor.getLong(5)!!.toInt(),
            cursor.getLong(6)!!.toInt(),
            cursor.getLong(7)!!.toInt(),
            cursor.getString(8)!!,
            cursor.getString(9)!!,
            cursor.getString(10)!!,
            cursor.getString(11)
        )
    }

    override fun clear() {
        driver.execute(17762530, """DELETE FROM InterruptedMediaLogstashEvent""", 0)
        // Listeners are notified after the delete, so any selectAll result re-runs and sees an
        // empty table.
        notifyQueries(17762530) { database.queries.queryList }
    }


    /**
     * Sets the ad flag on one row. An id that matches no row changes nothing, but notification
     * still happens.
     */
    override fun updateAdPlaying(isAdPlaying: Int, id: String) {
        driver.execute(-541744407, """
        |UPDATE InterruptedMediaLogstashEvent
        |    SET isAdPlaying = ?
        |    WHERE id = ?
        """.trimMargin(),2) {
            bindLong(1,isAdPlaying.toLong())
            bindString(2,id)
        }
        notifyQueries(-541744407) { database.queries.queryList }
    }

    override fun updateManifestVersion(manifestVersion: String?, id: String) {
        driver.execute(-189644747, """
        |UPDATE InterruptedMediaLogstashEvent
        |    SET manifestVersion = ?
        |    WHERE id = ?
        """.trimMargin(),2) {
            // A null manifestVersion is stored as SQL NULL.
            bindString(1,manifestVersion)
            bindString(2,id)
        }
        notifyQueries(-189644747) { database.queries.queryList }
    }

    override fun insertFullEvent(
        id: String,
        eventType: String,
        description: String,
        type: String,
        isDrm: Int,
        isLive: Int,
        isVideo: Int,
        isAdPlaying: Int,
        appCode: String,
        adsContext: String,
        sessionId: String,
        manifestVersion: String?
    ) {
        // Parameters are bound 1-based in the same order as the column list, and the count 12 must
        // equal the number of ? marks.
        driver.execute(-1978607050, """
        |INSERT INTO InterruptedMediaLogstashEvent(id, eventType, description, type, isDrm, isLive, isVideo, isAdPlaying, appCode, adsContext, sessionId, manifestVersion)
        |    VALUES (?,?,?,?,?,?,?,?,?,?,?,?)
        """.trimMargin(),12) {
            bindString(1,id)
            bindString(2,eventType)
            bindString(3,description)
            bindString(4,type)
            bindLong(5,isDrm.toLong())
            bindLong(6,isLive.toLong())
            bindLong(7,isVideo.toLong())
            bindLong(8,isAdPlaying.toLong())
            bindString(9,appCode)
            bindString(10,adsContext)
            bindString(11,sessionId)
            bindString(12,manifestVersion)
        }
        notifyQueries(-1978607050) { database.queries.queryList }
    }

    /**
     * Deleting an id that is absent removes nothing, yet listeners are still notified.
     */
    override fun deleteById(id: String) {
        driver.execute(2125957963, """DELETE FROM InterruptedMediaLogstashEvent WHERE id = ?""", 1) {
            bindString(1,id)
        }
        notifyQueries(2125957963) { database.queries.queryList }
    }
}
