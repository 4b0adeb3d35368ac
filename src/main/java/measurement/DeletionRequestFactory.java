/*
 * Returns a new, unconfigured Android measurement DeletionRequest.Builder on every call.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestFactory {

    public static DeletionRequest.Builder createDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
