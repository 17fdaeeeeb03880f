package com.brasania.discover.androidagent.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.models.LogglyModel
import com.brasania.discover.androidagent.repository.InventoryRepository
import com.brasania.discover.androidagent.repository.LogglyRepository
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import com.brasania.discover.androidagent.utils.ConfigServiceStart
import com.brasania.discover.androidagent.utils.Inventory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.get
import java.util.Date

/**
 * Worker that passes the device inventory to the inventory repository and
 * reschedules itself when the returned interval changes
 */
class InventoryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params),
    KoinComponent, Inventory, ConfigServiceStart {

    private val logglyRepository: LogglyRepository = get()
    internal val sharedPreferencesRepository: SharedPreferencesRepository = get()
    private val inventoryRepository: InventoryRepository = get()
    private val tagFile = "InventoryWorker"

    /**
     * Entry point of this worker
     */
    override suspend fun doWork(): Result {
        AndroidLogger.i(tagFile, "doWork init")
        //Report this run to Loggly.
        val log = LogglyModel("LogglyRepository", type = "Service_Test")
        logglyRepository.send(log)
        // Set before the inventory is sent, so it records the attempt even if that request fails.
        sharedPreferencesRepository.setLastReport(Date())
        val context = applicationContext
        // catch {} only swallows errors from the inventory flow itself, so a failed request leaves
        // the interval unchanged and the worker still succeeds; errors thrown inside collect are
        // not caught.
        inventoryRepository.inventory(getInventory(context)).catch {  }.collect { response ->
            //if the inventory interval changed, reschedule the service with the new interval
            if(sharedPreferencesRepository.intervalTime != response.inventoryInterval) {
                // The new interval is stored before rescheduling, so the next response with the
                // same value will not trigger another reschedule.
                sharedPreferencesRepository.intervalTime = response.inventoryInterval
                // createService observes the new work's LiveData, which only the main thread may do.
                withContext(Dispatchers.Main) { createService(context, response.inventoryInterval) }
            }
        }
        AndroidLogger.i(tagFile, "doWork finished")
        return Result.success()
    }
}
