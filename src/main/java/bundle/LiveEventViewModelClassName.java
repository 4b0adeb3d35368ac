/*
 * Assembles a fully qualified view-model class name from dot-separated segments, building a new
 * String on every call.
 */
package bundle;

public final class LiveEventViewModelClassName {
    public static String className() {
        return new StringBuilder("tv").append('.').append("tou").append('.')
                .append("android").append('.').append("live").append('.')
                .append("viewmodels").append('.').append("OttLiveEventViewModel").toString();
    }
}
