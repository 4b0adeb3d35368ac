/*
 * Declares the database entry point that exposes the app-review and playback-status query groups
 * and runs transactions over them. Both the Schema used to set up a SqlDriver and the instance
 * built by invoking the companion with a driver come from extension functions on this interface's
 * class.
 */
package tv.tou.android.datasources.cache

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import app.playback2.PlaybackStatusQueries
import tv.tou.android.appreview.AppReviewDatabaseObjectQueries
import tv.tou.android.datasources.cache.cache.schema
import tv.tou.android.datasources.cache.cache.newInstance

public interface OttDatabase : Transacter {
  public val appReviewDatabaseObjectQueries: AppReviewDatabaseObjectQueries

  public val playbackStatusQueries: PlaybackStatusQueries

  /**
   * With noEnclosing set, SQLDelight refuses to start this transaction inside another one instead
   * of joining it.
   */
  public override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> kotlin.Unit):
      kotlin.Unit

  public override fun <R> transactionWithResult(noEnclosing: Boolean,
      bodyWithReturn: TransactionWithReturn<R>.() -> R): R

  public companion object {
    /**
     * Looked up through the schema extension of this interface.
     */
    public val Schema: SqlDriver.Schema
      get() = OttDatabase::class.schema

    public operator fun invoke(driver: SqlDriver): OttDatabase {
      return OttDatabase::class.newInstance(driver)
    }
  }
}
