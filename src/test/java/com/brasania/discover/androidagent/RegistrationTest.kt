/*
 * Robolectric tests of registering the device by scanned QR code and by the manual form, against a
 * mock server. A scan is faked by finding the scanner activity that the scan button started and
 * handing it a result. qr() builds the QR text so that its url points at this test's server.
 * Successful runs check the agent-mobile request, the values stored in preferences and the switch
 * to MainFragment. Failing runs check the toast, that nothing was stored and that the screen
 * stayed.
 */
package com.brasania.discover.androidagent

import android.app.Activity
import android.content.Intent
import androidx.work.WorkManager
import com.brasania.discover.androidagent.ui.connect.ConnectFragment
import com.brasania.discover.androidagent.ui.connect.manual.ManualConnectionFragment
import com.brasania.discover.androidagent.ui.main.MainFragment
import com.brasania.discover.androidagent.utils.TAG_SERVICE
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class RegistrationTest : AppTestBase() {

    /**
     * Reply to a successful registration. Its uuid is the value preferences must end up holding.
     */
    private val agent = """{"id":7,"uuid":"3f1c-uuid","platform":"android","report_counter":0}"""

    /** Presses the scan button and delivers [contents] as the scanner's result (null: cancelled). */
    private fun scan(contents: String?) {
        click(R.id.qrScanBtn)
        val shadow = shadowOf(activity)
        var started = shadow.nextStartedActivityForResult
        // Activities started earlier are skipped until one targets the barcode library's
        // CaptureActivity.
        while (started.intent.component?.className != CaptureActivity::class.java.name) {
            started = shadow.nextStartedActivityForResult
        }
        // A null argument stands for a cancelled scan: RESULT_CANCELED with a null RESULT extra.
        val result = if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadow.receiveResult(started.intent, result, Intent().putExtra(Intents.Scan.RESULT, contents))
        // Idling lets the app handle the delivered result before the caller asserts.
        idle()
    }

    /**
     * The url field is the mock server's base URL, so registration goes to this test's server. The
     * token must come back as the request's access_token.
     */
    private fun qr(token: String) =
        """{"url":"${server.url("/")}","token":"$token","cloud_url":"https://cloud.example/"}"""

    @Test
    fun registersByQrCode() {
        server.enqueue(MockResponse().setBody(agent))
        launch()
        type(R.id.userName, "Ana")
        scan(qr("secret"))
        // Registration answers asynchronously, so the test polls for the screen change instead of
        // idling once.
        waitFor { screen is MainFragment }

        val sent = server.takeRequest()
        assertEquals("/api/agent-mobile/", sent.path)
        assertEquals("secret", JSONObject(sent.body.readUtf8()).getString("access_token"))
        assertEquals("3f1c-uuid", prefs.UUID)
        assertEquals("Ana", prefs.userName)
        assertEquals("secret", prefs.token)
        assertEquals(server.url("/").toString(), prefs.URL)
        assertEquals("https://cloud.example/", prefs.cloudURL)
        assertTrue(screen is MainFragment)
        // A QR registration must leave exactly one unique work under TAG_SERVICE.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(TAG_SERVICE).get().size)
    }

    @Test
    fun registersByHand() {
        server.enqueue(MockResponse().setBody(agent))
        launch()
        click(R.id.manualConnectionBtn)
        assertTrue(screen is ManualConnectionFragment)
        type(R.id.userName, "Luis")
        type(R.id.urlText, server.url("/").toString())
        type(R.id.tokenText, "secret")
        click(R.id.connectBtn)
        waitFor { screen is MainFragment }

        assertEquals("/api/agent-mobile/", server.takeRequest().path)
        assertEquals("3f1c-uuid", prefs.UUID)
        assertEquals("Luis", prefs.userName)
        assertTrue(screen is MainFragment)
    }

    @Test
    fun scansThatDoNotRegisterSayWhy() {
        launch()
        // Three failing scans. A cancel toasts Cancelled; JSON with no token gives the invalid-QR
        // toast; text that is not JSON surfaces org.json's own error, checked by its ending.
        scan(null)
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast())
        scan("""{"url":"${server.url("/")}"}""")
        assertEquals("El QR ingresado no es valido", ShadowToast.getTextOfLatestToast())
        scan("not a QR of ours")
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("cannot be converted to JSONObject"))
        // None of the three may reach the server or store a UUID.
        assertEquals(0, server.requestCount)
        assertEquals("", prefs.UUID)
    }

    @Test
    fun refusedTokenStoresNothingAndStays() {
        server.enqueue(MockResponse().setResponseCode(401))
        launch()
        scan(qr("wrong"))
        // waitFor only proves the request arrived. The sleep gives the refused reply time to come
        // back before idle runs the main-thread work that shows the toast.
        waitFor { server.requestCount == 1 }
        Thread.sleep(200)
        idle()
        assertEquals("", prefs.UUID)
        assertTrue(screen is ConnectFragment)
        assertEquals("No se pudo registrar el dispositivo", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun manualConnectionNeedsEveryField() {
        launch()
        click(R.id.manualConnectionBtn)
        type(R.id.userName, "Luis")
        type(R.id.urlText, server.url("/").toString())
        // The token field is still empty, so the form must refuse locally without sending
        // anything.
        click(R.id.connectBtn)
        assertEquals("Todos los campos deben ser completados", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
        assertTrue(screen is ManualConnectionFragment)

        // Second try with every field filled but a refused token. It must toast and stay on the
        // manual form.
        server.enqueue(MockResponse().setResponseCode(401))
        type(R.id.tokenText, "wrong")
        click(R.id.connectBtn)
        // The failure arrives asynchronously, so the test polls on the toast text.
        waitFor { ShadowToast.getTextOfLatestToast() == "No se pudo registrar el dispositivo" }
        assertEquals("No se pudo registrar el dispositivo", ShadowToast.getTextOfLatestToast())
        assertTrue(screen is ManualConnectionFragment)
    }
}
