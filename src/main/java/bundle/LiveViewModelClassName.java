/*
 * Assembles a fully qualified view-model class name from dotted segments, as a new String each
 * call.
 */
package bundle;

public final class LiveViewModelClassName {
	public static String className() {
		return new StringBuilder("tv").append('.').append("tou").append('.')
				.append("android").append('.').append("live").append('.')
				.append("viewmodels").append('.').append("OttLiveViewModel").toString();
	}
}
