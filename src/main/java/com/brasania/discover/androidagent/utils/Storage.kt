/*
 * Each call builds a new StatFs for the data directory or the primary external storage directory
 * and reads its totalBytes or availableBytes. availableBytes counts only space usable by apps.
 */
package com.brasania.discover.androidagent.utils

import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Total and available bytes of the internal (data folder) and external storage.
 */
class Storage {

    private fun statFs(path: File) = StatFs(path.path)

    fun getTotalInternalMemorySize(): Long = statFs(Environment.getDataDirectory()).totalBytes

    fun getAvailableInternalMemorySize(): Long = statFs(Environment.getDataDirectory()).availableBytes

    fun getTotalExternalMemorySize(): Long = statFs(Environment.getExternalStorageDirectory()).totalBytes

    fun getAvailableExternalMemorySize(): Long =
        statFs(Environment.getExternalStorageDirectory()).availableBytes
}
