/*
 * Robolectric tests of the main screen: sending the inventory by hand, logging out through a
 * confirmation dialog, and sharing the log file from the connect screen and the main screen. Each
 * test first sets up state through the base class: a registration, replies queued on the mock
 * server and stored preferences. It then launches the activity, drives views by id, and checks the
 * request the server recorded, the stored preferences and the fragment on show. OpenedCamera
 * replaces Robolectric's camera shadow in the first test, so that test can check that cameras the
 * inventory read were released again.
 */
package com.brasania.discover.androidagent

import android.content.DialogInterface
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brasania.discover.androidagent.ui.connect.ConnectFragment
import com.brasania.discover.androidagent.ui.main.MainFragment
import java.util.Date
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera

/** Robolectric's camera, noting each one whose parameters are read. */
@Implements(Camera::class)
class OpenedCamera : ShadowCamera() {
    /**
     * Robolectric sends Camera.getParameters here. This returns the parent shadow's parameters
     * unchanged and records this shadow, so a camera that was opened but never asked for its
     * parameters is not listed.
     */
    @Implementation
    override fun getParameters(): Camera.Parameters = super.getParameters().also { opened += this }

    /**
     * Held in the companion, so the list outlives each shadow instance. Cameras from every test in
     * the same process that uses this shadow collect in it.
     */
    companion object {
        val opened = mutableListOf<OpenedCamera>()
    }
}

class MainScreenTest : AppTestBase() {

    /**
     * Getters, not stored values: each use looks the view up again, so after a launch they refer
     * to the current screen's views.
     */
    private val sendButton get() = view<Button>(R.id.sendInventoryBtn)
    private val progress get() = view<View>(R.id.progress_loader)

    @Test
    @Config(shadows = [OpenedCamera::class])
    fun sendsTheInventoryNow() {
        register()
        server.enqueue(MockResponse().setBody("""{"status":"ok","inventory_interval":28800}"""))
        launch()
        // Clicked without idling: the answer could otherwise come back before the asserts below.
        sendButton.performClick()
        // The check runs before any idling: while the request is in flight, the button must be
        // disabled and the loader shown. waitFor then polls until the reply enables the button
        // again.
        assertFalse(sendButton.isEnabled)
        assertEquals(View.VISIBLE, progress.visibility)
        waitFor { sendButton.isEnabled }

        // takeRequest hands back the request the mock server recorded for the click, so its path
        // and body can be checked after the screen has settled.
        val sent = server.takeRequest()
        assertEquals("/api/inventory-mobile/", sent.path)
        val request = JSONObject(sent.body.readUtf8()).getJSONObject("request")
        assertEquals("agent-uuid", request.getString("agentId"))
        // The body wraps everything under request, and content must carry at least one installed
        // package under softwares.
        assertTrue(request.getJSONObject("content").getJSONArray("softwares").length() > 0)
        assertNotEquals("", prefs.getLastReport())
        assertEquals(prefs.getLastReport(), view<TextView>(R.id.lastReportText).text.toString())
        assertEquals(View.GONE, progress.visibility)
        // isNotEmpty stops the check from passing when no camera was read at all, since all() is
        // true on an empty list.
        assertTrue(OpenedCamera.opened.isNotEmpty() && OpenedCamera.opened.all { it.isReleased })
    }

    @Test
    fun failedSendEnablesTheButtonAgainAndStoresNothing() {
        register()
        // A 500 reply makes the send fail. The button and loader must recover, and the last report
        // stays empty.
        server.enqueue(MockResponse().setResponseCode(500))
        launch()
        click(R.id.sendInventoryBtn)
        waitFor { sendButton.isEnabled }
        assertTrue(sendButton.isEnabled)
        assertEquals(View.GONE, progress.visibility)
        assertEquals("", prefs.getLastReport())
    }

    @Test
    fun logOutAsksThenClearsTheSession() {
        register()
        // Session values are set by hand so the later positive answer has something to clear. The
        // user name comes from register().
        prefs.token = "secret"
        prefs.cloudURL = "https://cloud.example/"
        prefs.connected = true
        prefs.setLastReport(Date())
        launch()
        click(R.id.rescanBtn)
        // The log-out dialog hangs on the rescanBtn id. The negative answer must close it and
        // leave the session and the screen as they were.
        val cancelled = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("¿Desea cerrar la sesión?", shadowOf(cancelled).title)
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(cancelled.isShowing)
        assertEquals("Ana", prefs.userName)
        assertTrue(screen is MainFragment)

        click(R.id.rescanBtn)
        // The positive answer clears the session and must switch to ConnectFragment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(screen is ConnectFragment)
        // User name, token, both URLs and the last report must all read back as empty strings, not
        // only the token.
        assertEquals(listOf("", "", "", "", ""), listOf(prefs.userName, prefs.token, prefs.cloudURL, prefs.URL, prefs.getLastReport()))
        assertFalse(prefs.connected)

        // Opened again later, as a new process: Koin and the launcher activity start anew.
        controller.pause().stop().destroy()
        // Koin is stopped first so that the application's onCreate can start it again, because
        // Koin refuses a second start while one is running.
        stopKoin()
        app.onCreate()
        launch()
        // The cleared session survives the restart, so the launch ends on ConnectFragment instead
        // of MainFragment.
        assertTrue(screen is ConnectFragment)
    }

    /** Presses the error-log button and reads the file the share chooser offers. */
    private fun sharedLog(): String {
        click(R.id.errorLogBtn)
        var started = shadowOf(activity).nextStartedActivity
        // Other activities may be started before the share. Started intents are skipped until the
        // chooser comes up.
        while (started.action != Intent.ACTION_CHOOSER) started = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val uri = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.brasania.insight.agent.provider/logs/Log_File_brasaNia_0.log", uri.toString())
        // Reading through the app's content resolver checks that the provider actually serves the
        // file.
        return app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
    }

    @Test
    fun sharesTheLogFileFromEachScreen() {
        launch()
        // The first share from the connect screen must already hold the version line logged under
        // the permissions tag.
        assertTrue(sharedLog().contains("D/permissions: versionName: 2.0.2     versionCode: 2000022"))
        click(R.id.manualConnectionBtn)
        val log = sharedLog()
        // The logger was started again after the first share: the second report follows it.
        assertEquals(2, Regex("versionName: 2.0.2").findAll(log).count())

        activity.onBackPressed()
        register()
        launch()
        // After going back, registering and launching again, the main screen's log must name the
        // registered agent's id.
        assertTrue(sharedLog().contains("D/permissions: InvID: agent-uuid"))
    }
}
