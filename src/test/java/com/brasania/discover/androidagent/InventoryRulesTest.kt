/*
 * Sends models through the repositories Koin provides and inspects what reaches the local server.
 * prepared parses one inventory, waits for the repository flow's first value, and returns the
 * "request" object the server received; each call uses one queued response. The Loggly test
 * rebinds the API to the local server. It then checks that the stored user name replaces the
 * report's name and that a 500 reply doesn't throw.
 */
package com.brasania.discover.androidagent

import com.brasania.discover.androidagent.koin.provideLogglyApi
import com.brasania.discover.androidagent.koin.provideOkHttpClient
import com.brasania.discover.androidagent.models.InventoryModel
import com.brasania.discover.androidagent.models.LogglyModel
import com.brasania.discover.androidagent.repository.InventoryRepository
import com.brasania.discover.androidagent.repository.LogglyRepository
import com.google.gson.Gson
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The rules the sending of the inventory and the Loggly reports rest on, through the app's Koin wiring. */
class InventoryRulesTest : AppTestBase() {

    /** Sends [json] through the app's InventoryRepository and returns the request the server got. */
    private fun prepared(json: String): JSONObject {
        // Queued before sending so the repository's request gets a reply; the body is an empty
        // JSON object.
        server.enqueue(MockResponse().setBody("{}"))
        val model = Gson().fromJson(json, InventoryModel::class.java)
        // first() suspends until the flow emits, so the request has been sent before takeRequest
        // reads it.
        runBlocking { GlobalContext.get().koin.get<InventoryRepository>().inventory(model).first() }
        return JSONObject(server.takeRequest().body.readUtf8()).getJSONObject("request")
    }

    @Test
    fun inventoryIsPreparedBeforeItIsSent() {
        register()
        // Stored with a comma, yet the request must carry 5.5 as a number.
        prefs.screenSize = "5,5"
        // Saved so the finally block restores the JVM default for the tests that follow.
        val zone = TimeZone.getDefault()
        // The window of unknown install dates is 31/12/2008 in Brazil's time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
        val request = try {
            prepared("""{"request":{"versionClient":"2.0.2","IMEI":"356938035643809","content":{
                "bios":[{"systemSerialNumber":"SN-1"}],"hardware":[{"uuid":"HW-1"}],
                "softwares":[{"comments":"com.whatsapp.app","installDate":"25/12/2020","from":"user"},
                             {"comments":"nodots","installDate":"31/12/2008","from":"system"},
                             {"comments":"x","installDate":"unknown","from":"user"}],
                "networks":[{"ipAddress":"0.0.0.0","driver":"WIFI"}],"cameras":[{"resolution":"4032x3024"}],
                "cpus":[{"core":8}],"memories":[{"capacity":"2048"},{"capacity":"1024"},{"capacity":""}]}}}""")
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals(5.5, request.getDouble("screenSize"), 0.0)
        assertEquals("agent-uuid", request.getString("agentId"))
        assertEquals("SN-1", request.getString("deviceId"))
        assertEquals("2.0.2", request.getString("agentVersion"))
        // The model's versionClient is replaced by another value, while agentVersion carries the
        // model's text.
        assertEquals("2000022", request.getString("versionClient"))
        // Capacities 2048 + 1024 sum to 3072; the empty capacity adds nothing.
        assertEquals(3072.0, request.getDouble("totalMemory"), 0.0)
        val content = request.getJSONObject("content")
        val softwares = content.getJSONArray("softwares")
        // Worked example: the first install date, read as local midnight three hours behind UTC,
        // becomes 1608865200000 ms. The second date falls in the unknown window and becomes empty,
        // and the literal "unknown" is kept.
        assertEquals(listOf("1608865200000", "", "unknown"), (0..2).map { softwares.getJSONObject(it).getString("installDate") })
        // A dotted comment gives its middle segment (com.whatsapp.app gives whatsapp); a comment
        // without dots falls back to the from value.
        assertEquals(listOf("whatsapp", "system", "user"), (0..2).map { softwares.getJSONObject(it).getString("manufacturer") })
        val network = content.getJSONArray("networks").getJSONObject(0)
        assertEquals("" to "ETHERNET", network.getString("ipAddress") to network.getString("driver"))
        // Fields are renamed on the way: resolution becomes resolutions, IMEI moves into content
        // as imei, and core becomes cpuCores.
        assertEquals("4032x3024", content.getJSONArray("cameras").getJSONObject(0).getString("resolutions"))
        assertEquals("356938035643809", content.getString("imei"))
        assertEquals(8, content.getJSONArray("cpus").getJSONObject(0).getInt("cpuCores"))

        // deviceId takes the BIOS serial only when it differs from the hardware uuid. Equal
        // values, or no BIOS entry as in the next call, give an empty id.
        val sameSerial = prepared("""{"request":{"content":{"bios":[{"systemSerialNumber":"HW-1"}],"hardware":[{"uuid":"HW-1"}]}}}""")
        assertEquals("", sameSerial.getString("deviceId"))
        assertEquals("", prepared("""{"request":{"content":{"hardware":[{"uuid":"HW-1"}]}}}""").getString("deviceId"))
    }

    @Test
    fun logglyReportsCarryTheStoredUserNameAndSwallowFailures() {
        prefs.userName = "Ana"
        // override = true replaces the app's Loggly API with one aimed at the local server, built
        // on the app's OkHttp client.
        loadKoinModules(module(override = true) {
            factory {
                provideLogglyApi(Retrofit.Builder().baseUrl(server.url("/")).client(provideOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create()).build())
            }
        })
        // The first send gets 200 and the second gets 500; send must not throw on the error.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse().setResponseCode(500))
        val loggly = GlobalContext.get().koin.get<LogglyRepository>()
        val report = LogglyModel()
        // This name must be replaced by the stored "Ana" before the report is sent.
        report.logContext.user.username = "someone else"
        runBlocking {
            loggly.send(report)
            loggly.send(LogglyModel())
        }
        val sent = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("Ana", sent.getJSONObject("context").getJSONObject("user").getString("username"))
        // Both requests reached the server even though the second one failed.
        assertEquals(2, server.requestCount)
    }
}
