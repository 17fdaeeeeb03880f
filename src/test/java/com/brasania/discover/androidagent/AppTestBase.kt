package com.brasania.discover.androidagent

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import java.time.Duration
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does (Start.createProviders, then the launcher activity) in each test,
 * against a local server that stands for the inventory server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app: DiscoverApplication get() = RuntimeEnvironment.getApplication() as DiscoverApplication
    val prefs: SharedPreferencesRepository get() = GlobalContext.get().koin.get()
    val server = MockWebServer()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun createApp() {
        // Robolectric keeps static singletons between tests: WorkManager, androidx.startup and the
        // FileProvider's cached folders start anew, as in a new process.
        for ((type, name) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Start.createProviders(app)
    }

    @After
    fun stopApp() {
        stopKoin()
        server.shutdown()
    }

    /** Stores what a registration against the local server leaves behind. */
    fun register() {
        prefs.URL = server.url("/").toString()
        prefs.UUID = "agent-uuid"
        prefs.userName = "Ana"
    }

    /** Starts the launcher activity and lets the splash finish. */
    fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3)
    }

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the main looper and the background threads run until [done] holds (10 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    val screen: Fragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) = view<EditText>(id).setText(text)
}
