/*
 * Tests that run InventoryWorker and ExperimentalWorker through WorkManager as one-time requests
 * and then check their effects. run() enqueues a worker, polls until its state is finished and
 * returns that state. The inventory tests check the request sent, the stored last report and
 * interval, and whether the unique TAG_SERVICE work was scheduled. The experimental test checks
 * its stored report and its notification with notifications on and then off.
 */
package com.brasania.discover.androidagent

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brasania.discover.androidagent.utils.TAG_SERVICE
import com.brasania.discover.androidagent.workers.ExperimentalWorker
import com.brasania.discover.androidagent.workers.InventoryWorker
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The workers as WorkManager runs them. */
class WorkersTest : AppTestBase() {

    /**
     * A getter, so each use calls WorkManager.getInstance again.
     */
    private val workManager get() = WorkManager.getInstance(app)

    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.from(worker)
        workManager.enqueue(request)
        // WorkManager runs the worker on its own executor, so the state is polled. Polling stops
        // on any finished state: SUCCEEDED, FAILED or CANCELLED.
        waitFor { workManager.getWorkInfoById(request.id).get().state.isFinished }
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun inventoryWorkerSendsTheInventoryAndReschedulesOnANewInterval() {
        register()
        server.enqueue(MockResponse().setBody("""{"status":"ok","inventory_interval":3600}"""))
        assertEquals(WorkInfo.State.SUCCEEDED, run(InventoryWorker::class.java))
        assertEquals("/api/inventory-mobile/", server.takeRequest().path)
        assertNotEquals("", prefs.getLastReport())
        assertEquals(3600L, prefs.intervalTime)
        // The new interval of 3600 must cause exactly one unique TAG_SERVICE work, waiting in
        // ENQUEUED; single() also fails on zero or several.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork(TAG_SERVICE).get().single().state)
    }

    @Test
    fun inventoryWorkerKeepsTheScheduleOnTheSameIntervalAndOnAFailedSend() {
        register()
        server.enqueue(MockResponse().setBody("""{"status":"ok","inventory_interval":28800}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(WorkInfo.State.SUCCEEDED, run(InventoryWorker::class.java))
        // The first run receives the interval already in use and the second receives a 500, yet
        // both succeed. The interval and the earlier last report are kept, and no TAG_SERVICE work
        // is scheduled.
        assertEquals(WorkInfo.State.SUCCEEDED, run(InventoryWorker::class.java))
        assertEquals(2, server.requestCount)
        assertNotEquals("", prefs.getLastReport())
        assertEquals(28800L, prefs.intervalTime)
        assertEquals(0, workManager.getWorkInfosForUniqueWork(TAG_SERVICE).get().size)
    }

    @Test
    fun experimentalWorkerStoresItsReportAndNotifiesWhileNotificationsAreActive() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        assertEquals(WorkInfo.State.SUCCEEDED, run(ExperimentalWorker::class.java))
        assertNotEquals("", prefs.lastExperimentalReport)
        val notification = notifications.allNotifications.single()
        assertEquals("1717", notification.channelId)
        assertEquals("Inventory Agent", notification.extras.getString(Notification.EXTRA_TITLE))

        // Clearing the first notification lets the second run's count start from zero.
        manager.cancelAll()
        prefs.notificationActive = false
        // With notifications turned off, the worker must still succeed but post nothing.
        assertEquals(WorkInfo.State.SUCCEEDED, run(ExperimentalWorker::class.java))
        assertEquals(0, notifications.allNotifications.size)
    }
}
