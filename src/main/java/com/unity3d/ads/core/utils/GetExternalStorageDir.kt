/*
 * Returns the primary external storage directory, choosing the API by platform version and giving
 * null when none is available.
 */
package com.unity3d.ads.core.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import java.io.File

fun getExternalStorageDir(context: Context): File? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        primaryStorageVolumeDir(context)
    } else {
        legacyExternalStorageDir()
    }
}

fun legacyExternalStorageDir(): File? {
    // Read-only media still counts; any other state, such as unmounted or removed, yields null.
    return if (Environment.getExternalStorageState() in setOf(
            Environment.MEDIA_MOUNTED,
            Environment.MEDIA_MOUNTED_READ_ONLY
        )
    ) {
        Environment.getExternalStorageDirectory()
    } else {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.R)
fun primaryStorageVolumeDir(context: Context): File? {
    val storageManager = context.getSystemService(StorageManager::class.java)
    // Null if the service is unavailable or the volume has no directory, as when it is not
    // mounted.
    return storageManager?.primaryStorageVolume?.directory
}
