/*
 * Runs a background job that deletes the app cache directory, then a folder named after the app
 * inside the first external media directory. It reports success unless an exception is thrown.
 */
package com.lanravik.sentinel

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanravik.sentinel.util.deleteRecursively
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clear Cache Worker
 */

class ClearCacheWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * File deletion runs on the IO dispatcher rather than the worker's default one.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val mainWsCache = applicationContext.cacheDir
            mainWsCache.deleteRecursively()

            // The array may be empty or hold null entries when external storage is unavailable,
            // hence both checks.
            val externalCacheDirs = applicationContext.externalMediaDirs
            val ytCache: File? =
                if (externalCacheDirs.isNullOrEmpty()) null
                else externalCacheDirs[0]?.let {
                    File(it, applicationContext.resources.getString(R.string.app_name)).apply {
                        mkdirs()
                    }
                }
            if (ytCache != null && ytCache.exists()) ytCache.deleteRecursively()

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception returns failure, which WorkManager does not retry.
            Result.failure()
        }
    }

}
