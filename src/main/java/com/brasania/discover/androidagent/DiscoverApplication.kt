/*
 * Makes the application object reachable from static code and starts app-wide services. The object
 * stores itself in the companion during construction, which lets the preferences helper reach the
 * application context. onCreate starts Koin with the three modules and then sets up file logging.
 */
package com.brasania.discover.androidagent

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.koin.networkModule
import com.brasania.discover.androidagent.koin.repositoryModules
import com.brasania.discover.androidagent.koin.viewModelModule
import java.io.IOException
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class DiscoverApplication : Application() {
    companion object {
        /**
         * This is null only until the Application is constructed; applicationContext() uses !!, so
         * any helper call made before then throws.
         */
        var instance: DiscoverApplication? = null

        private fun applicationContext() : Context {
            return instance!!.applicationContext
        }

        fun getPreferencesInstance(): SharedPreferences {
            return applicationContext().getSharedPreferences("ConfigKey", Context.MODE_PRIVATE)
        }
    }

    init {
        instance = this
    }

    private fun initLogs() {
        val logFiles = AndroidLogger.getDefaultLogFilesDirectory(this)
        try {
            // The limit is 2 * 1024 * 1024 = 2,097,152 bytes.
            AndroidLogger.initialize(
                this,
                logFiles,
                "Log_File_brasaNia",
                2 * 1024 * 1024, // 2 MB
                false
            )
        } catch (e: IOException) { //Can throw the IOException
            // A logging setup failure only prints the trace, and the app keeps running.
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@DiscoverApplication)
            modules(listOf(viewModelModule, networkModule, repositoryModules))
        }
        initLogs()
    }
}
