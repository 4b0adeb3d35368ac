/*
 * Exposes a single long interval value to whoever needs it.
 */
package remoteconfig;

public interface IntervalProvider {
    long getInterval();
}
