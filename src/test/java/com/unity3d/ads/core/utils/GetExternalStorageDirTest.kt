/*
 * Checks that getExternalStorageDir returns the folder of the primary storage volume. The test
 * registers the app's external files folder as a mounted primary volume on Robolectric's
 * StorageManager shadow, so the folder it expects and the one found must be the same File.
 */
package com.unity3d.ads.core.utils

import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

@RunWith(RobolectricTestRunner::class)
class GetExternalStorageDirTest {

    @Test
    fun returnsThePrimaryVolumesFolder() {
        val context = RuntimeEnvironment.getApplication()
        // getExternalFilesDir is declared to return a nullable File, hence the non-null assertion;
        // under Robolectric it supplies a folder.
        val folder = context.getExternalFilesDir(null)!!
        // The volume is marked mounted and primary, the two properties this test relies on to pick
        // it.
        val volume = StorageVolumeBuilder("primary", folder, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
            .setIsPrimary(true)
            .build()
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        assertEquals(folder, getExternalStorageDir(context))
    }
}
