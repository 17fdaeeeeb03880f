/*
 * Runs as a WorkManager coroutine job that sends a "Service_Test" event to Loggly, stores the run
 * time in shared preferences and, when the notification preference is on, posts a low-importance
 * notification titled with the app's label. The repositories come from Koin, and doWork reports
 * success once these steps finish.
 */
package com.brasania.discover.androidagent.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.R
import com.brasania.discover.androidagent.models.LogglyModel
import com.brasania.discover.androidagent.repository.LogglyRepository
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import com.brasania.discover.androidagent.utils.ConfigServiceStart
import com.brasania.discover.androidagent.utils.Inventory
import org.koin.core.KoinComponent
import org.koin.core.get
import java.util.Date

/**
 * Experimental worker that reports to Loggly, stores the time of the last run
 * and optionally shows a notification
 */
class ExperimentalWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params),
    KoinComponent, Inventory, ConfigServiceStart
{
    // Resolved from Koin while the worker is being constructed, so Koin must already be started
    // when WorkManager creates this worker.
    private val logglyRepository: LogglyRepository = get()
    private val sharedPreferencesRepository: SharedPreferencesRepository = get()
    private val tagFile = "ExperimentalWorker"

    /**
     * Get app name from context param
     */
    private fun getAppName(context: Context): String{
        val applicationInfo: ApplicationInfo = context.applicationInfo
        // Uses the label shown for the app on the device rather than a hardcoded string.
        return applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * Shows a notification on channel "1717", creating the channel on Android O and later
     */
    private fun sendNotification(title: String, message: String){
        // A fixed id means each run's notification replaces the previous one instead of stacking.
        val notificationId = 1717
        val channelId = "1717"
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26, and creating a channel that already exists
        // changes nothing, so calling this on every run is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, "androidAgent", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.mipmap.ic_launcher)

        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Entry point
     */
    override suspend fun doWork(): Result {
        AndroidLogger.i(tagFile, "doWork init")
        //Report this run to Loggly.
        val log = LogglyModel("LogglyRepository", type = "Service_Test")
        logglyRepository.send(log)
        // Stored as Date.toString text, a formatted local-time string rather than epoch millis.
        sharedPreferencesRepository.lastExperimentalReport = Date().toString()
        AndroidLogger.i(tagFile, "doWork finished")
        // Notification is optional; the result is success either way.
        if(sharedPreferencesRepository.notificationActive)
            sendNotification(getAppName(applicationContext), "EperimentalWorkerOK")
        return Result.success()
    }
}
