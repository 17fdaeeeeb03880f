package com.brasania.discover.androidagent

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start on its host here, Robolectric (README: "Start the app"). Robolectric creates the
 * application from the manifest; this does the rest of what Android does: creates the manifest's
 * content providers, starts the launcher activity, lets the splash finish, and prints the screen it
 * lands on. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        createProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println(describe(activity))
    }

    companion object {
        /** Creates the manifest's content providers, as Android does when it creates the app. */
        fun createProviders(app: Application) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            for (provider in info.providers ?: emptyArray()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
            }
        }

        /** The screen shown: the current fragment's name, then each visible text, button and field. */
        fun describe(activity: Activity): String {
            val host = (activity as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<NavHostFragment>().firstOrNull()
            val screen = host?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName ?: activity.javaClass.simpleName
            val lines = mutableListOf("Screen: $screen")
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                when (view) {
                    is EditText -> lines += "  [${view.javaClass.simpleName}] ${view.text.ifEmpty { "(${view.hint})" }}"
                    is TextView -> if (view.text.isNotEmpty()) lines += "  [${view.javaClass.simpleName}] ${view.text}"
                    is ViewGroup -> for (i in 0 until view.childCount) walk(view.getChildAt(i))
                }
            }
            walk(activity.window.decorView)
            return lines.joinToString("\n")
        }
    }
}
