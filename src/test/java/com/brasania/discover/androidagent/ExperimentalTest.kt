/*
 * Drives the experimental mode through the real screens. It covers unlocking the mode by tapping
 * the device image, opening the experimental screen, its switches, the name dialog and the worker
 * status rows. Each test starts from AppTestBase's fresh app. openExperimentalScreen stores the
 * mode before launch, then opens the screen. Status rows are checked by their text and by the
 * drawable resource each led image was created from.
 */
package com.brasania.discover.androidagent

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.work.OneTimeWorkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.brasania.discover.androidagent.ui.experimental.ExperimentalFragment
import com.brasania.discover.androidagent.utils.TAG_EXPERIMENTAL
import com.brasania.discover.androidagent.utils.TAG_SERVICE
import com.brasania.discover.androidagent.workers.ExperimentalWorker
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExperimentalTest : AppTestBase() {

    private val experimentalButton get() = view<View>(R.id.experimental_btn)

    /**
     * Each tap is a click followed by an idle, so the app handles the taps one at a time.
     */
    private fun tapDevice(times: Int) = repeat(times) { click(R.id.dispositive_img) }

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Robolectric's shadow records the resource id a drawable was loaded from, so led colours are
     * compared as resource ids.
     */
    private fun led(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    private fun openExperimentalScreen() {
        // Stored before launch so the main screen already shows the experimental button when it is
        // created.
        prefs.experimentalMode = true
        launch()
        click(R.id.experimental_btn)
    }

    @Test
    fun seventhTapOnConnectUnlocksTheModeAndTheCountRestartsOnResume() {
        launch()
        tapDevice(6)
        assertFalse(prefs.experimentalMode)
        // Two runs of six taps, split by pause and resume, still leave the mode off: twelve taps
        // in all, yet the count starts again on resume.
        controller.pause().resume()
        tapDevice(6)
        assertFalse(prefs.experimentalMode)
        assertEquals(View.GONE, experimentalButton.visibility)
        tapDevice(1)
        assertTrue(prefs.experimentalMode)
        assertEquals("Experimental Mode actived", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, experimentalButton.visibility)
        click(R.id.experimental_btn)
        assertTrue(screen is ExperimentalFragment)
    }

    @Test
    fun seventhTapOnMainUnlocksTheMode() {
        // The same rule holds with a stored registration: six taps do nothing and the seventh
        // unlocks.
        register()
        launch()
        tapDevice(6)
        assertFalse(prefs.experimentalMode)
        tapDevice(1)
        assertTrue(prefs.experimentalMode)
        assertEquals(View.VISIBLE, experimentalButton.visibility)
        click(R.id.experimental_btn)
        assertTrue(screen is ExperimentalFragment)
    }

    @Test
    fun storedModeShowsTheButtonAtOnce() {
        prefs.experimentalMode = true
        launch()
        assertEquals(View.VISIBLE, experimentalButton.visibility)
    }

    @Test
    fun screenShowsVersionsReportsAndEachWorkerStatus() {
        // Both reports are stored before the screen opens so their texts can be found among the
        // visible lines.
        prefs.setLastReport(Date(0))
        prefs.lastExperimentalReport = "Thu Dec 17 10:00:00 UTC 2026"
        openExperimentalScreen()
        // describe lists visible texts as "  [Type] text"; substringAfter keeps just the text for
        // matching.
        val texts = Start.describe(activity).lines().map { it.substringAfter("] ") }
        assertTrue(texts.toString(), texts.containsAll(listOf("2.0.2", "2000022",
            "last Report: Thu Dec 17 10:00:00 UTC 2026", "last Report: ${Date(0)}")))
        // Before any work is enqueued, the principal row reads OFF with the white led.
        assertEquals("Status: OFF" to R.drawable.white_led, text(R.id.principalStatus) to led(R.id.principal_status_img))
        assertEquals("Status: OFF", text(R.id.experimentalStatus))

        click(R.id.start_btn)
        // WorkManager updates the status asynchronously, so waitFor keeps running the looper until
        // the text changes.
        waitFor { text(R.id.principalStatus) == "Status: ENQUEUED" }
        assertEquals("Status: ENQUEUED" to R.drawable.green_led, text(R.id.principalStatus) to led(R.id.principal_status_img))
        click(R.id.principal_delete_btn)
        waitFor { text(R.id.principalStatus) == "Status: CANCELLED" }
        assertEquals(R.drawable.red_led, led(R.id.principal_status_img))
        // Counts unfinished work under TAG_SERVICE; the delete button must leave none.
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosForUniqueWork(TAG_SERVICE).get().count { !it.state.isFinished })

        // A one-time request runs to completion, letting the row reach SUCCEEDED with the blue
        // led. REPLACE drops any earlier work under this name.
        WorkManager.getInstance(app).enqueueUniqueWork(TAG_EXPERIMENTAL, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(ExperimentalWorker::class.java))
        waitFor { text(R.id.experimentalStatus) == "Status: SUCCEEDED" }
        assertEquals(R.drawable.blue_led, led(R.id.experimental_status_img))
    }

    @Test
    fun switchesStoreTheModeAndTheWorkFlag() {
        openExperimentalScreen()
        // Checking then unchecking drives the listener both ways; the stored mode must end false.
        view<SwitchMaterial>(R.id.experimental_mode_swt).isChecked = true
        view<SwitchMaterial>(R.id.experimental_mode_swt).isChecked = false
        assertFalse(prefs.experimentalMode)
        view<SwitchMaterial>(R.id.experimental_able).isChecked = true
        assertTrue(prefs.experimentalConnected)
        // Going back and reopening the screen shows that the switch is restored from the stored
        // flag.
        activity.onBackPressed()
        idle()
        click(R.id.experimental_btn)
        assertTrue(view<SwitchMaterial>(R.id.experimental_able).isChecked)
    }

    @Test
    fun startExperimentalAsksANameThenSchedulesTheDailyWorker() {
        openExperimentalScreen()
        // Looked up by fragment tag on each call because recreate replaces the dialog instance.
        fun dialog() = (activity.supportFragmentManager.findFragmentByTag("NameDialogFragment") as DialogFragment).dialog!!
        click(R.id.start_experimental_btn)
        dialog().findViewById<Button>(R.id.close_btn).performClick()
        idle()
        // Closing the dialog without a name must schedule nothing under TAG_EXPERIMENTAL.
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosForUniqueWork(TAG_EXPERIMENTAL).get().size)

        click(R.id.start_experimental_btn)
        dialog().findViewById<EditText>(R.id.username_tv).setText("Eva")
        dialog().findViewById<Button>(R.id.ok_btn).performClick()
        waitFor { text(R.id.experimentalStatus) == "Status: ENQUEUED" }
        assertEquals("Eva", prefs.userName)
        assertEquals("Status: ENQUEUED", text(R.id.experimentalStatus))
        click(R.id.delete_btn)
        waitFor { text(R.id.experimentalStatus) == "Status: CANCELLED" }
        assertEquals("Status: CANCELLED", text(R.id.experimentalStatus))
        // Recreated (turned, or restored after the process died) with the dialog open.
        click(R.id.start_experimental_btn)
        // The activity is rebuilt with the dialog open. Closing the restored dialog must still
        // leave the experimental screen shown.
        controller.recreate()
        idle()
        dialog().findViewById<Button>(R.id.close_btn).performClick()
        idle()
        assertTrue(screen is ExperimentalFragment)
    }
}
