/*
 * Has only a private constructor, so no instances can be made.
 */
package tv.tou.android.datasources.cache;

public final class CacheConstants {
    private CacheConstants() {
    }
}
