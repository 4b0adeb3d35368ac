/*
 * Returns the directory of the storage volume that the given Uri belongs to.
 */
package platform.compat;

import android.net.Uri;
import android.os.storage.StorageManager;

import java.io.File;

public final class StorageCompat {

    public static File getStorageDirectory(StorageManager sm, Uri u) {
        return sm.getStorageVolume(u).getDirectory();
    }
}
