/*
 * Schedules two unique periodic WorkManager jobs and logs their state changes: one runs
 * ExperimentalWorker once a day, the other runs InventoryWorker at a caller-chosen interval. Both
 * jobs need a connected network and a battery that isn't low. Each create method builds its
 * request through a private builder, enqueues it under a fixed unique name, and then observes that
 * request's WorkInfo by id. cancelService and getWorkScheduled look jobs up by that unique name,
 * so callers reach a job by passing TAG_SERVICE or TAG_EXPERIMENTAL.
 */
package com.brasania.discover.androidagent.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.workers.ExperimentalWorker
import com.brasania.discover.androidagent.workers.InventoryWorker
import java.util.concurrent.TimeUnit

interface ConfigServiceStart {

    fun createExperimentalService(context: Context) {

        val workManager = WorkManager.getInstance(context)
        // Runs once a day (interval in seconds)
        val requestWork = createExperimentalWorkRequest(intervalTime = 86400L)
        // REPLACE cancels any job already enqueued under this name before adding the new request,
        // so repeated calls leave one experimental job instead of stacking copies.
        workManager.enqueueUniquePeriodicWork(
            TAG_EXPERIMENTAL,
            ExistingPeriodicWorkPolicy.REPLACE,
            requestWork
        )

        AndroidLogger.i(TAG_FILE_EXPERIMENTAL, "periodicWork Created")

        // Observing by the new request's id reports only this request and not one it replaced.
        // LiveData.observeForever must be called on the main thread, so this method has to be
        // called from it too.
        workManager.getWorkInfoByIdLiveData(requestWork.id)
            .observeForever { workInfo ->
                workInfo?.let {
                    // For periodic work the state moves between ENQUEUED and RUNNING, so
                    // isFinished stays false. It turns true once the job is CANCELLED, for example
                    // by cancelService or by a later REPLACE.
                    val state = workInfo.state
                    AndroidLogger.d(
                        "periodicWorkRequest",
                        "Status changed to ${state.isFinished}"
                    )
                    AndroidLogger.i(
                        TAG_FILE_EXPERIMENTAL,
                        "Periodic Work connect created  changed to ${state.isFinished}"
                    )
                    AndroidLogger.i(
                        TAG_FILE_EXPERIMENTAL,
                        "Periodic Work name:  ${state.name}"
                    )
                    AndroidLogger.i(
                        TAG_FILE_EXPERIMENTAL,
                        "Periodic Work ordinal:  ${state.ordinal}"
                    )
                    AndroidLogger.i(
                        TAG_FILE_EXPERIMENTAL,
                        "Periodic Work ordinal:  ${state.declaringClass}"
                    )
                }
            }

    }

    /**
     * The tag argument is a unique work name, not a tag added with addTag. A name with no enqueued
     * work cancels nothing.
     */
    fun cancelService(context: Context, tag: String) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(tag)
    }

    /**
     * Runs wait until both conditions hold, so a phone that is offline or low on battery postpones
     * them. Charging is left optional.
     */
    private fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .setRequiresBatteryNotLow(true)
            .build()
    }

    /**
     * The interval is read in seconds, so 86400 gives 24 hours. WorkManager raises periodic
     * intervals shorter than its 15-minute minimum to that minimum.
     */
    private fun createExperimentalWorkRequest(intervalTime: Long): PeriodicWorkRequest {
        return PeriodicWorkRequest
            .Builder(
                ExperimentalWorker::class.java,
                intervalTime,
                TimeUnit.SECONDS
            )
            .setConstraints(createConstraints())
            .build()
    }

    // intervalTime is in seconds; defaults to eight hours
    fun createService(context: Context, intervalTime: Long = 28800L) {

        val workManager = WorkManager.getInstance(context)
        // With the default of 28800 seconds, each inventory run is scheduled 480 minutes apart.
        val requestWork = createWorkRequest(intervalTime)
        // REPLACE cancels the inventory job already scheduled under TAG_SERVICE, so calling this
        // with a new interval reschedules the job instead of adding a second one.
        workManager.enqueueUniquePeriodicWork(
            TAG_SERVICE,
            ExistingPeriodicWorkPolicy.REPLACE,
            requestWork
        )

        AndroidLogger.i(TAG_FILE, "periodicWork Created")

        // The same per-id logging as the experimental job, but written under TAG_FILE. The same
        // main-thread rule for observeForever applies.
        workManager.getWorkInfoByIdLiveData(requestWork.id)
            .observeForever { workInfo ->
                workInfo?.let {
                    val state = workInfo.state
                    AndroidLogger.d(
                        "periodicWorkRequest",
                        "Status changed to ${state.isFinished}"
                    )
                    AndroidLogger.i(
                        TAG_FILE,
                        "Periodic Work connect created  changed to ${state.isFinished}"
                    )
                    AndroidLogger.i(
                        TAG_FILE,
                        "Periodic Work name:  ${state.name}"
                    )
                    AndroidLogger.i(
                        TAG_FILE,
                        "Periodic Work ordinal:  ${state.ordinal}"
                    )
                    AndroidLogger.i(
                        TAG_FILE,
                        "Periodic Work ordinal:  ${state.declaringClass}"
                    )
                }
            }

    }

    /**
     * Unlike the experimental request, this one also carries TAG_SERVICE as a tag, so it can be
     * found by tag as well as by its unique name.
     */
    private fun createWorkRequest(intervalTime: Long): PeriodicWorkRequest {
        return PeriodicWorkRequest
            .Builder(
                InventoryWorker::class.java,
                intervalTime,
                TimeUnit.SECONDS
            )
            .setConstraints(createConstraints())
            .addTag(TAG_SERVICE)
            .build()
    }

    /**
     * The result is a list because a unique name can hold several WorkInfo entries. It is empty
     * when nothing is enqueued under that name.
     */
    fun getWorkScheduled(tag: String, context: Context): LiveData<List<WorkInfo>> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(tag)
}

/**
 * WorkManager keeps scheduled work across restarts, so renaming this leaves any job enqueued under
 * the old name running.
 */
const val TAG_SERVICE = "inventory-service-devrelease"

const val TAG_EXPERIMENTAL = "Experimental_work_kotlin_Inv_Saba"

const val TAG_FILE_EXPERIMENTAL = "[StartWorkExperimental]"

const val TAG_FILE = "[StartWork]"
