/*
 * Robolectric tests of the splash screen. They cover where it leads on a fresh install and with a
 * stored device, that a tap on the logo skips its timed wait, and how the wait behaves when the
 * activity is stopped, resumed or destroyed.
 */
package com.brasania.discover.androidagent

import com.brasania.discover.androidagent.ui.connect.ConnectFragment
import com.brasania.discover.androidagent.ui.main.MainFragment
import com.brasania.discover.androidagent.ui.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SplashTest : AppTestBase() {

    @Test
    fun freshInstallGoesToConnectAndStoresTheScreenSize() {
        launch()
        assertTrue(screen is ConnectFragment)
        // The screen size must be digits, a dot or comma, then one digit (for example 5.5 or 5,5).
        // The message shows the stored value on failure.
        assertTrue(prefs.screenSize, Regex("""\d+[.,]\d""").matches(prefs.screenSize))
    }

    @Test
    fun storedDeviceGoesToMain() {
        register()
        launch()
        assertTrue(screen is MainFragment)
    }

    @Test
    fun tapOnTheLogoSkipsTheWait() {
        // Built directly instead of through launch(), so the test can act while the splash is
        // still on show.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertTrue(screen is SplashFragment)
        click(R.id.logo_img)
        assertTrue(screen is ConnectFragment)
        idle(3)
        // After the wait would have run out, the screen must still be exactly ConnectFragment, so
        // the timer did not navigate a second time.
        assertEquals(ConnectFragment::class.java, screen.javaClass)
    }

    @Test
    fun leavingWithinTheWaitGoesOnWhenBackAndClosingEndsIt() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.pause().stop()
        idle(3)
        // While stopped, the elapsed wait must not navigate. Navigation happens only once the
        // activity is resumed.
        assertTrue(screen is SplashFragment)
        controller.start().resume()
        idle(3)
        assertTrue(screen is ConnectFragment)

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.pause().stop().destroy()
        // Destroyed during the wait: the test passes as long as the pending wait ends without
        // throwing.
        idle(3)
    }
}
